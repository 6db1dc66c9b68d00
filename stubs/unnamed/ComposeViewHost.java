// Stand-in for AndroidComposeViewAccessibilityDelegateCompat (only the members this project calls).
package unnamed;

public final class ComposeViewHost {
    public OwnerView owner;

    public boolean semanticsChangePending;

    public void checkSemanticsChanges() {
    }
}
