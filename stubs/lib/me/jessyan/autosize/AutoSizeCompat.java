// Stand-in for AndroidAutoSize AutoSizeCompat: sets a Resources' density so that the screen width or height spans the design size in dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    /** Global design size from the manifest meta-data (design_width_in_dp / design_height_in_dp); 0 = none given. */
    static int designWidthInDp;
    static int designHeightInDp;

    private AutoSizeCompat() {
    }

    /** Applies the app-wide design size, if the manifest names one; otherwise keeps the system density. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (designWidthInDp > 0) {
            autoConvertDensity(resources, designWidthInDp, true);
        } else if (designHeightInDp > 0) {
            autoConvertDensity(resources, designHeightInDp, false);
        }
    }

    static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        // This uses the full display pixels; AndroidAutoSize by default measures height without
        // the status bar.
        int screenPx = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        float density = screenPx / sizeInDp;
        apply(resources.getDisplayMetrics(), density, (int) (density * DisplayMetrics.DENSITY_DEFAULT),
                density * (system.scaledDensity / system.density));
    }

    static void cancel(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        apply(resources.getDisplayMetrics(), system.density, system.densityDpi, system.scaledDensity);
    }

    /**
     * Only these three fields change; AndroidAutoSize also updates the screen size in dp on the
     * Configuration.
     */
    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
