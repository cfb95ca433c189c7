// Stand-in for ImmersionBar (barlibrary): one bar setting per Activity; init() applies the status bar colour it holds, destroy() forgets it.
package com.gyf.barlibrary;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class ImmersionBar {

    private static final Map<String, ImmersionBar> BARS = new HashMap<>();

    private final Activity activity;
    private final String key;
    private final int statusBarColor;

    private ImmersionBar(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
        this.statusBarColor = activity.getWindow().getStatusBarColor();
    }

    /** The Activity's bar setting, made on first use from the window's current status bar colour. */
    public static ImmersionBar with(Activity activity) {
        String key = activity.getClass().getName() + "@" + System.identityHashCode(activity);
        ImmersionBar bar = BARS.get(key);
        if (bar == null) {
            bar = new ImmersionBar(activity, key);
            BARS.put(key, bar);
        }
        return bar;
    }

    public void init() {
        activity.getWindow().setStatusBarColor(statusBarColor);
    }

    public void destroy() {
        BARS.remove(key);
    }
}
