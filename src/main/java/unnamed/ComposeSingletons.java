/*
 * Holds shared composable lambdas that capture nothing, as static fields built once when the class
 * loads; the class is also the body of the top-bar lambda. invoke only draws a top app bar whose
 * title comes from topBarTitle. The dialog title and text fields wrap fixed strings in
 * ContentTextLambda. modelEquals compares two colour values held as longs by plain equality.
 */
package unnamed;

/**
 * The settings screen's composable lambdas that capture nothing (ComposableSingletons): the top
 * bar (kind 0: TopAppBar titled by RuleEditorLambda 12), and the help dialog's title and text.
 * R8 merged ColorModel.equals into the same holder.
 */
public final class ComposeSingletons implements SuspendAction {
    /**
     * Static fields initialise top to bottom before any invoke, so topBarTitle is already set when
     * topBarContent's body reads it.
     */
    public static final ComposableLambda topBarTitle = new ComposableLambda(-1271468209, false,
            new RuleEditorLambda((byte) 12));
    public static final ComposableLambda topBarContent = new ComposableLambda(1830563524, false,
            new ComposeSingletons((byte) 0));
    public static final ComposableLambda dialogTitle = new ComposableLambda(-1480318871, false,
            new ContentTextLambda("\u4f7f\u7528\u8bf4\u660e", (byte) 3));
    /**
     * The help text is one concatenated constant whose embedded line breaks separate its numbered
     * steps in the dialog.
     */
    public static final ComposableLambda dialogText = new ComposableLambda(1094580330, false,
            new ContentTextLambda("1. \u5728 LSPosed \u7ba1\u7406\u5668\u4e2d\u542f\u7528\u672c\u6a21\u5757\uff0c"
                    + "\u4f5c\u7528\u57df\u52fe\u9009\u7ea2\u679c\u77ed\u5267\uff08\u4e5f\u53ef\u5728\u672c\u9875\u70b9"
                    + "\u300c\u7533\u8bf7\u4f5c\u7528\u57df\u300d\uff09\uff0c\u7136\u540e\u91cd\u542f\u7ea2\u679c\u77ed\u5267\u3002\n"
                    + "2. \u586b\u5199 AI \u63a5\u53e3\u7684 Base URL\u3001API Key \u548c\u6a21\u578b\u540d"
                    + "\uff08\u517c\u5bb9 OpenAI Chat Completions \u683c\u5f0f\uff09\u3002\n"
                    + "3. \u5728\u7ea2\u679c\u77ed\u5267\u4e2d\u8fdb\u5165\u5267\u96c6\u540e\u89e6\u53d1 AI \u603b\u7ed3\uff0c"
                    + "\u6a21\u5757\u4f1a\u91c7\u96c6\u5267\u8bc4\u5e76\u751f\u6210\u8bc4\u8bba\u8bcd\u6761\u3002\n"
                    + "4. \u300c\u8fc7\u6ee4\u89c4\u5219\u300d\u7528\u4e8e\u6392\u9664\u65e0\u5173\u8bc4\u8bba\uff1b"
                    + "\u300c\u8bc4\u8bba\u8bcd\u6761\u65e5\u5fd7\u300d\u53ef\u67e5\u770b\u6bcf\u90e8\u5267\u7684\u91c7\u96c6"
                    + "\u4e0e AI \u8bf7\u6c42\u8bb0\u5f55\u3002\n"
                    + "\u8bbe\u7f6e\u5728\u8f93\u5165\u6846\u5931\u53bb\u7126\u70b9\u6216\u79bb\u5f00\u672c\u9875\u65f6"
                    + "\u81ea\u52a8\u4fdd\u5b58\u3002",
                    (byte) 4));

    /**
     * Only kind 0 is created here, and invoke does not branch on it.
     */
    public final byte kind;

    public ComposeSingletons(byte kind) {
        this.kind = kind;
    }

    /** Kind 0: the settings screen's top bar. */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The same skip check as the other composable bodies: the bar is drawn only when execution
        // is required.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextComposable.topAppBar(topBarTitle, null, null, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** ColorModel.equals-impl0: colour models are packed longs. */
    public static boolean modelEquals(long model, long other) {
        // Equality on the raw long, so two colours are equal only when every packed bit matches.
        return model == other;
    }
}
