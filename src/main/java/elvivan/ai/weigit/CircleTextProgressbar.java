/*
 * Draws a countdown ring behind centred text. A Runnable posted on the view's own queue raises
 * progress by one every timeMillis/100 ms, redraws, and reports each step to the listener. Nothing
 * runs until reStart() is called; stop() and detaching drop the pending step.
 */
package elvivan.ai.weigit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A round countdown: a ring fills from 0 to 100 over the set time, with the view's text in the
 * middle. The listener hears each step with the id it was registered with; 100 means the time
 * is up.
 */
public class CircleTextProgressbar extends TextView {

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private int outLineColor = Color.parseColor("#DDDDDD");
    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;
    /**
     * Default 3000 ms gives a step every 30 ms; the step delay uses integer division, so a total
     * under 100 ms gives a zero delay.
     */
    private long timeMillis = 3000;
    private int progress = 0;
    /**
     * Passed back unchanged in every onProgress call, so one listener can tell several bars apart.
     */
    private int listenerWhat = 0;
    private OnCountdownProgressListener countdownProgressListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(android.view.Gravity.CENTER);
    }

    /**
     * Length of the whole countdown in milliseconds.
     */
    public void setTimeMillis(int timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.countdownProgressListener = listener;
    }

    /**
     * Starts the countdown again from 0.
     */
    public void reStart() {
        // Dropping any queued step first keeps two chains from running at once, which would double
        // the speed.
        removeCallbacks(progressChangeTask);
        progress = 0;
        invalidate();
        postDelayed(progressChangeTask, timeMillis / 100);
    }

    /**
     * Halts the countdown where it is; the listener hears nothing more.
     */
    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Clears any other copy of this task still queued before the next one is posted.
            removeCallbacks(this);
            progress++;
            invalidate();
            if (countdownProgressListener != null) {
                countdownProgressListener.onProgress(listenerWhat, progress);
            }
            // The chain ends after the step that reports 100, and only reStart begins it again
            // from 0.
            if (progress < 100) {
                postDelayed(this, timeMillis / 100);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending steps are dropped, so the listener will not hear 100 unless reStart is called
        // again.
        removeCallbacks(progressChangeTask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the smaller side, centred and inset by half the stroke so the line isn't
        // clipped; e.g. 200x100 with width 8 gives left 50 and an arc rect from (54,4) to
        // (146,96).
        int size = Math.min(getWidth(), getHeight());
        float half = progressLineWidth / 2f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mArcRect.set(left + half, top + half, left + size - half, top + size - half);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setColor(outLineColor);
        canvas.drawArc(mArcRect, 0, 360, false, mPaint);

        mPaint.setColor(progressColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Starts at -90, which is twelve o'clock, and sweeps clockwise; progress 25 gives 90
        // degrees.
        canvas.drawArc(mArcRect, -90, 360f * progress / 100, false, mPaint);

        // Text is drawn last so it sits above the ring.
        super.onDraw(canvas);
    }
}
