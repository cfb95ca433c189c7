/*
 * Runs HomeActivity under Robolectric: login through to the tabs and two back presses to leave,
 * the banner and its empty reply, recreation, the pop-up ad with its opt-out box, and the shortcut
 * buttons. Each test keeps its controller in home so close() tears it down after the test,
 * including a controller reassigned mid-test. A non-null "userinfo" in Cacher marks the end of the
 * user request that goes with the ad check, and resumeAndWait() clears that key to wait for the
 * next such request.
 */
package elvivan.ai.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.youth.banner.Banner;
import core.library.com.Utils.Cacher;
import elvivan.ai.LoginActivity;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.WebViewActivity;
import elvivan.ai.ui.curriculum.task.SharActivity;
import elvivan.ai.ui.home.clockin.GotoClockinActivity;
import elvivan.ai.ui.home.fragment.HomeListFragment;
import java.net.URL;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** The home screen's tabs, banner, pop-up ad and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Null until a test opens home; tests that reopen it assign the new controller here so close()
     * destroys that one.
     */
    private ActivityController<HomeActivity> home;

    @After
    public void close() {
        // The null check covers a test that failed before home was opened.
        if (home != null) home.pause().stop().destroy();
    }

    /** Opens home as LoginActivity does after a login, and waits for the pop-up ad check. */
    static ActivityController<HomeActivity> openHome(Intent intent) throws Exception {
        // Called for the backend it prepares; the returned Backend is not needed here.
        StandIn.backend();
        // A null intent is allowed: Robolectric then builds a default one.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        StandIn.waitUntil(() -> Cacher.get("userinfo") != null);
        return c;
    }

    /**
     * Logging in finishes the login screen and starts home, whose "me" tab and clock-in swipe move
     * the pager and radio buttons together; the first back press only warns, the second finishes.
     */
    @Test
    public void loginScreenLeadsToTheTabsAndBackTwiceLeaves() throws Exception {
        StandIn.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_userid)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edt_userPass)).setText("123456");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes after a successful login; the intent it started is then used
        // to open home.
        StandIn.waitUntil(login::isFinishing);
        home = openHome(shadowOf(login).getNextStartedActivity());
        HomeActivity a = home.get();
        assertEquals("WalaWala原版精读", ((TextView) a.findViewById(R.id.basetitle_tv)).getText().toString());
        ViewPager pager = a.findViewById(R.id.viewPager);
        a.findViewById(R.id.radioMe).performClick();
        // The "me" button selects page 2, the third tab.
        assertEquals(2, pager.getCurrentItem());
        // The tab's name field fills in only after the user data arrives, so the test waits for
        // it.
        StandIn.waitUntil(() -> "Lily".equals(((TextView) a.findViewById(R.id.userInfo_tv)).getText().toString()));
        pager.setCurrentItem(1); // a swipe to the clock-in tab checks its button
        assertTrue(((RadioButton) a.findViewById(R.id.radioInfo)).isChecked());
        a.onBackPressed();
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        // After the first press the activity is still alive; only the second press finishes it.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /**
     * The banner shows two pages and opening the first starts a portrait WebViewActivity on
     * banner1.html; a reply without a list still builds an adapter, with no pages.
     */
    @Test
    public void bannerShowsAndOpensItsPage() throws Exception {
        StandIn.loggedIn();
        home = openHome(null);
        HomeActivity a = home.get();
        Banner<?, ?> banner = a.findViewById(R.id.banner_view);
        // The ViewPager2's first child is its inner RecyclerView, whose children are the page
        // views.
        ViewGroup pages = (ViewGroup) banner.getViewPager2().getChildAt(0);
        StandIn.waitUntil(() -> banner.getRealCount() == 2 && pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(System.getProperty("elvivan.server") + "files/home/banner1.html", next.getStringExtra("url"));
        // The default is true, so false proves the extra was set to false.
        assertFalse(next.getBooleanExtra("screenIsHorizontal", true));

        // A reply without a list shows an empty banner.
        home.pause().stop().destroy();
        // The reassigned controller is destroyed by close(); Backend.ok() carries no list.
        StandIn.answering("Book/Mp20ReadViewpager", c -> Backend.ok(), () -> {
            home = openHome(null);
            Banner<?, ?> empty = home.get().findViewById(R.id.banner_view);
            StandIn.waitUntil(() -> empty.getAdapter() != null);
            assertEquals(0, empty.getRealCount());
        });
    }

    @Test
    public void homeIsShownAgainWhenRecreated() throws Exception {
        StandIn.loggedIn();
        home = openHome(null);
        home.recreate();
        StandIn.waitUntil(() -> home.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeListFragment
                && f.isVisible() && ((RecyclerView) f.getView().findViewById(R.id.home_list_view)).getAdapter().getItemCount() > 0));
    }

    @Test
    public void popUpAdOpensItsPageAndDontShowAgainHolds() throws Exception {
        String token = StandIn.loggedIn().getToken();
        Backend b = StandIn.backend();
        // The last call object is kept so the wait below spots a new call by reference.
        Backend.Call before = b.last("User/Mp20UserNotAdFlagSet");
        try {
            home = openHome(null);
            HomeActivity a = home.get();
            // The clock-in tab may cache userinfo first: wait for the ad itself.
            StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tit_bg_view) != null);
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            ad.findViewById(R.id.tit_bg_view).performClick();
            assertFalse(ad.isShowing());
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(System.getProperty("elvivan.server") + "files/home/ad.html", next.getStringExtra("url"));

            // A resume checks the ad again, so a different dialog shows.
            Dialog again = resumeAndWait();
            assertNotSame(ad, again);
            ((CheckBox) again.findViewById(R.id.chect_box)).setChecked(true);
            again.findViewById(R.id.clos_dialig).performClick();
            assertFalse(again.isShowing());
            StandIn.waitUntil(() -> b.last("User/Mp20UserNotAdFlagSet") != before);
            assertEquals("201", b.last("User/Mp20UserNotAdFlagSet").get("adNo"));
            assertEquals("1", b.last("User/Mp20UserNotAdFlagSet").get("notAdFlag"));
            // Once opted out, the resume shows no new dialog, so the latest is still the one
            // closed.
            assertSame(again, resumeAndWait());
        } finally {
            // The finally block sets the flag back to 0 on the server, so later tests see the ad
            // again.
            new URL(System.getProperty("elvivan.server") + "api/User/Mp20UserNotAdFlagSet?adNo=201&notAdFlag=0&token=" + token)
                    .openStream().close();
        }
    }

    private Dialog resumeAndWait() throws Exception {
        // Clearing the key makes the wait below pass only after the resume has fetched the user
        // data again; otherwise it would pass at once.
        Cacher.set("userinfo", null);
        home.pause().resume();
        StandIn.waitUntil(() -> Cacher.get("userinfo") != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        StandIn.loggedIn();
        home = openHome(null);
        HomeActivity a = home.get();
        assertEquals(LevelTestActivity.class.getName(), tap(a, R.id.level_test).getComponent().getClassName());
        a.findViewById(R.id.dec_car_btn_two).performClick();
        assertEquals(VocabularyActivity.class.getName(), tap(a, R.id.radio_selected10).getComponent().getClassName());
        Intent clock = tap(a, R.id.FanRead);
        assertEquals(GotoClockinActivity.class.getName(), clock.getComponent().getClassName());
        // The defaults are 0, so a missing extra fails both checks.
        assertEquals(9920, clock.getIntExtra("bookNo", 0));
        assertEquals(1, clock.getIntExtra("buyFlag", 0));
        Intent share = tap(a, R.id.shar_view_img);
        assertEquals(SharActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("分享有奖", share.getStringExtra("title_key"));

        Backend b = StandIn.backend();
        Backend.Call before = b.last("Clock/Mp20ReadClockIn_page");
        a.findViewById(R.id.classmate_circle).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(((RadioButton) a.findViewById(R.id.radioInfo)).isChecked());
        // The feed's page request proves the tab loaded its list, not just that it switched.
        StandIn.waitUntil(() -> b.last("Clock/Mp20ReadClockIn_page") != before);
        assertTrue(a.findViewById(R.id.wechat_moments_list).isShown());
    }

    /**
     * No wait: only for clicks that start their screen at once, since getNextStartedActivity
     * returns null otherwise.
     */
    private static Intent tap(HomeActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }
}
