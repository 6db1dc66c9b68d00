/*
 * Bundles many unrelated two-argument functions behind one class, picked by the kind byte fixed at
 * construction: a direction-dependent offset, string and coroutine-context folds, composable slots
 * that each show a fixed text label or an icon, saver functions, list item key builders, and
 * delegations to intrinsic measurement. Each composable case asks the composer whether to run,
 * based on the low bits of the changed argument, and otherwise skips its group. Non-composable
 * cases return plain values boxed as the Object result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class RuleEditorLambda implements SuspendAction {
    /**
     * Values 0 to 28 each have a case; any other value runs the default branch, which expects an
     * intrinsic measure node and an Integer.
     */
    public final byte kind;

    public RuleEditorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int size = (Integer) first;
                // The factor is 0 for Ltr and 2 otherwise, so the result is 0 in Ltr and size
                // rounded in any other direction; size 10 gives 0 or 10, size 7 gives 0 or 7.
                return Math.round((1.0F + ((LayoutDirection) second == LayoutDirection.Ltr ? -1.0F : 1.0F)) * (size / 2.0F));
            case 1:
                String joined = (String) first;
                ContextElement nextElement = (ContextElement) second;
                // The getClass calls only make a null argument fail fast with a
                // NullPointerException.
                joined.getClass();
                nextElement.getClass();
                // Joins without a leading separator: folding "" with A gives A's text, and folding
                // that with B gives "A, B".
                return joined.length() == 0 ? nextElement.toString() : new StringBuilder(joined).append(", ").append(nextElement).toString();
            case 2: {
                ComposerRuntime composer = (ComposerRuntime) first;
                // Same changed-bits test as every composable case here: bit 0 is forwarded and the
                // flag is false only when the low two bits equal 2.
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    // Shows a fixed label through the text composable, leaving most parameters at
                    // the null or zero values passed here.
                    TextComposable.text("\u8fc7\u6ee4\u89c4\u5219", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                            null, composer, 6, 24576, 245758);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    // The vector is built only while the cached field is null and then stored
                    // there, so later calls reuse the same vector.
                    ImageVector icon = IconCache.addIcon;
                    if (icon == null) {
                        // A 24 by 24 unit image with a 24 by 24 viewport, filled with the default
                        // solid color.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(ColorValues.defaultColor);
                        VectorPathBuilder path = new VectorPathBuilder((byte) 18);
                        ArrayList nodes = path.nodes;
                        // The outline traces a plus sign: from (19,13) it runs to x 13, y 19, x
                        // 11, y 13, absolute x 5, y 11, x 11, absolute y 5, x 13, y 11, x 19 and y
                        // 13, giving bars 2 units thick that span 5 to 19 around the center
                        // (12,12).
                        path.moveTo(19.0F, 13.0F);
                        path.horizontalLineToRelative(-6.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-6.0F);
                        // Absolute horizontal and vertical nodes are appended straight to the node
                        // list, in between the builder's relative commands.
                        nodes.add(new HorizontalTo(5.0F));
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(6.0F);
                        nodes.add(new VerticalTo(5.0F));
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(6.0F);
                        path.verticalLineToRelative(2.0F);
                        // Closing returns to (19,13), so the fill covers the whole cross.
                        nodes.add(PathNode.CLOSE);
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        IconCache.addIcon = icon;
                    }
                    // Draws the cached icon with a fixed content description.
                    IconView.draw(icon, "\u6dfb\u52a0\u89c4\u5219", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    // Cases 4 to 9, 11, 12, 14 and 15 follow this same pattern and differ only in
                    // the fixed label shown.
                    TextComposable.text("\u6b63\u5219\u8868\u8fbe\u5f0f", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextComposable.text("\u5982 \u7b2c.+\u5b63", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextComposable.text("\u5907\u6ce8\uff08\u9002\u7528\u60c5\u51b5\uff0c\u53ef\u9009\uff09", null, 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextComposable.text("\u5982\uff1a\u5267\u540d/\u7eed\u5b63\u5ba3\u4f20\u8bed", null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextComposable.text("\u4fdd\u5b58\u4fee\u6539\uff1f", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextComposable.text("\u5f53\u524d\u89c4\u5219\u6709\u672a\u4fdd\u5b58\u7684\u4fee\u6539\u3002", null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    // Tints the toolbar icon with the theme palette's content color, resolved
                    // through the composer.
                    TintedIcon.draw(BlendModeNames.toolbarIcon, null, null, null, 0.0F, null,
                            MathUtils.resolveColor(((ColorPalette) composer.consume(ThemeLocals.COLORS)).contentColor, composer),
                            composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextComposable.text("\u8bc4\u8bba\u8bcd\u6761\u65e5\u5fd7", null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextComposable.text("\u7ea2\u679c\u77ed\u5267\u589e\u5f3a \u00b7 \u8bbe\u7f6e", null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    // Same as case 10 but with a different icon source.
                    TintedIcon.draw(ComposeUtils.toolbarIcon, null, null, null, 0.0F, null,
                            MathUtils.resolveColor(((ColorPalette) composer.consume(ThemeLocals.COLORS)).contentColor, composer),
                            composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextComposable.text("\u9690\u85cf\u684c\u9762\u56fe\u6807\uff1f", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ComposerRuntime composer = (ComposerRuntime) first;
                if (composer.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextComposable.text("\u9690\u85cf\u540e\u5c06\u65e0\u6cd5\u4ece\u684c\u9762\u6253\u5f00\u672c\u5e94\u7528\u3002\n\n\u91cd\u65b0\u6253\u5f00\u65b9\u5f0f\uff1a\u5728 LSPosed \u7ba1\u7406\u5668\u7684\u6a21\u5757\u9875\u9762\u6253\u5f00\u672c\u6a21\u5757\u3002",
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16:
                CoroutineScopeHolder context = (CoroutineScopeHolder) first;
                ContextElement element = (ContextElement) second;
                CoroutineScopeHolder result = element;
                context.getClass();
                result.getClass();
                // Removing the element's key first means the element replaces any earlier one with
                // the same key instead of stacking beside it.
                CoroutineScopeHolder remaining = context.minusKey(element.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                // When nothing else remains, the result is the element alone.
                if (remaining != emptyContext) {
                    // keep the interceptor outermost so it is found quickly
                    SharedKeys interceptorKey = SharedKeys.interceptorKey;
                    InterceptorElement interceptor = (InterceptorElement) remaining.get(interceptorKey);
                    // Without an interceptor the element is simply prepended to the rest; with
                    // one, the interceptor is lifted out and wrapped around the element and
                    // everything left over.
                    if (interceptor == null) {
                        result = new CombinedContext(element, remaining);
                    } else {
                        CoroutineScopeHolder left = remaining.minusKey(interceptorKey);
                        if (left == emptyContext) {
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, left));
                        }
                    }
                }
                return result;
            case 17:
                // Cases 17 and 18 both simply add the element to the context.
                return ((CoroutineScopeHolder) first).plus((ContextElement) second);
            case 18:
                return ((CoroutineScopeHolder) first).plus((ContextElement) second);
            case 19:
                // Returns the Boolean argument unchanged and ignores the second argument.
                return ((Boolean) first).booleanValue();
            case 20: {
                int index = ((Integer) first).intValue();
                ((RuleItem) second).getClass();
                // The item is only null-checked, so the key depends on position alone: index 3
                // yields "rule3". Cases 24, 26 and 27 build keys the same way with other prefixes.
                return "rule" + index;
            }
            case 21:
                return Checks.areEqual(first, second);
            case 22: {
                SaverScope saverScope = (SaverScope) first;
                ListState savedState = (ListState) second;
                // Saves the scroll state as a two-element list of index and offset, such as [4,
                // 120].
                return BlendModeNames.listOf(new Integer[]{((IntState) savedState.scrollPosition.index).getIntValue(),
                        ((IntState) savedState.scrollPosition.offset).getIntValue()});
            }
            case 23: {
                SaverScope saverScope = (SaverScope) first;
                Map map = ((SaveableRegistry) second).performSave();
                // An empty saved map becomes null, so a registry with nothing to save contributes
                // no entry.
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            }
            case 24: {
                int index = ((Integer) first).intValue();
                ((LogEntry) second).getClass();
                return "c" + index;
            }
            case 25: {
                int index = ((Integer) first).intValue();
                ReaderParams params = (ReaderParams) second;
                params.getClass();
                // Unlike the prefixed keys, this one combines the index with the reader params'
                // seriesId through Formatter.keyOf.
                return Formatter.keyOf(index, params.seriesId);
            }
            case 26: {
                int index = ((Integer) first).intValue();
                ((AiLogEntry) second).getClass();
                return "ai" + index;
            }
            case 27: {
                int index = ((Integer) first).intValue();
                ((ErrorEntry) second).getClass();
                return "err" + index;
            }
            case 28:
                // Case 28 and the default both forward to intrinsic measurement, passing the
                // Integer argument.
                return ((IntrinsicMeasureNode) first).minIntrinsicHeight(((Integer) second).intValue());
            default:
                return ((IntrinsicMeasureNode) first).maxIntrinsicWidth(((Integer) second).intValue());
        }
    }
}
