/*
 * Drives SystemSettingActivity under Robolectric in its two modes, signing in through StandIn
 * before each test. With no position extra, the screen lists the user's bought books, and a tap on
 * one starts CurriculumActivity. With a position extra, it shows a logout button guarded by a
 * confirmation dialog. Each test builds the screen through open so that close can destroy it, and
 * reads what the app sent from Backend's recorded calls.
 */
package elvivan.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import core.library.com.Utils.Cacher;
import elvivan.ai.LoginActivity;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.adapter.MyCoursesAdapter;
import elvivan.ai.ui.curriculum.CurriculumActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.Backend;

/** SystemSettingActivity: my courses grid, and log out from settings. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {
    /**
     * Set by open and destroyed in close; it stays null if a test fails before opening, hence the
     * null check there.
     */
    private ActivityController<SystemSettingActivity> controller;

    @Before
    public void login() throws Exception {
        // Runs before every test so the screen finds a signed-in user; the logout test later waits
        // for the cached token to become null.
        StandIn.loggedIn();
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();
    }

    private SystemSettingActivity open(Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist and are
        // shown before the test queries them.
        controller = Robolectric.buildActivity(SystemSettingActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void myCoursesListsTheBoughtBooksAndOpensOne() throws Exception {
        // Marks books 1001 and 1002 as bought, which is why the grid must end up with exactly two
        // entries.
        StandIn.bought(1001, 1002);
        // MainActivity's "my course" button passes no position.
        SystemSettingActivity a = open(new Intent());
        Backend b = StandIn.backend();
        RecyclerView grid = a.findViewById(R.id.mycourse_lsit);
        TextView name = a.findViewById(R.id.userName_tv);
        // The grid and the user name both arrive asynchronously, so the wait ends only once each
        // is filled.
        StandIn.waitUntil(() -> grid.getAdapter().getItemCount() > 0 && name.length() > 0);
        // With no position passed, the book-list request must carry textbookNo "-1".
        assertEquals("-1", b.last("Book/Mp20ReadMyBook").get("textbookNo"));
        assertEquals(b.store.byId("13800000000").userName, name.getText().toString());
        // The share_btn view serves as the logout button and is hidden in this mode.
        assertEquals(View.GONE, a.findViewById(R.id.share_btn).getVisibility());
        MyCoursesAdapter adapter = (MyCoursesAdapter) grid.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Row 1 is the second book: its caption must equal that entry's rights note, and the tap
        // must pass that entry's bookNo to CurriculumActivity.
        View row = MainActivityTest.item(grid, 1);
        assertEquals(adapter.getData().get(1).getRightsNote(), ((TextView) row.findViewById(R.id.textview_tv)).getText().toString());
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(adapter.getData().get(1).getBookNo(), next.getStringExtra("bookNo"));
    }

    @Test
    public void logoutAsksFirstThenSignsOutToLogin() throws Exception {
        // A "postion" extra of 3 puts the screen in the mode where share_btn is shown with the
        // logout label.
        SystemSettingActivity a = open(new Intent().putExtra("postion", 3));
        TextView logout = a.findViewById(R.id.share_btn);
        assertEquals(View.VISIBLE, logout.getVisibility());
        assertEquals("退出登录", logout.getText().toString());

        Backend b = StandIn.backend();
        // Counts the calls made so far, so that only calls made after the cancel are scanned
        // below.
        int before = b.calls.size();
        logout.performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("确认退出吗？", ((TextView) tips.findViewById(R.id.txtMessage)).getText().toString());
        tips.findViewById(R.id.btnSecond).performClick();
        // btnSecond cancels. waitUntil is still called, with a condition that is already true,
        // before the calls since the cancel are searched for a logout request.
        StandIn.waitUntil(() -> true);
        assertTrue("cancel keeps the user signed in", b.calls.subList(before, b.calls.size()).stream()
                .noneMatch(c -> c.endpoint.equals("Login/UserLogout")));

        logout.performClick();
        // btnMain confirms. Success shows as the cached token becoming null, after which
        // LoginActivity is started and the settings screen is finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        StandIn.waitUntil(() -> Cacher.get("token") == null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
