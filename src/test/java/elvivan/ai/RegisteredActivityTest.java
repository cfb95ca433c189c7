package elvivan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import elvivan.ai.ui.home.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** Registration and password reset (RegisteredActivity, page types 0 and 1), then a login with the result. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredActivityTest {

    /** Opens the screen as the login screen's "注册" / "忘记密码" do, and fills it in with the code that was sent. */
    private Activity submit(int pageType, String phone, String password) throws Exception {
        Backend backend = StandIn.backend();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(pageType == 0 ? R.id.regst_btn : R.id.forget_the_password).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(RegisteredActivity.class, open).setup().get();
        ((EditText) a.findViewById(R.id.edt_phone)).setText(phone);
        a.findViewById(R.id.obtain_card_btn_time).performClick();
        String key = phone + ":" + (pageType == 0 ? "10" : "11");
        StandIn.waitUntil(() -> backend.store.smsCodes.containsKey(key));
        StandIn.waitUntil(() -> ((TextView) a.findViewById(R.id.add_wa_tv_time)).getText().toString().endsWith("秒后重试"));
        ((EditText) a.findViewById(R.id.ed_verification_code)).setText(backend.store.smsCodes.get(key));
        ((EditText) a.findViewById(R.id.password_one)).setText(password);
        ((EditText) a.findViewById(R.id.password_two)).setText(password);
        a.findViewById(R.id.rest_btn_car).performClick();
        StandIn.waitUntil(a::isFinishing);
        return a;
    }

    private void logIn(String id, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_userid)).setText(id);
        ((EditText) login.findViewById(R.id.edt_userPass)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        StandIn.waitUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        submit(0, "13900000001", "secret1");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        logIn("13900000001", "secret1");
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        submit(0, "13900000002", "first22");
        submit(1, "13900000002", "second2");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        logIn("13900000002", "second2");
    }

    @Test
    public void formIsCheckedBeforeSubmitting() throws Exception {
        StandIn.backend();
        Activity a = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        a.findViewById(R.id.obtain_card_btn_time).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13900000003");
        ((EditText) a.findViewById(R.id.ed_verification_code)).setText("123456");
        ((EditText) a.findViewById(R.id.password_one)).setText("aaaaaa");
        ((EditText) a.findViewById(R.id.password_two)).setText("bbbbbb");
        a.findViewById(R.id.rest_btn_car).performClick();
        assertEquals("两次密码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.password_two)).setText("aaaaaa");
        a.findViewById(R.id.rest_btn_car).performClick();
        StandIn.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }
}
