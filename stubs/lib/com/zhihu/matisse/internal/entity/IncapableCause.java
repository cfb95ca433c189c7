// Stand-in for Matisse IncapableCause: why a Filter refused an item, shown to the user as a toast or a dialog.
package com.zhihu.matisse.internal.entity;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class IncapableCause {

    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int form;
    private final String message;

    public IncapableCause(String message) {
        this(TOAST, message);
    }

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        // A null cause throws here and an unknown form shows nothing; Matisse returns on null and
        // shows unknown forms as a toast.
        if (cause.form == DIALOG) {
            new AlertDialog.Builder(context).setMessage(cause.message)
                    .setPositiveButton(android.R.string.ok, null).show();
        } else if (cause.form == TOAST) {
            Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
        }
    }
}
