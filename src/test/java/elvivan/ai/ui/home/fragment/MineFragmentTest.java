/*
 * Opens HomeActivity on its me tab for a logged-in user and checks MineFragment's summary, the
 * screens its cards start, and the WeChat bind and unbind round trip. Setup clears the stored
 * user's openId, so every test starts unbound, and waits until the fragment shows its level notice
 * and the bind label. The bind test answers WeChat's auth request by sending a response through
 * the SDK itself. It then runs the WXEntryActivity that this starts and checks the code the
 * backend received. backend, home and mine are shared by the setup, the tests and the teardown.
 */
package elvivan.ai.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.home.HomeActivity;
import elvivan.ai.ui.home.mine.PersonalCenterActivity;
import elvivan.ai.ui.home.mine.SecuritySettingActivity;
import elvivan.ai.ui.home.mine.ShoppingMallActivity;
import elvivan.ai.wxapi.WXEntryActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** Tab 2 of HomeActivity (MineFragment): the profile summary and WeChat bind / unbind. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private Backend backend;
    private ActivityController<HomeActivity> home;
    private View mine;

    @Before
    public void openMineTab() throws Exception {
        backend = StandIn.backend();
        StandIn.loggedIn();
        // The store is shared between tests, so an openId left by an earlier bind is removed here,
        // and the label must then read "绑定".
        backend.store.byId("13800000000").openId = null; // not bound to WeChat (another test may have bound it)
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.radioMe).performClick();
        // mine stays null if no MineFragment has been added, and text() then throws.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f.getView();
        StandIn.waitUntil(() -> text(R.id.statgeNotice_tv).length() > 0 && text(R.id.binding_tv).equals("绑定"));
    }

    @After
    public void close() {
        home.destroy();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCoinsStarsAndLevelNotice() throws Exception {
        // Seed user: 45 stars, so planet 1 is reached and planet 2 needs 150.
        StandIn.waitUntil(() -> text(R.id.phone_number_view).length() > 0);
        // The coin count must parse as an integer, so an empty or non-numeric label fails here.
        assertTrue(Integer.parseInt(text(R.id.Wa_currency)) > 0);
        assertEquals(backend.store.byId("13800000000").userName, text(R.id.userInfo_tv));
        // 150 stars needed for planet 2, minus the 45 the seed user has, leaves 105.
        assertEquals("再摘105颗星就到第2个星球啦", text(R.id.statgeNotice_tv));
        assertEquals(1, ((LinearLayout) mine.findViewById(R.id.image_view_ll)).getChildCount());

        mine.findViewById(R.id.shopp_carview).performClick();
        // Each getNextStartedActivity consumes the start it returns, so every card's check sees
        // only its own start.
        assertEquals(ShoppingMallActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.personal_cardivew).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.Security_Settings).performClick();
        Intent security = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SecuritySettingActivity.class.getName(), security.getComponent().getClassName());
        // The security screen gets the phone number exactly as the fragment displays it.
        assertEquals(text(R.id.phone_number_view), security.getStringExtra("phoneNumber"));
    }

    @Test
    public void bindsAndUnbindsWeChat() throws Exception {
        mine.findViewById(R.id.binding_carview).performClick();
        // Robolectric has no WeChat client installed, so the first tap only shows this toast. The
        // response below is then delivered by hand.
        assertEquals("您的设备未安装微信客户端！", ShadowToast.getTextOfLatestToast());

        // WeChat answers the bind request as its SDK does: an auth response sent to .wxapi.WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "bind1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The SDK sends the response to the WXEntryActivity of this package, so the started Intent
        // is taken from the application shadow.
        args.targetPkgName = "elvivan.ai";
        args.content = "weixin://sendresp?appid=wx";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, callback).setup();
        // The entry activity finishes once it has passed the code on, and only then is the backend
        // call checked.
        StandIn.waitUntil(() -> entry.get().isFinishing());
        // The code from the auth response reaches Login/UserBandWechat as the CODE parameter.
        assertEquals("bind1", backend.last("Login/UserBandWechat").get("CODE"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        entry.destroy();
        StandIn.waitUntil(() -> text(R.id.binding_tv).equals("解绑"));

        mine.findViewById(R.id.binding_carview).performClick();
        // Unbinding asks for confirmation in a dialog, and btnMain is the button that goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        StandIn.waitUntil(() -> text(R.id.binding_tv).equals("绑定"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }
}
