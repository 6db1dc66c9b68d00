// Stand-in for androidx.compose.runtime.ComposerImpl (only the members this project calls).
// One composer per composition. Every pass re-runs the whole tree from the root (shouldExecute is
// always true). Remembered values live in slots kept per group, found again by the group's key and
// its call order under its parent, so they survive recomposition. A node holds an Android View.
package unnamed;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ComposerRuntime {
    /** Key of the group a node lives in (the real runtime's nodeKey). */
    public static final int NODE_KEY = 125;

    /** A remembered value that wants to hear when it leaves the composition. */
    public interface Forgettable {
        /**
         * Only onForgotten exists here; Compose's RememberObserver also gets onRemembered and
         * onAbandoned.
         */
        void onForgotten();
    }

    /** A group: its remembered slots and its child groups, kept between passes. */
    public static final class Group {
        public final Object key;
        public final ArrayList<Object> slots = new ArrayList<>();
        public HashMap<Object, Group> children = new HashMap<>();
        public HashMap<Object, Group> visited;
        public HashMap<Object, Integer> counts;
        public UiNode node;
        public RestartScope scope;

        public Group(Object key) {
            this.key = key;
        }
    }

    /** One open group during a pass. */
    static final class Frame {
        final Group group;
        final Frame parent;
        final boolean inserting;
        final long hashBefore;
        final boolean detached;
        int cursor;
        boolean lastWasRead;
        UiNode node;

        Frame(Group group, Frame parent, boolean inserting, long hashBefore, boolean detached) {
            this.group = group;
            this.parent = parent;
            this.inserting = inserting;
            this.hashBefore = hashBefore;
            this.detached = detached;
        }
    }

    public boolean inserting;
    public long compoundKeyHash;
    public final Context context;
    public final UiNode root;
    private final Group rootGroup = new Group(0);
    private Frame top;
    private final HashMap<Object, Object> provided = new HashMap<>();
    private final ArrayList<Runnable> afterPass = new ArrayList<>();

    public ComposerRuntime(Context context, UiNode root) {
        this.context = context;
        this.root = root;
        if (root != null) {
            root.context = context;
        }
    }

    // ---- passes ----

    /** Runs one pass of `content` (a composable Function2) from the root. */
    public final void compose(Object content) {
        compoundKeyHash = 0;
        top = new Frame(rootGroup, null, rootGroup.slots.isEmpty() && rootGroup.children.isEmpty(), 0, false);
        top.node = root;
        inserting = top.inserting;
        beginChildren(rootGroup);
        if (root != null) {
            root.beginChildren();
        }
        ComposableLambda.call2(content, this, 0);
        // Groups left open by an early return are closed here.
        while (top != rootGroupFrame()) {
            endGroupInternal(top.node != null && top.group.node == top.node);
        }
        finishGroup(top);
        if (root != null) {
            root.syncChildren();
        }
        top = null;
        ArrayList<Runnable> run = new ArrayList<>(afterPass);
        afterPass.clear();
        for (Runnable r : run) {
            r.run();
        }
    }

    private Frame rootGroupFrame() {
        Frame f = top;
        while (f.parent != null) {
            f = f.parent;
        }
        return f;
    }

    /** Runs `action` once the current pass is over (for effects). */
    public final void afterPass(Runnable action) {
        afterPass.add(action);
    }

    /** Forgets everything (the composition is disposed). */
    public final void dispose() {
        forget(rootGroup);
        rootGroup.children.clear();
        rootGroup.slots.clear();
    }

    // ---- groups ----

    private static void beginChildren(Group g) {
        g.visited = new HashMap<>();
        g.counts = new HashMap<>();
    }

    private Frame startGroupInternal(Object key, Object dataKey, boolean detached) {
        Group parent = top.group;
        if (parent.visited == null) {
            beginChildren(parent);
        }
        Object id;
        if (dataKey != null) {
            id = java.util.Arrays.asList(key, "data", dataKey);
        } else {
            int n = parent.counts.merge(key, 1, Integer::sum) - 1;
            id = n == 0 ? key : java.util.Arrays.asList(key, n);
        }
        Group g = parent.visited.containsKey(id) ? null : parent.children.get(id);
        boolean isNew = g == null;
        if (isNew) {
            g = new Group(key);
        }
        parent.visited.put(id, g);
        Frame f = new Frame(g, top, top.inserting || isNew, compoundKeyHash, detached);
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ (long) key.hashCode();
        top = f;
        inserting = f.inserting;
        beginChildren(g);
        return f;
    }

    private void finishGroup(Frame f) {
        Group g = f.group;
        if (g.visited != null) {
            for (Map.Entry<Object, Group> e : g.children.entrySet()) {
                if (g.visited.get(e.getKey()) != e.getValue()) {
                    forget(e.getValue());
                }
            }
            g.children = g.visited;
        }
        g.visited = null;
        g.counts = null;
        // Slots this pass did not reach are dropped, as the real runtime removes them.
        while (g.slots.size() > f.cursor) {
            forgetValue(g.slots.remove(g.slots.size() - 1));
        }
    }

    private void endGroupInternal(boolean isNode) {
        Frame f = top;
        if (f.parent == null) {
            return;
        }
        if (isNode && f.node != null) {
            f.node.syncChildren();
        }
        finishGroup(f);
        top = f.parent;
        inserting = top.inserting;
        compoundKeyHash = f.hashBefore;
    }

    /**
     * Called at once, mid-pass; Compose dispatches onForgotten only after the pass's changes are
     * applied.
     */
    private static void forgetValue(Object v) {
        if (v instanceof Forgettable) {
            ((Forgettable) v).onForgotten();
        }
    }

    private static void forget(Group g) {
        for (Object v : g.slots) {
            forgetValue(v);
        }
        for (Group c : g.children.values()) {
            forget(c);
        }
        if (g.node != null) {
            g.node.detach();
        }
    }

    public final ComposerRuntime startRestartGroup(int key) {
        startGroupInternal(key, null, false);
        return this;
    }

    /** Closes the restart group and gives its scope (never null here, so callers set its block). */
    public final RestartScope endRestartGroup() {
        Group g = top.group;
        endGroupInternal(false);
        if (g.scope == null) {
            g.scope = new RestartScope();
        }
        return g.scope;
    }

    public final void startReplaceGroup(int key) {
        startGroupInternal(key, null, false);
    }

    public final void startMovableGroup(int key, Object dataKey) {
        startGroupInternal(key, dataKey, false);
    }

    /** end(false) closes a replace/movable group, end(true) closes a node. */
    public final void endGroup(boolean isNode) {
        endGroupInternal(isNode);
    }

    public final void startDefaults() {
        startGroupInternal(-127, null, false);
    }

    public final void endDefaults() {
        endGroupInternal(false);
    }

    public final boolean getDefaultsInvalid() {
        return false;
    }

    /** Every pass re-runs the tree, so the body always runs. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    /** Keeps the current group as it was (never reached, since shouldExecute is always true). */
    public final void skipToGroupEnd() {
        Group g = top.group;
        for (Map.Entry<Object, Group> e : g.children.entrySet()) {
            g.visited.putIfAbsent(e.getKey(), e.getValue());
        }
        top.cursor = g.slots.size();
    }

    // ---- slots ----

    public final Object rememberedValue() {
        Frame f = top;
        List<Object> slots = f.group.slots;
        Object v;
        if (f.cursor < slots.size()) {
            v = slots.get(f.cursor);
        } else {
            v = EmptySlot.INSTANCE;
            slots.add(v);
        }
        f.cursor++;
        f.lastWasRead = true;
        return v;
    }

    public final void updateRememberedValue(Object value) {
        Frame f = top;
        ArrayList<Object> slots = f.group.slots;
        if (f.lastWasRead) {
            Object old = slots.set(f.cursor - 1, value);
            if (old != value) {
                forgetValue(old);
            }
        } else if (f.cursor < slots.size()) {
            Object old = slots.set(f.cursor, value);
            if (old != value) {
                forgetValue(old);
            }
            f.cursor++;
        } else {
            slots.add(value);
            f.cursor++;
        }
        f.lastWasRead = false;
    }

    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == EmptySlot.INSTANCE || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        top.lastWasRead = false;
        return false;
    }

    public final boolean changed(boolean value) {
        return changed((Object) value);
    }

    public final boolean changed(int value) {
        return changed((Object) value);
    }

    public final boolean changed(long value) {
        return changed((Object) value);
    }

    public final boolean changed(float value) {
        // Boxed comparison here: NaN matches NaN and 0.0 differs from -0.0, whereas Compose
        // compares the primitive float, so NaN always counts as changed.
        return changed((Object) value);
    }

    public final boolean changed(double value) {
        // Same boxed rule as for float.
        return changed((Object) value);
    }

    public final boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public final boolean changedInt(int value) {
        return changed((Object) value);
    }

    public final boolean changedFloat(float value) {
        return changed((Object) value);
    }

    public final boolean changedLong(long value) {
        return changed((Object) value);
    }

    /** Compared by identity, as the real runtime does. */
    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        top.lastWasRead = false;
        return false;
    }

    // ---- locals ----

    public final Object consume(Object local) {
        // One flat map for the whole pass; a provided value stays until endProvide and is not tied
        // to groups as in Compose.
        if (provided.containsKey(local)) {
            return provided.get(local);
        }
        if (local instanceof LocalKey) {
            return ((LocalKey) local).defaultFor(this);
        }
        return null;
    }

    /** Provides `value` for `local` until endProvide (CompositionLocalProvider). */
    public final Object provide(Object local, Object value) {
        Object old = provided.containsKey(local) ? provided.get(local) : EmptySlot.INSTANCE;
        provided.put(local, value);
        return old;
    }

    /** Restores what provide returned. */
    public final void endProvide(Object local, Object previous) {
        if (previous == EmptySlot.INSTANCE) {
            provided.remove(local);
        } else {
            provided.put(local, previous);
        }
    }

    public final CompositionLocalMap currentCompositionLocalMap() {
        return new CompositionLocalMap(new HashMap<>(provided));
    }

    // ---- nodes ----

    /** The node the next emitted node is placed under. */
    public final UiNode parentNode() {
        for (Frame f = top; f != null; f = f.parent) {
            if (f.node != null) {
                return f.node;
            }
        }
        return root;
    }

    /** The node of the innermost open node group. */
    public final UiNode currentNode() {
        for (Frame f = top; f != null; f = f.parent) {
            if (f.node != null) {
                return f.node;
            }
        }
        return root;
    }

    /** Opens a node group; then createNode when inserting, else useNode; close with endGroup(true). */
    public final void startNode() {
        startGroupInternal(NODE_KEY, null, false);
        if (top.group.node == null) {
            inserting = true;
        }
    }

    /** Opens a node group whose view is not placed under the parent's view (dialogs). */
    public final void startDetachedNode() {
        startGroupInternal(NODE_KEY + 1, null, true);
        if (top.group.node == null) {
            inserting = true;
        }
    }

    public final void createNode(Object factory) {
        Object made = null;
        if (factory instanceof NodeFactory) {
            made = ((NodeFactory) factory).createNode();
        } else if (factory instanceof ValueProvider) {
            made = ((ValueProvider) factory).get();
        }
        UiNode node = made instanceof UiNode ? (UiNode) made : new UiNode();
        node.context = context;
        // The node is made and attached at once here; Compose records the insertion and applies it
        // after the pass.
        top.group.node = node;
        attach(node);
    }

    public final void useNode() {
        UiNode node = top.group.node;
        if (node == null) {
            createNode(null);
            return;
        }
        attach(node);
    }

    private void attach(UiNode node) {
        Frame f = top;
        if (!f.detached) {
            UiNode parent = f.parent == null ? root : parentOf(f.parent);
            if (parent != null) {
                parent.pending.add(node);
            }
        }
        node.beginChildren();
        f.node = node;
    }

    private UiNode parentOf(Frame from) {
        for (Frame f = from; f != null; f = f.parent) {
            if (f.node != null) {
                return f.node;
            }
        }
        return root;
    }

    /**
     * Emits a node holding the view `viewFactory` makes (called once, when the node is new), with
     * `modifier` applied. Children composed before endViewNode() go inside it. Returns the node.
     */
    public final UiNode startViewNode(ValueProvider viewFactory, ComposeModifier modifier) {
        startNode();
        UiNode node = top.group.node;
        if (node == null) {
            node = new UiNode();
            node.context = context;
            node.setView((View) viewFactory.get());
            top.group.node = node;
        }
        attach(node);
        node.setModifier(modifier);
        return node;
    }

    public final void endViewNode() {
        endGroup(true);
    }

    /** A node with no children. Returns its view. */
    public final View emitView(ValueProvider viewFactory, ComposeModifier modifier) {
        UiNode node = startViewNode(viewFactory, modifier);
        endViewNode();
        return node.view();
    }

    /** Applies `setter` (a node property setter) with `value` to the current node. */
    public final void applyToNode(Object setter, Object value) {
        // Applied at once here; Compose records the call and runs it when the pass's changes are
        // applied.
        UiNode node = top.node;
        if (node == null) {
            return;
        }
        if (setter instanceof SuspendAction) {
            ((SuspendAction) setter).invoke(node, value);
        } else if (setter instanceof Function1) {
            ((Function1) setter).invoke(node);
        }
    }

    public final float density() {
        return context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }
}
