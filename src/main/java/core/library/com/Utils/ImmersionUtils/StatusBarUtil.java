/*
 * Adjusts how an activity's window draws its status bar: its color, its icon shade, whether
 * content extends beneath it, and whether the root layout pads for it. setTranslucentStatus lets
 * the layout slide under the bar, so the root view's fitsSystemWindows then decides whether its
 * content is padded back below it.
 */
package core.library.com.Utils.ImmersionUtils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers for an activity's window.
 */
public class StatusBarUtil {

    /**
     * Whether the activity's root content view leaves room for the system bars.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        // Child 0 is the layout set by setContentView. Before a layout is set, the content frame
        // itself takes the flag.
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        } else {
            content.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * Dark status bar icons (for a light bar) when dark is true, light ones otherwise. Returns
     * false where the system cannot do it (before API 23).
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags so that only the light-status-bar bit changes and the
        // other system UI flags stay as they are.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * Draws the content behind a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lays the content out under the status bar; LAYOUT_STABLE keeps the
        // insets the same when bars hide or show.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // With FLAG_TRANSLUCENT_STATUS set, the system would draw its own tinted bar and ignore
        // setStatusBarColor. DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint the bar
        // color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * colorId goes straight to Window.setStatusBarColor, which expects an ARGB color int rather
     * than a resource id.
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(colorId);
    }
}
