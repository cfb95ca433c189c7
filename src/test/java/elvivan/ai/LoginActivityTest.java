/*
 * Robolectric tests that drive LoginActivity as the launcher starts it, against the local test
 * backend. They fill in its fields, click its buttons, and check toasts, started activities,
 * cached session values and what the backend recorded. Replies arrive on the main looper, so each
 * step that depends on the network goes through StandIn.waitUntil. Cacher values such as the token
 * outlive a single test, which is why the rejected-token test waits for the app to fall quiet
 * before it ends.
 */
package elvivan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import core.library.com.Utils.Cacher;
import elvivan.ai.ui.WebViewActivity;
import elvivan.ai.ui.home.HomeActivity;
import elvivan.ai.wxapi.WXEntryActivity;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** The login screen's jobs, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Backend backend;
    private Activity login;

    @Before
    public void launch() throws Exception {
        backend = StandIn.backend();
        // Uses the launcher's own Intent, so the activity sees the same action and category as on
        // a real launch.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("elvivan.ai");
        login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tapLogin() throws Exception {
        login.findViewById(R.id.btn_login).performClick();
        // With an always-true condition, waitUntil skips its loop and idles the main looper once,
        // running whatever the click posted.
        StandIn.waitUntil(() -> true);
    }

    private void assertHomeStarted() throws Exception {
        // The login activity finishing marks a completed login; its next started activity must
        // then be HomeActivity, and a non-empty token must be cached.
        StandIn.waitUntil(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Cacher.<String>get("token", "").length() > 0);
    }

    @Test
    public void launcherShowsTheLoginForm() {
        assertEquals(View.VISIBLE, login.findViewById(R.id.edt_userid).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.edt_userPass).getVisibility());
        assertEquals("立即登录", ((TextView) login.findViewById(R.id.btn_context)).getText().toString());
    }

    @Test
    public void passwordLoginReachesHome() throws Exception {
        type(R.id.edt_userid, "13800000000");
        type(R.id.edt_userPass, "123456");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        tapLogin();
        assertHomeStarted();
        // Login also caches the phone number under the key Phone.
        assertEquals("13800000000", Cacher.get("Phone"));
        // The password goes in the form body, not in the URL.
        assertTrue(new String(backend.last("Login/UserLogin").body, StandardCharsets.UTF_8).contains("userPass="));
    }

    @Test
    public void loginFormIsCheckedBeforeAnyRequest() throws Exception {
        // Each tap meets one more requirement, and the toast names the next missing one.
        tapLogin();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_userid, "13800000000");
        tapLogin();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_userPass, "wrong");
        tapLogin();
        assertEquals("请勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        tapLogin();
        StandIn.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsCodeLoginReachesHome() throws Exception {
        // Switches to code login; the main button then shows the get-code label.
        login.findViewById(R.id.verificationcode_img).performClick();
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.btn_context)).getText().toString());
        type(R.id.edt_userid, "13800000000");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        tapLogin();
        // The code boxes appear once the code request returns, with a countdown on the resend
        // button.
        StandIn.waitUntil(() -> login.findViewById(R.id.vec_layout).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) login.findViewById(R.id.vec_btn_view)).getText().toString().endsWith("秒后重试"));
        // The sent code is read from the backend's store under this key rather than from a
        // message.
        String code = backend.store.smsCodes.get("13800000000:613");
        ViewGroup boxes = login.findViewById(R.id.vciv_code);
        // One digit per box; no login tap follows, so filling the last box must itself submit the
        // login.
        for (int i = 0; i < code.length(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        assertHomeStarted();
    }

    @Test
    public void weChatLoginWithoutClientSaysSoAndAuthResponseLogsIn() throws Exception {
        // With no client installed, the button only shows a toast.
        login.findViewById(R.id.weCharLogin_btn).performClick();
        assertEquals("您的设备未安装微信客户端！", ShadowToast.getTextOfLatestToast());

        // Ties the account to openId wx-auth1; the auth response below carries code auth1, and the
        // test expects it to log this account in.
        backend.store.byId("13800000000").openId = "wx-auth1";
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth1";
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        StandIn.waitUntil(entry::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // The code from the auth response is sent to Login/GetAccess_token as the CODE parameter.
        assertEquals("auth1", backend.last("Login/GetAccess_token").get("CODE"));
    }

    /** The Intent the WeChat client sends back with an auth response, built through the SDK's own channel. */
    static Intent fromWeChat(SendAuth.Resp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "elvivan.ai";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send starts an activity; the test takes that Intent from the application's record of
        // started activities and builds WXEntryActivity from it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreementsOpenInTheWebView() throws Exception {
        // Links and expected titles are paired by index.
        int[] links = {R.id.content_view_layout, R.id.content_view_layout1, R.id.content_view_layout2};
        String[] titles = {"用户注册协议", "隐私协议", "儿童隐私政策"};
        for (int i = 0; i < links.length; i++) {
            // tap scrolls each link into view and checks it is fully on screen before clicking.
            StandIn.tap(login.findViewById(links[i]));
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            // The page must come from the backend's root address and contain its title as a
            // heading.
            assertTrue(web.getStringExtra("url").startsWith(backend.root()));
            assertTrue(StandIn.fetch(web.getStringExtra("url")).contains("<h2>" + titles[i] + "</h2>"));
        }
    }

    @Test
    public void miniProgramShareReportsItsResult() throws Exception {
        login.findViewById(R.id.shar_btn).performClick();
        // No WeChat client is installed here, so the share reports its error to the app's listener.
        StandIn.waitUntil(() -> ShadowLog.getLogsForTag("onError").size() > 0);
        assertEquals("WEIXIN", ShadowLog.getLogsForTag("onError").get(0).msg);
    }

    @Test
    public void rejectedTokenSendsTheUserBackToLogin() throws Exception {
        // With a token the backend rejects, home's requests fail, and the app must clear the token
        // and reopen login.
        Cacher.set("token", "expired");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.waitUntil(() -> Cacher.get("token") == null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Home may start other activities first, so started Intents are drained until
        // LoginActivity turns up.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Each of home's other replies clears the token too: let them land (no new call for 50 rounds) before the next test logs in.
        List<Backend.Call> calls = StandIn.backend().calls;
        // count[0] is the last call count seen and count[1] how many rounds in a row it stayed the
        // same; starting at -1 makes the first round never match. Each round idles the looper and
        // sleeps 10 ms, so 50 unchanged rounds is at least half a second of quiet.
        int[] count = {-1, 0};
        StandIn.waitUntil(() -> { count[1] = calls.size() == count[0] ? count[1] + 1 : 0; count[0] = calls.size(); return count[1] >= 50; });
    }
}
