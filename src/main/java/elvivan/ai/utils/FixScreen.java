/*
 * assistActivity attaches a global-layout listener to the content's first child. On each layout
 * pass the listener measures the window's visible frame and, when its height has changed, sets
 * that height on the child and requests layout. The listener holds the FixScreen instance, so
 * nothing else needs to keep it.
 */
package elvivan.ai.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the content above the navigation bar: the content's child is resized to the visible part
 * of the window whenever that changes.
 */
public class FixScreen {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // A missing framework resource gives id 0, which reads as no navigation bar.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }

    /**
     * content is the activity's android.R.id.content; its first child gets the visible height.
     */
    public static void assistActivity(View content) {
        new FixScreen(content);
    }

    private final View mChildOfContent;
    private int usableHeightPrevious;

    private FixScreen(View content) {
        // content must be a ViewGroup with at least one child, or this throws.
        mChildOfContent = ((ViewGroup) content).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // usableHeightPrevious starts at 0, so the first positive height always applies. An
        // unchanged height is skipped, so the relayout this causes, which fires the listener
        // again, ends here.
        if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
            ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
            params.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
