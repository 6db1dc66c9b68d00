// Stand-in for androidx.compose.ui.autofill.FillableData (only the members this project calls).
package unnamed;

public final class FillableValue {
    public final android.view.autofill.AutofillValue autofillValue;

    public FillableValue(android.view.autofill.AutofillValue autofillValue) {
        this.autofillValue = autofillValue;
    }
}
