/*
 * Takes SecuritySettingsActivity through setting the coin payment password. It requests an SMS
 * code, then tries saves that fail on a mismatch, on length and on a missing code, and finally
 * saves with the received code. The field a holds the activity under test and must be assigned
 * before type() or save() is used. The code is read from the Backend store, keyed by phone number
 * and SMS type, and the final request is checked for the password it sent.
 */
package elvivan.ai.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** SecuritySettingsActivity, opened by SecuritySettingActivity with "phoneNumber": the coin payment password. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsActivityTest {
    /**
     * Assigned in the test right after the activity is built, because both helpers read it.
     */
    private SecuritySettingsActivity a;

    private void type(int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Clicks save and returns the latest toast, which is the validation message for whatever the
     * fields hold at that moment.
     */
    private String save() throws Exception {
        a.findViewById(R.id.setpasword_view).performClick();
        StandIn.waitUntil(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void setsThePasswordWithAnSmsCode() throws Exception {
        Backend backend = StandIn.backend();
        String userNo = StandIn.loggedIn().getUserNo();
        Intent from = new Intent(RuntimeEnvironment.getApplication(), SecuritySettingsActivity.class).putExtra("phoneNumber", userNo);
        ActivityController<SecuritySettingsActivity> c = Robolectric.buildActivity(SecuritySettingsActivity.class, from).setup();
        a = c.get();
        assertEquals(userNo, ((TextView) a.findViewById(R.id.phone_number)).getText().toString());
        // Save is disabled while both password fields are still empty.
        assertFalse(a.findViewById(R.id.setpasword_view).isEnabled());

        a.findViewById(R.id.vciv_btn_view).performClick();
        // The tip becomes visible only after the send request completes.
        StandIn.waitUntil(() -> a.findViewById(R.id.tips_tv_code).getVisibility() == View.VISIBLE);
        assertEquals("验证码已发送至" + userNo, ((TextView) a.findViewById(R.id.tips_tv_code)).getText().toString());
        // After a send, the button text switches to a countdown ending in 秒后重试.
        assertTrue(((TextView) a.findViewById(R.id.vec_btn_tv)).getText().toString().endsWith("秒后重试"));
        // SMS type 810 marks the code as being for the coin password. The store key below joins
        // the phone number and this type with a colon.
        assertEquals("810", backend.last("Login/SendSMS").get("smsTypeNo"));
        String code = backend.store.smsCodes.get("13800000000:810");

        type(R.id.pasd_one, "12345678");
        type(R.id.pasd_two, "12345679");
        // Filling both fields enables save even when they differ, so the checks below happen on
        // click, not while typing.
        assertTrue(a.findViewById(R.id.setpasword_view).isEnabled());
        // The checks run in this order: the two fields must match, the length must be 8 to 16
        // characters (so 7 fails), and the SMS code must be right. Each step changes one thing, so
        // the next rule is the one that fires.
        assertEquals("两次输入密码不一致", save());
        type(R.id.pasd_one, "1234567");
        type(R.id.pasd_two, "1234567");
        assertEquals("密码必须为8-16位", save());
        type(R.id.pasd_one, "12345678");
        type(R.id.pasd_two, "12345678");
        assertEquals("请输入正确验证码", save());

        ((EditText) ((ViewGroup) a.findViewById(R.id.vciv_code_view)).getChildAt(0)).setText(code);
        // With the code typed into the first child of vciv_code_view, every check passes and the
        // reset request is sent.
        a.findViewById(R.id.setpasword_view).performClick();
        StandIn.waitUntil(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The request carries the plain password as the coinPass parameter.
        assertEquals("12345678", backend.last("User/Mp20ResetCoinPass").get("coinPass"));
        c.destroy();
    }
}
