/*
 * Element that describes a LayoutNode's settings: createNode builds a node from them and
 * updateNode copies them onto an existing node. equals and hashCode let the caller tell whether an
 * element changed. They compare owner and scale by identity and the callback through Checks.equal.
 */
package unnamed;

final class LayoutNodeElement extends NodeElement {
    public final ValueProvider owner;
    public final NodeCallback callback;
    public final ScaleValue scale;
    public final boolean enabled;

    public LayoutNodeElement(ValueProvider owner, NodeCallback callback, ScaleValue scale, boolean enabled) {
        this.owner = owner;
        this.callback = callback;
        this.scale = scale;
        this.enabled = enabled;
    }

    @Override
    public final ModifierNode createNode() {
        // The element's fields go to the new node as they are; later changes arrive through
        // updateNode.
        return new LayoutNode(this.owner, this.callback, this.scale, this.enabled);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof LayoutNodeElement)) {
            result = false;
        } else if (this.owner != ((LayoutNodeElement) other).owner) {
            result = false;
        } else if (!Checks.equal(this.callback, ((LayoutNodeElement) other).callback)) {
            result = false;
        } else if (this.scale != ((LayoutNodeElement) other).scale) {
            result = false;
        } else {
            result = this.enabled == ((LayoutNodeElement) other).enabled;
        }
        return result;
    }

    @Override
    public final void updateNode(ModifierNode node) {
        ((LayoutNode) node).owner = this.owner;
        ((LayoutNode) node).callback = this.callback;
        // Owner and callback are copied without any invalidation. Only a change in scale or in
        // enabled calls LayoutNodes.invalidate, and a change in enabled also marks the node's
        // look-ahead state dirty first.
        if (((LayoutNode) node).scale != this.scale) {
            ((LayoutNode) node).scale = this.scale;
            LayoutNodes.invalidate((LayoutNode) node);
        }

        if (((LayoutNode) node).enabled != this.enabled) {
            ((LayoutNode) node).enabled = this.enabled;
            ((LayoutNode) node).markDirtyLookahead();
            LayoutNodes.invalidate((LayoutNode) node);
        }

    }

    @Override
    public final int hashCode() {
        int hash = this.owner.hashCode() * 31;
        hash = (this.callback.hashCode() + hash) * 31;
        int mixed = Formatter.mix((this.scale.hashCode() + hash) * 31, 31, this.enabled);
        return Boolean.hashCode(false) + mixed;
    }
}
