/*
 * Writes info-level log lines under a configurable tag, only while allowI is true.
 */
package core.library.com.http.utils;

import android.util.Log;

/**
 * Log output of the http client; EasyHttp.debug sets the tag and turns it on.
 */
public class HttpLog {
    public static String customTagPrefix = "RxEasyHttp";
    /**
     * Off by default, so i() writes nothing until allowI is set to true.
     */
    public static boolean allowI = false;

    public static void i(String content) {
        if (!allowI) return;
        Log.i(customTagPrefix, content == null ? "null" : content);
    }
}
