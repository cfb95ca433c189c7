/*
 * Reads system UI dimensions from the framework's resources.
 */
package core.library.com.Utils;

import android.content.Context;

public class UiTool {
    /**
     * The status bar height in pixels, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own "status_bar_height" dimen by name; an id of 0 means it was
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
