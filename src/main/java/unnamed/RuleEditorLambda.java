package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * One function object whose behaviour is picked by `kind`. Each switch branch is a separate
 * two-argument function, so callers must pass exactly the argument types that branch casts to.
 */
public final class RuleEditorLambda implements SuspendAction {
    public final byte kind;

    public RuleEditorLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                int size = (Integer) obj;
                // Case 0 maps layout direction to an offset. Ltr gives (1 - 1) * size / 2 = 0; any
                // other direction gives (1 + 1) * size / 2 = size, so size 7 yields 0 or 7.
                return Math.round((1.0F + ((LayoutDirection) obj2 == LayoutDirection.Ltr ? -1.0F : 1.0F)) * (size / 2.0F));
            case 1:
                String joined = (String) obj;
                ContextElement nextElement = (ContextElement) obj2;
                // These getClass calls only force a NullPointerException on a null argument before
                // any work is done.
                joined.getClass();
                nextElement.getClass();
                // Fold step for joining elements: the first element stands alone and later ones
                // follow ", ". For example "" plus A gives "A", then "A" plus B gives "A, B".
                return joined.length() == 0 ? nextElement.toString() : new StringBuilder(joined).append(", ").append(nextElement).toString();
            case 2:
                ComposerRuntime composerImpl = (ComposerRuntime) obj;
                // Bit 0 of the flags and whether bits 0..1 equal 2 decide whether this group must
                // run. When it may be skipped, skipToGroupEnd keeps the composer's position in
                // step. Every composable branch below uses the same pattern.
                if (composerImpl.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u8fc7\u6ee4\u89c4\u5219", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                            null, composerImpl, 6, 24576, 245758);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ComposerRuntime composerImpl2 = (ComposerRuntime) obj;
                if (composerImpl2.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // The vector is built only on the first call and stored in IconCache.addIcon;
                    // every later call reuses that cached instance.
                    ImageVector icon = IconCache.addIcon;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(ColorValues.defaultColor);
                        VectorPathBuilder path = new VectorPathBuilder((byte) 18);
                        ArrayList nodes = (ArrayList) path.nodes;
                        // Traces a plus outline with arms two units thick, spanning 5..19 on both
                        // axes, and returns to (19,13) before closing.
                        path.moveTo(19.0F, 13.0F);
                        path.horizontalLineToRelative(-6.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-6.0F);
                        // These absolute HorizontalTo and VerticalTo nodes go straight into the
                        // node list; every other step is relative to the previous point.
                        nodes.add(new HorizontalTo(5.0F));
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(6.0F);
                        nodes.add(new VerticalTo(5.0F));
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(6.0F);
                        path.verticalLineToRelative(2.0F);
                        nodes.add(PathNode.CLOSE);
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        IconCache.addIcon = icon;
                    }
                    IconView.draw(icon, "\u6dfb\u52a0\u89c4\u5219", null, 0L, composerImpl2, 48, 12);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposerRuntime composerImpl3 = (ComposerRuntime) obj;
                if (composerImpl3.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u6b63\u5219\u8868\u8fbe\u5f0f", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl3, 6, 0, 262142);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 5:
                ComposerRuntime composerImpl4 = (ComposerRuntime) obj;
                if (composerImpl4.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u5982 \u7b2c.+\u5b63", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl4, 6, 0, 262142);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 6:
                ComposerRuntime composerImpl5 = (ComposerRuntime) obj;
                if (composerImpl5.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u5907\u6ce8\uff08\u9002\u7528\u60c5\u51b5\uff0c\u53ef\u9009\uff09", null, 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl5, 6, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 7:
                ComposerRuntime composerImpl6 = (ComposerRuntime) obj;
                if (composerImpl6.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u5982\uff1a\u5267\u540d/\u7eed\u5b63\u5ba3\u4f20\u8bed", null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composerImpl6, 6, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 8:
                ComposerRuntime composerImpl7 = (ComposerRuntime) obj;
                if (composerImpl7.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u4fdd\u5b58\u4fee\u6539\uff1f", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl7, 6, 0, 262142);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 9:
                ComposerRuntime composerImpl8 = (ComposerRuntime) obj;
                if (composerImpl8.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u5f53\u524d\u89c4\u5219\u6709\u672a\u4fdd\u5b58\u7684\u4fee\u6539\u3002", null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl8, 6, 0, 262142);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            case 10:
                ComposerRuntime composerImpl9 = (ComposerRuntime) obj;
                if (composerImpl9.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // The tint is the theme's contentColor, read through the composer so that this
                    // group depends on that local.
                    TintedIcon.draw(BlendModeNames.toolbarIcon, null, null, null, 0.0F, null,
                            MathUtils.resolveColor(((ColorPalette) composerImpl9.consume(ThemeLocals.COLORS)).contentColor, composerImpl9),
                            composerImpl9, 6);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
            case 11:
                ComposerRuntime composerImpl10 = (ComposerRuntime) obj;
                if (composerImpl10.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u8bc4\u8bba\u8bcd\u6761\u65e5\u5fd7", null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, null, composerImpl10, 6, 0, 262142);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
            case 12:
                ComposerRuntime composerImpl11 = (ComposerRuntime) obj;
                if (composerImpl11.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u7ea2\u679c\u77ed\u5267\u589e\u5f3a \u00b7 \u8bbe\u7f6e", null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composerImpl11, 6, 0, 262142);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unit;
            case 13:
                ComposerRuntime composerImpl12 = (ComposerRuntime) obj;
                if (composerImpl12.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TintedIcon.draw(ComposeUtils.toolbarIcon, null, null, null, 0.0F, null,
                            MathUtils.resolveColor(((ColorPalette) composerImpl12.consume(ThemeLocals.COLORS)).contentColor, composerImpl12),
                            composerImpl12, 6);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return unit;
            case 14:
                ComposerRuntime composerImpl13 = (ComposerRuntime) obj;
                if (composerImpl13.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u9690\u85cf\u684c\u9762\u56fe\u6807\uff1f", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl13, 6, 0, 262142);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return unit;
            case 15:
                ComposerRuntime composerImpl14 = (ComposerRuntime) obj;
                if (composerImpl14.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextComposable.text("\u9690\u85cf\u540e\u5c06\u65e0\u6cd5\u4ece\u684c\u9762\u6253\u5f00\u672c\u5e94\u7528\u3002\n\n\u91cd\u65b0\u6253\u5f00\u65b9\u5f0f\uff1a\u5728 LSPosed \u7ba1\u7406\u5668\u7684\u6a21\u5757\u9875\u9762\u6253\u5f00\u672c\u6a21\u5757\u3002",
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl14, 0, 0, 262142);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return unit;
            case 16:
                CoroutineScopeHolder context = (CoroutineScopeHolder) obj;
                ContextElement element = (ContextElement) obj2;
                // Case 16 is the fold step for adding one element to a context. The element's key
                // is removed first, so it replaces any existing element with the same key.
                CoroutineScopeHolder result = element;
                context.getClass();
                result.getClass();
                CoroutineScopeHolder remaining = context.minusKey(element.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                // When nothing else remains, the element alone is the result.
                if (remaining != emptyContext) {
                    // keep the interceptor outermost so it is found quickly
                    SharedKeys interceptorKey = SharedKeys.interceptorKey;
                    InterceptorElement interceptor = (InterceptorElement) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(element, remaining);
                    } else {
                        CoroutineScopeHolder left = remaining.minusKey(interceptorKey);
                        if (left == emptyContext) {
                            // If the interceptor was the only other element, the result pairs just
                            // the interceptor with the new element.
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, left));
                        }
                    }
                }
                return result;
            case 17:
                // Cases 17 and 18 are identical; both merge with plus.
                return ((CoroutineScopeHolder) obj).plus((ContextElement) obj2);
            case 18:
                return ((CoroutineScopeHolder) obj).plus((ContextElement) obj2);
            case 19:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Case 19 returns its first argument and ignores the second.
                return booleanValue;
            case 20:
                int intValue = ((Integer) obj).intValue();
                ((RuleItem) obj2).getClass();
                // Cases 20, 24, 26 and 27 build item keys from the index with a per-type prefix,
                // so keys of different types never collide. Index 3 gives "rule3", "c3", "ai3" and
                // "err3".
                return "rule" + intValue;
            case 21:
                return Checks.areEqual(obj, obj2);
            case 22:
                SaverScope saverScope = (SaverScope) obj;
                ListState savedState = (ListState) obj2;
                // Saves the scroll state as [index, offset]; item 4 with offset 12 saves [4, 12].
                return BlendModeNames.listOf(new Integer[]{((IntState) savedState.scrollPosition.index).getIntValue(),
                        ((IntState) savedState.scrollPosition.offset).getIntValue()});
            case 23:
                SaverScope saverScope2 = (SaverScope) obj;
                Map map = ((SaveableRegistry) obj2).performSave();
                // An empty save map becomes null, so nothing is stored for an empty registry.
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            case 24:
                int intValue2 = ((Integer) obj).intValue();
                ((LogEntry) obj2).getClass();
                return "c" + intValue2;
            case 25:
                int intValue3 = ((Integer) obj).intValue();
                ReaderParams params = (ReaderParams) obj2;
                params.getClass();
                return Formatter.keyOf(intValue3, params.seriesId);
            case 26:
                int intValue4 = ((Integer) obj).intValue();
                ((AiLogEntry) obj2).getClass();
                return "ai" + intValue4;
            case 27:
                int intValue5 = ((Integer) obj).intValue();
                ((ErrorEntry) obj2).getClass();
                return "err" + intValue5;
            case 28:
                return ((IntrinsicMeasureNode) obj).intrinsicHeight(((Integer) obj2).intValue());
            default:
                // The default branch handles every kind above 28.
                return ((IntrinsicMeasureNode) obj).floorToPx(((Integer) obj2).intValue());
        }
    }
}
