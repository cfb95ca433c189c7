/*
 * Builds one string from ANDROID_ID and six Build fields, then hashes it and returns the digest as
 * hex. The same inputs always give the same id.
 */
package elvivan.ai.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

/**
 * A stable id for this device: the SHA-1 of ANDROID_ID and the build's hardware names, in
 * upper-case hex.
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String raw = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MODEL + Build.PRODUCT;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest(raw.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two hex digits, so the 20-byte SHA-1 digest gives 40
                // characters.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the unhashed string is returned instead, so the id then differs in length
            // and form from a hashed one.
            return raw;
        }
    }
}
