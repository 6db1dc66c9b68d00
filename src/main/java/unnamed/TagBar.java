/*
 * A custom View that draws a translucent rounded track across its full size and then, on top of
 * it, a rounded bar whose width is fraction of the view's width. The bar's color depends on
 * negative.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** Horizontal bar of a tag row: filled to fraction (0..1) of its width, red for negative tags. */
public final class TagBar extends View {
    public final float fraction;
    public final boolean negative;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public TagBar(Context context, float fraction, boolean negative) {
        super(context);
        this.fraction = fraction;
        this.negative = negative;
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        barPaint.setColor(Color.parseColor(negative ? "#E57373" : "#4FC3F7"));
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes both ends fully round.
        float radius = h / 2.0f;
        rect.set(0.0f, 0.0f, w, h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // A fraction of zero or less draws only the track.
        if (fraction > 0.0f) {
            // The bar is at least as wide as it is tall, so its round ends never overlap. Example:
            // width 200, height 8 and fraction 0.02 give 4, which is raised to 8.
            rect.set(0.0f, 0.0f, Math.max(h, w * fraction), h);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
    }
}
