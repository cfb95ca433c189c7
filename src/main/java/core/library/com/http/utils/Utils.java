/*
 * File helper that streams a file through MD5 in 8 KB blocks, so large files are never fully
 * loaded into memory.
 */
package core.library.com.http.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Utils {
    /**
     * MD5 of a file's content as 32 lower-case hex digits; null when the file cannot be read.
     */
    public static String getMD5Three(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // The mask turns the signed byte into 0 to 255 before formatting. For example,
                // byte -1 gives "ff" and byte 10 gives "0a", so every byte adds exactly two
                // digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure (a missing file, a read error, or MD5 being unavailable) is printed and
            // then turned into a null result.
            e.printStackTrace();
            return null;
        }
    }
}
