// Stand-in for the compose-ui autofill lambda that sets a ViewStructure's dimensions (only the members this project calls).
package unnamed;

public final class StructureBoundsSetter {
    public final android.view.ViewStructure structure;

    public StructureBoundsSetter(android.view.ViewStructure structure) {
        this.structure = structure;
    }
}
