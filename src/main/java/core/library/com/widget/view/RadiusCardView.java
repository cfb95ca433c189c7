/*
 * Lets the right-hand corners of a CardView take their own radius by clipping the whole drawing,
 * background and children alike, to a path rounded only at top-right and bottom-right. The left
 * corners stay square in the clip. Each setter stores its radius and invalidates, and draw
 * rebuilds the path from the current size on every frame.
 */
package core.library.com.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * CardView whose top-right and bottom-right corners can get their own radius (in px): the card
 * and its children are then drawn clipped to a rectangle rounded at those corners.
 */
public class RadiusCardView extends CardView {
    private float trRadiu;
    private float brRadiu;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RadiusCardView(Context context) {
        super(context);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Top-right corner radius.
     */
    public void trRadiu(float radius) {
        trRadiu = radius;
        invalidate();
    }

    /**
     * Bottom-right corner radius.
     */
    public void brRadiu(float radius) {
        brRadiu = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // With both radii at zero, no clip is applied and the card draws as usual.
        if (trRadiu == 0 && brRadiu == 0) {
            super.draw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // Radii go in x/y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left.
        clipPath.addRoundRect(rect, new float[]{0, 0, trRadiu, trRadiu, brRadiu, brRadiu, 0, 0}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        // Restoring to the saved count removes the clip before anything else is drawn on this
        // canvas.
        canvas.restoreToCount(save);
    }
}
