/*
 * Builds a one-line device description from Build fields, and appends the app's versionName when a
 * Context can read its own package info.
 */
package elvivan.ai.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Describes the device for the "sysInfo" request parameter.
 */
public class SystemUtil {

    /**
     * Brand, model, Android release and SDK level, then the app version when a context is given,
     * e.g. "Xiaomi MI 8;Android 10;API 29;1.0.20".
     */
    public static String getDeviceInfo(Context context) {
        String info = Build.BRAND + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";API " + Build.VERSION.SDK_INT;
        // With a null context only the device part is returned.
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info += ";" + packageInfo.versionName;
            } catch (Exception e) {
                // A failed package lookup is only logged, so the caller still gets the device part
                // without a version.
                e.printStackTrace();
            }
        }
        return info;
    }
}
