/*
 * A one-argument callback whose tag decides what happens to the argument, with first and second as
 * per-tag captures. The single-capture constructors leave second null. The list tags pass the
 * argument, the list scope, to IntervalItem.itemsIndexed. Each passes a tag-specific
 * RuleEditorLambda, plus either a PageBodyLambda or, for tag 19, second as the row content.
 */
package unnamed;

import android.view.View;

import java.util.List;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/**
 * The log viewer's one-argument lambdas. Tag 17 stores a text's measured height (the laid-out
 * TextView) into an int state, tag 18 sets a text state from a text field. Tags 19 to 21 are lazy
 * list contents that add their items to the list scope: 19 the series, 20 a series' comments then
 * its errors, 21 its AI calls.
 */
public final class StateSetterLambda implements Function1, Callback1 {
    public final byte tag;
    public final Object first;
    public final Object second;

    public StateSetterLambda(IntStateHolder holder, byte tag) {
        this(holder, null, tag);
    }

    public StateSetterLambda(MutableState state, byte tag) {
        this(state, null, tag);
    }

    public StateSetterLambda(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.tag) {
            case 17:
                ((IntStateHolder) this.first).setInt(((View) argument).getHeight());
                break;
            case 18:
                ((MutableState) this.first).setValue(argument);
                break;
            case 19:
                // Tag 19 takes its row content from second instead of building a PageBodyLambda,
                // so second must be a ComposeLambda here.
                IntervalItem.itemsIndexed(argument, (List) this.first, new RuleEditorLambda((byte) 25), (ComposeLambda) this.second);
                break;
            case 20: {
                ReaderSource log = (ReaderSource) this.first;
                LogViewerActivity activity = (LogViewerActivity) this.second;
                IntervalItem.itemsIndexed(argument, log.comments, new RuleEditorLambda((byte) 24), new PageBodyLambda(log, activity, (byte) 2));
                // Errors are added after the comments in the same scope, so their rows follow the
                // comment rows.
                IntervalItem.itemsIndexed(argument, log.errors, new RuleEditorLambda((byte) 27), new PageBodyLambda(log, activity, (byte) 3));
                break;
            }
            // Every tag not matched above, not only 21, lands here. In that case first must be a
            // ReaderSource and second a LogViewerActivity, or the casts throw.
            default: {
                ReaderSource log = (ReaderSource) this.first;
                IntervalItem.itemsIndexed(argument, log.aiLogs, new RuleEditorLambda((byte) 26),
                        new PageBodyLambda(log, (LogViewerActivity) this.second, (byte) 4));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
