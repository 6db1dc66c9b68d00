// Stand-in for androidx.compose.ui.layout.MeasureResult (only the members this project calls).
package unnamed;

import java.util.Map;

public interface LayoutResult {
    Map getAttributes();

    void dispatch();

    int getPosition();

    UnaryFunction getSink();

    int getLayoutId();

    /**
     * RootLogUtils also names androidx.compose.ui.text.TextLayoutResult "LayoutResult" (a different
     * class); that one is this nested class.
     */
    final class Text {
        /** TextLayoutInput: the laid-out text. */
        public static final class Input {
            public final AnnotatedText text;

            public Input(AnnotatedText text) {
                this.text = text;
            }
        }

        public final Input layoutInput;

        public Text(Input layoutInput) {
            this.layoutInput = layoutInput;
        }

        /** getCursorRect(offset): the stand-in lays out no text itself. */
        public Bounds cursorRect(int offset) {
            // Always null here; Compose's getCursorRect returns a Rect.
            return null;
        }
    }
}
