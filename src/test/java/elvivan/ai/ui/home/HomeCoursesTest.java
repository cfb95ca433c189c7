/*
 * Drives the two course lists on the home tab for a user who owns books 1001 and 1002 but not
 * 1003. Both lists sit in reply_layout with one visible at a time, so shownList picks the visible
 * one and tile waits until a row with the given book name appears there. The tests tap tabs,
 * filters and tiles, then check the rows, the requests recorded by Backend, and the screens
 * started.
 */
package elvivan.ai.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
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

/** The course lists on the home tab: my courses, all courses by filter, buy QR code, opening a course. */
@RunWith(RobolectricTestRunner.class)
public class HomeCoursesTest {
    private Backend b;
    private ActivityController<HomeActivity> home;
    private HomeActivity a;
    private String end;

    @Before
    public void open() throws Exception {
        StandIn.loggedIn();
        // The returned value is the expiry text that my courses shows for bought books.
        end = StandIn.bought(1001, 1002); // 1003 stays unbought
        b = StandIn.backend();
        home = HomeTabsTest.openHome(null);
        a = home.get();
    }

    @After
    public void close() {
        // Home is paused, stopped and destroyed after every test, so one test's activity does not
        // outlive it.
        home.pause().stop().destroy();
    }

    /** The list of the course tab shown now (both lists live in reply_layout; one is hidden). */
    private RecyclerView shownList() {
        ViewGroup reply = a.findViewById(R.id.reply_layout);
        for (int i = 0; i < reply.getChildCount(); i++) {
            // Only the first visible child counts; the result is null when none is visible, and
            // find treats that as an empty list.
            if (reply.getChildAt(i).getVisibility() == View.VISIBLE) return reply.getChildAt(i).findViewById(R.id.home_list_view);
        }
        return null;
    }

    /** The tile of the shown list whose book name is the given one, once the list shows it. */
    private View tile(String name) throws Exception {
        // A one-slot array carries the found row out of the lambda, which can only use effectively
        // final locals.
        View[] found = new View[1];
        shadowOf(Looper.getMainLooper()).idle(); // a tab switch shows its list in a posted fragment transaction
        StandIn.waitUntil(() -> (found[0] = find(shownList(), name)) != null);
        return found[0];
    }

    private static View find(RecyclerView list, String name) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row may show its name in either of two text views; only a shown one is matched, so
            // a hidden copy of the name never counts.
            for (int id : new int[] {R.id.book_Name_tv, R.id.book_Name_tv_one}) {
                TextView t = row.findViewById(id);
                if (t.isShown() && name.contentEquals(t.getText())) return row;
            }
        }
        return null;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myCoursesAndAllCoursesByLevelOrSeries() throws Exception {
        View bear = tile("Little Bear's Day");
        assertTrue(text(bear, R.id.itemnfo_tv).contains("有效期至:" + end));
        tile("The Red Kite");
        tile("错题本");
        // The filter group is GONE on my courses and becomes VISIBLE only after switching to all
        // courses.
        assertEquals(View.GONE, a.findViewById(R.id.flow_radio_group).getVisibility());

        StandIn.tap(a.findViewById(R.id.dec_car_btn_two));
        assertEquals(View.VISIBLE, a.findViewById(R.id.flow_radio_group).getVisibility());
        assertEquals("已购买", text(tile("Little Bear's Day"), R.id.bought_tv)); // level 美幼课堂LK is checked first
        assertEquals(View.VISIBLE, tile("Little Bear's Day").findViewById(R.id.bought_view).getVisibility());
        // The first level lists exactly one book, the bought 1001.
        assertEquals(1, shownList().getAdapter().getItemCount());
        StandIn.tap(a.findViewById(R.id.radio_selected7));
        tile("Phonics Fun: Short a");
        assertEquals(1, shownList().getAdapter().getItemCount());
        // Choosing a series sends it as level2 with flag -1 to Mp20ReadBookLexile3, while choosing
        // a level sends it as level, as the two checks show.
        assertEquals("-1", b.last("Book/Mp20ReadBookLexile3").get("flag"));
        assertEquals("自然拼读", b.last("Book/Mp20ReadBookLexile3").get("level2"));
        StandIn.tap(a.findViewById(R.id.radio_selected1));
        tile("The Red Kite");
        assertEquals("分级精读L1", b.last("Book/Mp20ReadBookLexile3").get("level"));

        StandIn.tap(a.findViewById(R.id.huode_car_btn_one));
        assertEquals(View.GONE, a.findViewById(R.id.flow_radio_group).getVisibility());
        tile("Little Bear's Day");
    }

    @Test
    public void unboughtCourseShowsTheBuyQrCode() throws Exception {
        StandIn.tap(a.findViewById(R.id.dec_car_btn_two));
        tile("Little Bear's Day");
        StandIn.tap(a.findViewById(R.id.radio_selected2));
        View sea = tile("Sam and the Sea");
        // An unbought book hides its label with INVISIBLE but its marker view with GONE.
        assertEquals(View.INVISIBLE, sea.findViewById(R.id.bought_tv).getVisibility());
        assertEquals(View.GONE, sea.findViewById(R.id.bought_view).getVisibility());
        StandIn.tap(sea);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        ImageView img = qr.findViewById(R.id.qr_img);
        // The QR image loads after the dialog shows, so the wait is for its drawable, which must
        // come out square.
        StandIn.waitUntil(() -> img.getDrawable() != null); // the code image HomeActivity's Mp20ReadConfig2 named
        assertEquals("app_qrcode_buy", b.last("User/Mp20ReadConfig2").get("cfgIDStr"));
        assertEquals(img.getDrawable().getIntrinsicWidth(), img.getDrawable().getIntrinsicHeight());
        qr.findViewById(R.id.clos_img).performClick();
        assertFalse(qr.isShowing());
    }

    @Test
    public void boughtCourseOpensItsLessons() throws Exception {
        StandIn.tap(tile("Little Bear's Day"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("bookNo"));
        // Holds the last ChapterV2 call from before the course opens; the wait compares by
        // identity, so only a new call ends it.
        Backend.Call before = b.last("Book/Mp20ReadChapterV2");
        ActivityController<CurriculumActivity> course = Robolectric.buildActivity(CurriculumActivity.class, next).setup();
        StandIn.waitUntil(() -> b.last("Book/Mp20ReadChapterV2") != before);
        assertEquals("1001", b.last("Book/Mp20ReadChapterV2").get("bookNo"));
        course.pause().stop().destroy();

        // The notebook tiles in my courses open their own screens instead of CurriculumActivity.
        StandIn.tap(tile("错题本"));
        assertEquals(WrongQuestionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        StandIn.tap(tile("词汇本"));
        assertEquals(VocabularyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
