/*
 * Four-argument callback that unboxes left, top, right and bottom, builds a Rect from them, and
 * tells the AutofillManager held in the bridge's platform result that the virtual child virtualId
 * of the bridge's host view was entered at that rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

public final class AutofillEnteredFunction extends ArityLambda implements QuadFunction {
    public final AutofillBridge autofill;
    public final int virtualId;

    public AutofillEnteredFunction(AutofillBridge autofill, int virtualId) {
        super(4);
        this.autofill = autofill;
        this.virtualId = virtualId;
    }

    @Override
    public final Object invoke(Object leftArg, Object topArg, Object rightArg, Object bottomArg) {
        // The arguments arrive as Objects and are read through Number, so any numeric box works,
        // while a non-number throws ClassCastException.
        int left = ((Number) leftArg).intValue();
        int top = ((Number) topArg).intValue();
        int right = ((Number) rightArg).intValue();
        int bottom = ((Number) bottomArg).intValue();
        AutofillBridge bridge = this.autofill;

        LoadResult loadResult = bridge.platform;

        HostView hostView = bridge.view;

        Rect rect = new Rect(left, top, right, bottom);
        // The cast assumes the platform load result's value is an AutofillManager.
        AutofillManager autofillManager = (AutofillManager) loadResult.value;
        autofillManager.notifyViewEntered(hostView, this.virtualId, rect);
        return Unit.INSTANCE;
    }
}
