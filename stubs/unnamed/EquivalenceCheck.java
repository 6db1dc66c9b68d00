// Stand-in for a two-argument equivalence predicate merged into LogStore by R8 (only the members this project calls).
package unnamed;

public interface EquivalenceCheck {
    public boolean neverEqual(Object a, Object b);
}
