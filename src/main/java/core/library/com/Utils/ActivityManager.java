/*
 * Tracks the app's live activities in one process-wide list, so code without an activity reference
 * can reach the newest screen or close screens in bulk. BaseRootActivity's lifecycle calls keep
 * the list current. Finishing only asks each activity to finish; the activity leaves the list
 * later, through onDestroy.
 */
package core.library.com.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, oldest first. BaseRootActivity adds each one in onCreate and removes it in
 * onDestroy, so an activity that is finishing stays listed until it is destroyed.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created live activity, or null when there is none.
     */
    public Activity getmCurrentActivity() {
        // The last index is the newest because add appends; for example, if A is created and then
        // B, this returns B.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivity() {
        // Loops over a copy so that a remove arriving during the loop cannot disturb iteration.
        // Activities that are already finishing are skipped, so finish is not requested twice.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void ClearAssignmentActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
