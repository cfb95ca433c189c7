/*
 * Subclass of VerificationCodeInputView that adds nothing: each constructor passes its arguments
 * straight on, so all input behaviour comes from the library view.
 */
package elvivan.ai.weigit;

import android.content.Context;
import android.util.AttributeSet;

import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * The payment-password input of dialog_password; code treats it as a plain
 * VerificationCodeInputView.
 */
public class VerificationCodeInputNewView extends VerificationCodeInputView {

    public VerificationCodeInputNewView(Context context) {
        super(context);
    }

    public VerificationCodeInputNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationCodeInputNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
