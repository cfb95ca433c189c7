/*
 * Shows a short Android toast with the given text in the given context.
 */
package core.library.com.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showTextToas(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
