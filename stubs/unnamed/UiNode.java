// Stand-in for androidx.compose.ui.node.LayoutNode (a ComposeUiNode): a node that holds an Android View.
// Column/Row measure policies give a vertical/horizontal LinearLayout, anything else a FrameLayout;
// leaf nodes hold the view their stand-in made (TextView, EditText, ...). Modifiers become the
// view's padding, background, click listener and layout params; a vertical scroll wraps the view
// in a ScrollView.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;
import java.util.List;

public class UiNode {
    /** ComposeUiNode.Companion (only its identity is used). */
    public static final Object COMPANION = new Object();

    public static final int KIND_BOX = 0;
    public static final int KIND_COLUMN = 1;
    public static final int KIND_ROW = 2;

    public Context context;
    public Object measurePolicy;
    public ComposeModifier modifier = ModifierCompanion.INSTANCE;
    public Object localMap;
    public int keyHash;
    public final ArrayList<UiNode> pending = new ArrayList<>();
    public final ArrayList<UiNode> children = new ArrayList<>();

    private View view;
    private boolean customView;
    private int kind = -1;
    private ScrollView scroll;

    // Layout facts read from the modifier, used by the parent when it places this node.
    public boolean fillWidth;
    public boolean fillHeight;
    public float widthDp = Float.NaN;
    public float heightDp = Float.NaN;
    public float weight;
    public int gravity = -1;
    public final float[] marginDp = new float[4];

    /** The node this one was last placed under. */
    public UiNode parent;
    /** LayoutNode members RootLogUtils' autofill/semantics code reads (no semantics tree here). */
    public NodeChainHolder nodeChain;
    public int semanticsId;

    public UiNode() {
    }

    public final UiNode parentNode() {
        return parent;
    }

    /** LayoutNode.children (a MutableVector view); the stand-in keeps its children in `children`. */
    public final List children() {
        // This always returns an empty list, where LayoutNode.children lists the child nodes, so
        // code that walks the tree through it finds no children.
        return java.util.Collections.emptyList();
    }

    public final SemanticsConfig semanticsConfig() {
        return null;
    }

    public final boolean isAttached() {
        return view != null && view.isAttachedToWindow();
    }

    public final boolean isPlaced() {
        // Placed here only means the view is attached to a window; a LayoutNode counts as placed
        // once its parent has laid it out.
        return isAttached();
    }

    /** The node's own view (made from the measure policy when the node has no view of its own). */
    public final View view() {
        if (view == null) {
            makeContainer(kind < 0 ? KIND_BOX : kind);
        }
        return view;
    }

    /** The view the parent places: the scroll wrapper when there is one, else the node's view. */
    public final View outerView() {
        View v = view();
        return scroll != null ? scroll : v;
    }

    /** Gives the node a view of its own (a leaf such as a TextView). */
    public final void setView(View v) {
        view = v;
        customView = true;
    }

    public final void setMeasurePolicy(Object policy) {
        measurePolicy = policy;
        // A node that has its own view keeps that view: the policy is stored but never changes its
        // layout.
        if (customView) {
            return;
        }
        int k = KIND_BOX;
        int g = -1;
        if (policy instanceof MeasurePolicy) {
            k = ((MeasurePolicy) policy).viewKind();
            g = ((MeasurePolicy) policy).gravity();
        }
        // A switch between box, column and row builds a new container and drops the old one's
        // children until the next syncChildren; a LayoutNode keeps its children when only its
        // measure policy changes.
        if (view == null || k != kind) {
            View old = view;
            makeContainer(k);
            if (old != null) {
                replaceInParent(old, view);
                if (old instanceof ViewGroup) {
                    ((ViewGroup) old).removeAllViews();
                }
                children.clear();
                applyModifier();
            }
        }
        if (g != -1 && view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(g);
        }
    }

