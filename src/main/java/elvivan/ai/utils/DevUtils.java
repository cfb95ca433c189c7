/*
 * Static helpers that read the given context's display metrics in pixels and find the activity
 * behind a context.
 */
package elvivan.ai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Screen size in pixels and a check for activities that are going away.
 */
public class DevUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True when the context belongs to an activity that is finishing or already destroyed.
     */
    public static boolean isFinishingCtx(Context context) {
        // Unwraps layers of ContextWrapper until an Activity appears or the chain ends. An
        // application context ends without one, so the result is false.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
