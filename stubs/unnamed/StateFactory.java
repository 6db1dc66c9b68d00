// Stand-in for androidx.compose.runtime.SnapshotStateKt (mutableStateOf and friends) and other
// R8-merged statics (only the members this project calls).
package unnamed;

import java.util.Objects;

public class StateFactory {
    /** A mutable state: setting a different value schedules one recomposition of every live composition. */
    public static final class Cell implements MutableState {
        private Object value;

        public Cell(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object newValue) {
            if (Objects.equals(value, newValue)) {
                return;
            }
            value = newValue;
            ComposeHelper.scheduleRecomposition();
        }

        /** Sets the value without scheduling a recomposition (a write made by the composition itself). */
        public void setQuietly(Object newValue) {
            value = newValue;
        }

        @Override
        public String toString() {
            return "MutableState(value=" + value + ")";
        }
    }

    public static MutableState mutableStateOf(Object value) {
        return new Cell(value);
    }

    public static MutableState create(Object value) {
        return mutableStateOf(value);
    }

    /** rememberUpdatedState(value): a remembered state holding the latest value. */
    public static ValueState rememberUpdated(Object value, ComposerRuntime composer) {
        Object remembered = composer.rememberedValue();
        if (!(remembered instanceof Cell)) {
            remembered = new Cell(value);
            composer.updateRememberedValue(remembered);
        }
        ((Cell) remembered).setQuietly(value);
        return (Cell) remembered;
    }

    /** collectIsFocusedAsState: the stand-in tracks no interactions, so never focused. */
    public static ValueState collectFocused(Object interactionSource, ComposerRuntime composer, int changed) {
        return rememberUpdated(Boolean.FALSE, composer);
    }

    public static ValueState collectIsFocused(Object interactionSource, ComposerRuntime composer, int changed) {
        return rememberUpdated(Boolean.FALSE, composer);
    }

    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy): see RootLogUtils' lazy list. */
    public static void fieldLayout(ValueProvider itemProvider, ComposeModifier modifier, Object prefetchState,
            EditorGestureNode measurePolicy, ComposerRuntime composer, int changed) {
        // No laziness: every item of every interval is composed, in order, into a vertical
        // container inside a ScrollView. Each item is a movable group under its key.
        composer.startReplaceGroup(-1404926405);
        composer.startViewNode(() -> {
            android.widget.LinearLayout column = new android.widget.LinearLayout(composer.context);
            column.setOrientation(android.widget.LinearLayout.VERTICAL);
            return column;
        }, Modifiers.verticalScroll(modifier, null));
        InputHandlerQueue intervals = (InputHandlerQueue) itemProvider.get();
        for (int i = 0; i < intervals.size; i++) {
            IntervalItem interval = (IntervalItem) intervals.content[i];
            for (int j = 0; j < interval.size; j++) {
                Object item = interval.items.get(j);
                composer.startMovableGroup(-1404926406, interval.key != null ? interval.key.invoke(j, item) : interval.start + j);
                interval.content.invoke(item, composer, 0);
                composer.endGroup(false);
            }
        }
        composer.endViewNode();
        composer.endGroup(false);
    }

    /** ViewTree parent (androidx.core getParentOrViewTreeDisjointParent). */
    public static android.view.ViewParent parentOf(android.view.View view) {
        // This uses only getParent, while androidx.core also falls back to a disjoint parent
        // stored as a view tag when the view has no parent.
        return view.getParent();
    }

    /** emoji2 MetadataListReader.read: the stand-in has no emoji font. */
    public static Object readMetadata(java.nio.MappedByteBuffer buffer) {
        return null;
    }
}