    private void makeContainer(int k) {
        kind = k;
        if (k == KIND_COLUMN || k == KIND_ROW) {
            LinearLayout l = new LinearLayout(context);
            l.setOrientation(k == KIND_COLUMN ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            view = l;
        } else {
            view = new FrameLayout(context);
        }
    }

    private void replaceInParent(View old, View now) {
        if (scroll != null) {
            scroll.removeAllViews();
            scroll.addView(now, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return;
        }
        if (old.getParent() instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) old.getParent();
            int i = p.indexOfChild(old);
            ViewGroup.LayoutParams lp = old.getLayoutParams();
            p.removeViewAt(i);
            p.addView(now, i, lp);
        }
    }

    public final void setModifier(ComposeModifier m) {
        modifier = m == null ? ModifierCompanion.INSTANCE : m;
        applyModifier();
    }

    /** Flattens a modifier chain into its elements, outermost first. */
    public static List<ComposeModifier> elements(ComposeModifier m) {
        ArrayList<ComposeModifier> out = new ArrayList<>();
        flatten(m, out);
        return out;
    }

    private static void flatten(ComposeModifier m, List<ComposeModifier> out) {
        if (m == null || m == ModifierCompanion.INSTANCE) {
            return;
        }
        if (m instanceof Modifiers.Chain) {
            flatten(((Modifiers.Chain) m).outer, out);
            flatten(((Modifiers.Chain) m).inner, out);
        } else {
            out.add(m);
        }
    }

    public final float density() {
        return context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }

    public final int px(float dp) {
        return Math.round(dp * density());
    }

    /** Resets what modifiers set on the view, then applies each element of the chain. */
    public final void applyModifier() {
        View v = view();
        fillWidth = false;
        fillHeight = false;
        widthDp = Float.NaN;
        heightDp = Float.NaN;
        weight = 0f;
        gravity = -1;
        java.util.Arrays.fill(marginDp, 0f);
        boolean wantScroll = false;
        float[] pad = new float[4];
        List<ComposeModifier> els = elements(modifier);
        int firstBackground = els.size();
        for (int i = 0; i < els.size(); i++) {
            if (els.get(i) instanceof Modifiers.Background) {
                firstBackground = i;
                break;
            }
        }
        v.setBackground(null);
        v.setOnClickListener(null);
        // A switch or checkbox stays clickable: a tap on it toggles it.
        v.setClickable(v instanceof android.widget.CompoundButton);
        for (int i = 0; i < els.size(); i++) {
            ComposeModifier e = els.get(i);
            if (e instanceof Modifiers.Padding) {
                Modifiers.Padding p = (Modifiers.Padding) e;
                // Padding that comes before the first background becomes margins, so it stays
                // outside the background as in Compose's modifier order. Padding after the
                // background, or any padding when there is no background, becomes view padding.
                float[] target = i < firstBackground && firstBackground < els.size() ? marginDp : pad;
                target[0] += p.start;
                target[1] += p.top;
                target[2] += p.end;
                target[3] += p.bottom;
            } else if (e instanceof Modifiers.VerticalScroll) {
                // A vertical scroll anywhere in the chain wraps the whole view in one ScrollView,
                // whatever its position.
                wantScroll = true;
            } else {
                e.applyTo(this);
            }
        }
        v.setPaddingRelative(px(pad[0]), px(pad[1]), px(pad[2]), px(pad[3]));
        setScroll(wantScroll);
        View outer = outerView();
        if (outer.getParent() instanceof ViewGroup) {
            outer.setLayoutParams(layoutParamsFor((ViewGroup) outer.getParent()));
        }
    }

    private void setScroll(boolean want) {
        if (want == (scroll != null)) {
            return;
        }
        View v = view();
        if (want) {
            ScrollView s = new ScrollView(context);
            replaceInParentOuter(v, s);
            s.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            scroll = s;
        } else {
            ScrollView s = scroll;
            scroll = null;
            s.removeAllViews();
            replaceInParentOuter(s, v);
        }
    }

    private static void replaceInParentOuter(View old, View now) {
        if (old.getParent() instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) old.getParent();
            int i = p.indexOfChild(old);
            ViewGroup.LayoutParams lp = old.getLayoutParams();
            p.removeViewAt(i);
            if (now.getParent() instanceof ViewGroup) {
                ((ViewGroup) now.getParent()).removeView(now);
            }
            p.addView(now, i, lp);
        }
    }

    /** The layout params this node gets under `parent`. */
    public final ViewGroup.LayoutParams layoutParamsFor(ViewGroup parent) {
        int w = fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                : !Float.isNaN(widthDp) ? px(widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = fillHeight ? ViewGroup.LayoutParams.MATCH_PARENT
                : !Float.isNaN(heightDp) ? px(heightDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams lp;
        if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(w, h, weight);
            if (weight > 0f) {
                if (((LinearLayout) parent).getOrientation() == LinearLayout.VERTICAL) {
                    ll.height = 0;
                } else {
                    ll.width = 0;
                }
            }
            if (gravity != -1) {
                ll.gravity = gravity;
            }
            lp = ll;
        } else if (parent instanceof FrameLayout && !(parent instanceof ScrollView)) {
            lp = new FrameLayout.LayoutParams(w, h, gravity == -1 ? Gravity.TOP | Gravity.START : gravity);
        } else {
            lp = new ViewGroup.MarginLayoutParams(w, h);
        }
        lp.setMarginStart(px(marginDp[0]));
        lp.topMargin = px(marginDp[1]);
        lp.setMarginEnd(px(marginDp[2]));
        lp.bottomMargin = px(marginDp[3]);
        return lp;
    }

    public final void beginChildren() {
        pending.clear();
    }

    /** Makes the view's children the views of the nodes emitted under this node in this pass. */
    public final void syncChildren() {
        View v = view();
        children.clear();
        children.addAll(pending);
        pending.clear();
        for (UiNode c : children) {
            c.parent = this;
        }
        if (!(v instanceof ViewGroup) || (customView && !(v instanceof FrameLayout || v instanceof LinearLayout))) {
            return;
        }
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < children.size(); i++) {
            View c = children.get(i).outerView();
            ViewGroup.LayoutParams lp = children.get(i).layoutParamsFor(g);
            if (i < g.getChildCount() && g.getChildAt(i) == c) {
                c.setLayoutParams(lp);
                continue;
            }
            if (c.getParent() instanceof ViewGroup) {
                ((ViewGroup) c.getParent()).removeView(c);
            }
            g.addView(c, i, lp);
        }
        while (g.getChildCount() > children.size()) {
            g.removeViewAt(g.getChildCount() - 1);
        }
    }

    /** Takes the node's view out of its parent (the node left the composition). */
    public final void detach() {
        View o = view == null ? null : outerView();
        if (o != null && o.getParent() instanceof ViewGroup) {
            ((ViewGroup) o.getParent()).removeView(o);
        }
    }
}
