/*
 * Follows a lesson from the course grid into WebViewActivity and back. The test opens course 1001
 * through CurriculumActivityTest's helpers and taps row 7 of chapter row 0, module row 0. It
 * builds WebViewActivity from the exact intent CurriculumActivity started, then checks the title,
 * the landscape orientation and the loaded URL. It then destroys the web screen and resumes the
 * course, expecting a fresh item-list request and the visited item's medal.
 */
package elvivan.ai.ui;

import static elvivan.ai.ui.curriculum.CurriculumActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.curriculum.CurriculumActivity;
import elvivan.ai.ui.curriculum.CurriculumActivityTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import standin.Backend;

/** A third-party lesson (media type 7) opens its page in the web screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = CurriculumActivityTest.SCREEN)
public class WebViewActivityTest {
    /**
     * Both controllers live for the whole test; close tears down web before course, and each is
     * null-checked because a test can fail before either is built.
     */
    private ActivityController<CurriculumActivity> course;
    private ActivityController<WebViewActivity> web;

    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
    }

    @After
    public void close() {
        if (web != null) web.pause().stop().destroy();
        if (course != null) course.pause().stop().destroy();
    }

    @Test
    public void opensTheLessonPage() throws Exception {
        course = CurriculumActivityTest.open("1001");
        CurriculumActivityTest.show(course.get(), 0, 0);
        RecyclerView items = course.get().findViewById(R.id.book_list);
        row(items, 7).performClick(); // "Bear's Picture Book"
        // The lesson page is started asynchronously, so the test peeks until an intent is queued
        // and only then takes it.
        StandIn.waitUntil(() -> shadowOf(course.get()).peekNextStartedActivity() != null);
        Intent page = shadowOf(course.get()).getNextStartedActivity();

        // Building the screen from the very intent CurriculumActivity started checks that its
        // extras are enough to show the page.
        web = Robolectric.buildActivity(WebViewActivity.class, page).setup();
        WebViewActivity a = web.get();
        // The title joins the course name and the chapter name with no separator.
        assertEquals("Little BearUnit 1 Good Morning", ((TextView) a.findViewById(R.id.basetitle_tv)).getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(page.getStringExtra("url"), url);
        // StandIn.fetch reads the same URL, confirming that the loaded address serves the lesson's
        // page.
        assertTrue(StandIn.fetch(url).contains("Little Bear's Picture Book")); // the page it loads is there

        // Back on the course, the grid reloads and the opened lesson shows its medal.
        Backend b = StandIn.backend();
        // Keeps the latest item-list request; the wait below compares by reference, so any newer
        // call counts as a reload.
        Backend.Call before = b.last("Book/Mp20ReadItemV2");
        web.pause().stop().destroy();
        // Cleared so that close does not destroy the web screen a second time.
        web = null;
        // Pausing and resuming replays the course screen's return to the foreground, after which a
        // new item-list request is expected.
        course.pause().resume();
        StandIn.waitUntil(() -> b.last("Book/Mp20ReadItemV2") != before);
        StandIn.waitUntil(() -> row(items, 7).findViewById(R.id.jiang_icon_one).getVisibility() == View.VISIBLE);
    }
}
