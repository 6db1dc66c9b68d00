// Stand-in for the kotlinx.collections.immutable ordered-set Links (only the members this project calls).
package unnamed;

public final class LinkEntry {
    public final Object previous;
    public final Object next;

    public LinkEntry(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
