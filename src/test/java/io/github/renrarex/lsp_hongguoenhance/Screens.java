/*
 * Reads and drives an Android view tree through public View calls only. lines flattens every
 * visible view into indented text, find does a pre-order depth-first search for the first visible
 * view whose text or content description equals a string, and click climbs from that match to the
 * nearest clickable ancestor. png lays out an activity's decor view at a fixed size and saves it.
 * All methods are static and keep no state; lines and find both skip hidden subtrees, so a view
 * under any non-visible ancestor is never reported.
 */
package io.github.renrarex.lsp_hongguoenhance;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads a screen through the ordinary view APIs, as a person would see it. */
final class Screens {
    private Screens() {
    }

    /** Every shown text, edit field and switch, and every view's content description, in order. */
    static List<String> lines(View view) {
        List<String> out = new ArrayList<>();
        // Starts with no indent; each level of nesting adds two spaces, so a line's depth can be
        // read from its leading spaces.
        collect(view, out, "");
        return out;
    }

    private static void collect(View view, List<String> out, String indent) {
        // INVISIBLE and GONE are both skipped, together with the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence description = view.getContentDescription();
        // Branch order matters: switches and check boxes are TextViews too, so they are tested
        // first, then EditText, so fields show hint and content. A checked switch labelled "A" one
        // level down becomes "  [on] A"; a field with hint "模型名" holding "m1" becomes "[模型名: m1]".
        if (view instanceof CompoundButton) {
            out.add(indent + "[" + (((CompoundButton) view).isChecked() ? "on" : "off") + "] " + ((TextView) view).getText());
        } else if (view instanceof EditText) {
            out.add(indent + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(indent + ((TextView) view).getText());
        } else if (description != null && description.length() > 0) {
            out.add(indent + "(" + description + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, indent + "  ");
            }
        }
    }

    /** The first shown view whose text or content description equals text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact, with no trimming or substring. contentEquals compares characters, so
        // styled or editable text matches its plain content. A matching parent wins over its
        // children because it is tested before them.
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || (view.getContentDescription() != null && text.contentEquals(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the clickable view holding text (the view itself or its nearest clickable parent). */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            // The message carries the whole flattened screen, so a failing test shows what was
            // actually visible.
            throw new AssertionError("no view shows \"" + text + "\" in " + lines(root));
        }
        // The climb stops at the topmost View because the root's parent is not a View; if nothing
        // on the way is clickable, that top view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Draws the activity's window into a PNG file. */
    static File png(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 2340;
        // EXACTLY specs force the decor to 1080×2340 pixels whatever the window's own size;
        // measure and layout must run before draw, or the views would have no size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
