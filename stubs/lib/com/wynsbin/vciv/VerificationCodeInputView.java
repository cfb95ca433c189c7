// Stand-in for VerificationCodeInputView (vciv): a row of one-digit boxes; onInput on every edit, onComplete with the code once all boxes are filled.
package com.wynsbin.vciv;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeInputView extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final EditText[] boxes;
    private OnInputListener onInputListener;
    private boolean filling;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The number of boxes is android:maxLength in the layout, 6 if not given. */
    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int count = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        boxes = new EditText[count];
        for (int i = 0; i < count; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setSingleLine(true);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!filling) {
                        onBoxChanged(index, s.toString());
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            boxes[i] = box;
        }
    }

    /** Keeps one character per box: extra characters (typed fast or pasted) flow on into the next boxes. */
    private void onBoxChanged(int index, String text) {
        filling = true;
        int i = index;
        if (text.length() > 1) {
            boxes[index].setText(text.substring(0, 1));
            for (int k = 1; k < text.length() && index + k < boxes.length; k++) {
                boxes[index + k].setText(text.substring(k, k + 1));
                i = index + k;
            }
        }
        filling = false;
        if (text.length() > 0 && i + 1 < boxes.length) {
            boxes[i + 1].requestFocus();
        }
        if (onInputListener != null) {
            onInputListener.onInput();
        }
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (onInputListener != null) {
            onInputListener.onComplete(code.toString());
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public void clearCode() {
        filling = true;
        for (EditText box : boxes) {
            box.setText("");
        }
        filling = false;
        if (boxes.length > 0) {
            boxes[0].requestFocus();
        }
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
