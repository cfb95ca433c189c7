/*
 * Robolectric tests for UserInfoActivity. They show the profile after the screen is recreated,
 * save an edited profile, unbind WeChat and then try to bind it again, and walk the coin tabs
 * (total, rule, monthly and daily detail). The @Before method logs in and keeps the token. call()
 * uses that token to reach the backend over HTTP at the URL in the elvivan.server system property.
 * After each test, close() destroys the screen, resets WXEntryActivity's type, and restores the
 * seeded profile so later tests read the same values. Every test must assign controller, because
 * close() destroys it unconditionally.
 */
package elvivan.ai.ui.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.adapter.DetailFragmentAdapter;
import elvivan.ai.model.LoginMoel;
import elvivan.ai.ui.MainActivityTest;
import elvivan.ai.wxapi.WXEntryActivity;
import java.io.InputStream;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** UserInfoActivity: edit the child's profile, bind or unbind WeChat, and coin achievements. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * Each test assigns this, and close() destroys it.
     */
    private ActivityController<UserInfoActivity> controller;
    /**
     * The token is appended to every call() request.
     */
    private String token;

    @Before
    public void login() throws Exception {
        token = StandIn.loggedIn().getToken();
    }

    @After
    public void close() throws Exception {
        controller.destroy();
        // The binding test sets the type to 1. Resetting it to 0 stops later tests from starting
        // in bind mode.
        WXEntryActivity.Companion.setWXType(0);
        // Put the seed profile back for the tests that read it later.
        call("User/Mp20UpdateKidInfo?userName=Lily&userEnName=Lily&gender=0&birthday=2017-05-20");
    }

    private void call(String endpointAndQuery) throws Exception {
        // endpointAndQuery must already contain '?', since the token is joined with '&'. The whole
        // body is read so the request has finished before the test continues.
        try (InputStream in = new URL(System.getProperty("elvivan.server") + "api/" + endpointAndQuery + "&token=" + token).openStream()) {
            in.readAllBytes();
        }
    }

    private static String text(View root, int id) {
        // The cast also covers EditText, which is a TextView, and the editable profile fields are
        // read through it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(UserInfoActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void profileIsShownAgainWhenTheScreenIsRecreated() throws Exception {
        controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        // recreate() replaces the activity, and controller.get() returns the new one. The wait
        // proves that the new instance loads the profile again.
        controller.recreate();
        StandIn.waitUntil(() -> "Lily".equals(text(controller.get(), R.id.userEnName_tv)));
    }

    @Test
    public void editsTheProfileAndUnbindsThenBindsWechat() throws Exception {
        // Binding first makes the screen open in its bound state, with the unbind label.
        call("Login/UserBandWechat?CODE=h16"); // as WXEntryActivity leaves a bound account
        controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity a = controller.get();
        Backend b = StandIn.backend();
        StandIn.waitUntil(() -> "解绑微信".equals(text(a, R.id.unbanduser_wchart)));
        assertEquals("Lily", text(a, R.id.userEnName_tv));
        // The shown user number must match the backend's stored record for the logged-in account.
        assertEquals(b.store.byId("13800000000").userNo, text(a, R.id.userNo_tv));

        EditText enName = a.findViewById(R.id.userEnName_tv);
        // Focusing an editable field is what reveals the save bar.
        enName.requestFocus();
        assertEquals(View.VISIBLE, a.findViewById(R.id.save_ll).getVisibility());
        enName.setText("Lucy");
        a.findViewById(R.id.save_btn).performClick();
        // tips_tv becoming visible marks the save as finished, so the recorded call can be read.
        StandIn.waitUntil(() -> a.findViewById(R.id.tips_tv).getVisibility() == View.VISIBLE);
        Backend.Call saved = b.last("User/Mp20UpdateKidInfo");
        assertEquals("Lucy", saved.get("userEnName"));
        // The unchanged birthday is still sent, so the save submits the whole profile and not just
        // the edited field.
        assertEquals("2017-05-20", saved.get("birthday"));
        assertEquals(View.GONE, a.findViewById(R.id.save_ll).getVisibility());

        a.findViewById(R.id.unbanduser_wchart).performClick();
        // btnMain confirms the unbind dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        StandIn.waitUntil(() -> "绑定微信".equals(text(a, R.id.unbanduser_wchart)));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("可绑定/解绑", ((TextView) a.findViewById(R.id.nikename_tv)).getHint().toString());

        // The second click now binds. The test environment has no WeChat client, so the screen
        // shows a toast and finishes, but it has already set the type to 1.
        a.findViewById(R.id.unbanduser_wchart).performClick();
        assertEquals("a later WeChat reply binds rather than logs in", 1, WXEntryActivity.Companion.getWXType());
        assertEquals("您的设备未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void coinAchievementsShowTotalRuleAndMonthlyDetail() throws Exception {
        // The extra key is spelled "postion" as the screen reads it; position 1 opens the coin
        // tab.
        controller = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("postion", 1)).setup();
        UserInfoActivity a = controller.get();
        StandIn.waitUntil(() -> a.findViewById(R.id.context_cont) != null && text(a, R.id.context_cont).length() > 0);
        int coin = Integer.parseInt(text(a, R.id.context_cont));
        // The text gives the coins still needed to reach the next multiple of 500. With 1300
        // coins, 1300 % 500 is 300, so 500f - 300 gives 200.0; the float arithmetic puts "200.0"
        // in the text.
        assertEquals("再获得Wa币" + (500f - coin % 500f) + "，小蝌蚪就升级了！", text(a, R.id.content_text));
        // The bottle image loads asynchronously after the count is shown.
        StandIn.waitUntil(() -> ((ImageView) a.findViewById(R.id.bottle_image)).getDrawable() != null); // waMoney/wa_img<n>.png

        ((RadioButton) a.findViewById(R.id.rule_radio)).setChecked(true);
        // The rule tab replaces the total view, so the test waits until context_cont is gone and
        // the rule image exists.
        StandIn.waitUntil(() -> a.findViewById(R.id.left_image_view) != null && a.findViewById(R.id.context_cont) == null);
        StandIn.waitUntil(() -> ((ImageView) a.findViewById(R.id.left_image_view)).getDrawable() != null); // waMoney/wa_money_rule.png

        ((RadioButton) a.findViewById(R.id.detail_btn)).setChecked(true);
        StandIn.waitUntil(() -> a.findViewById(R.id.bottle_image_lsit) != null
                && ((RecyclerView) a.findViewById(R.id.bottle_image_lsit)).getAdapter().getItemCount() > 0);
        // The detail tab repeats the same total that the first tab showed.
        assertEquals(String.valueOf(coin), text(a, R.id.context_cont_view));
        RecyclerView months = a.findViewById(R.id.bottle_image_lsit);
        DetailFragmentAdapter adapter = (DetailFragmentAdapter) months.getAdapter();
        int october = 0;
        while (adapter.getData().get(october).getYearmonth() != 202610) october++;
        View row = MainActivityTest.item(months, october);
        assertEquals("10月获得+500", text(row, R.id.obtain_wa_number));
        assertEquals("10月使用-300", text(row, R.id.consumption_wa_number));

        // use_card_btn asks for that month's daily detail, and the request must carry the row's
        // yearmonth.
        row.findViewById(R.id.use_card_btn).performClick();
        StandIn.waitUntil(() -> a.findViewById(R.id.other_ll).getVisibility() == View.VISIBLE);
        assertEquals("202610", StandIn.backend().last("User/Mp20CountUserCoin_monthday").get("yearmonth"));
        assertEquals("10月获得500", text(a, R.id.add_wa_tv));
        assertEquals("10月使用300", text(a, R.id.dec_wa_tv));
        RecyclerView days = a.findViewById(R.id.calendar_image_lsit);
        // One cell per day of the month, so 31 cells.
        assertEquals(31, days.getAdapter().getItemCount());
        // Cells are zero-based, so index 18 is the 19th day; the grid starts on the spent view.
        assertEquals("spent on the 19th", "300", text(MainActivityTest.item(days, 18), R.id.wa_number_tv));

        // huode_car_btn switches the grid to coins gained. The 5th then shows 300, and the 19th, a
        // spending day, shows 0.
        a.findViewById(R.id.huode_car_btn).performClick();
        assertEquals("gained on the 5th", "300", text(MainActivityTest.item(days, 4), R.id.wa_number_tv));
        assertEquals("0", text(MainActivityTest.item(days, 18), R.id.wa_number_tv));
    }
}
