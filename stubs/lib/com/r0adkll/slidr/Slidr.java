// Stand-in for Slidr: lets the user close an Activity by dragging its content to the right from the left edge.
package com.r0adkll.slidr;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class Slidr {

    private Slidr() {
    }

    /** Puts the window content into a panel that follows a rightward drag and closes the Activity past a third of the width. */
    public static SlidrInterface attach(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeViewAt(0);
        SliderPanel panel = new SliderPanel(activity, content);
        decor.addView(panel, 0);
        return panel;
    }

    private static final class SliderPanel extends FrameLayout implements SlidrInterface {
        private final Activity activity;
        private final View content;
        private final int touchSlop;
        private boolean locked;
        private boolean dragging;
        private float downX, downY;

        SliderPanel(Activity activity, View content) {
            super(activity);
            this.activity = activity;
            this.content = content;
            this.touchSlop = ViewConfiguration.get((Context) activity).getScaledTouchSlop();
            addView(content);
        }

        @Override
        public void lock() {
            locked = true;
        }

        @Override
        public void unlock() {
            locked = false;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (locked) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    dragging = downX < getWidth() * 0.1f && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragging) {
                return super.onTouchEvent(ev);
            }
            float dx = Math.max(0, ev.getX() - downX);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(dx);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    } else {
                        content.animate().translationX(0).start();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
