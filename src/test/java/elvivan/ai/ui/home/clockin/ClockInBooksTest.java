/*
 * Robolectric tests for the home screen's clock-in tab, the book hub it opens, and the
 * leaderboard. Before each test, StandIn.loggedIn runs so every screen opens for a signed-in user.
 * Each test builds real activities with ActivityController, clicks views, and polls with
 * StandIn.waitUntil until the lists that load in the background have rows. It then reads those
 * rows through the Screens helpers and checks the intents each click starts. The leaderboard test
 * also checks the rankTypeNo parameter that the rank endpoint last received when a banner page
 * changes.
 */
package elvivan.ai.ui.home.clockin;

import static elvivan.ai.ui.home.clockin.Screens.count;
import static elvivan.ai.ui.home.clockin.Screens.pull;
import static elvivan.ai.ui.home.clockin.Screens.row;
import static elvivan.ai.ui.home.clockin.Screens.sent;
import static elvivan.ai.ui.home.clockin.Screens.text;
import static elvivan.ai.ui.home.clockin.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.kelin.banner.view.BannerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.home.HomeActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.Backend;

/** Tab 1 of the home screen: the books open for clock-in, a book's hub, and the leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class ClockInBooksTest {
    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
    }

    /** The clock-in tab lists the books; tapping one opens its hub with bookNo and buyFlag. */
    @Test
    public void listsTheBooksAndOpensOne() throws Exception {
        // Only 1001 and 1002 are bought. Further down, the test expects the third row to act as an
        // unbought book: its back_tow is hidden and its click carries buyFlag 0.
        StandIn.bought(1001, 1002); // 1003 stays unbought
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        // radioInfo switches to the clock-in tab, which is what fills clock_ine_list.
        home.findViewById(R.id.radioInfo).performClick();
        RecyclerView list = home.findViewById(R.id.clock_ine_list);
        // The rows are bound after an asynchronous load, so the test polls for all four before
        // reading any; reading at once would find an empty list.
        StandIn.waitUntil(() -> count(list) == 4);
        assertEquals("Little Bear's Day", text(row(list, 0), R.id.classname));
        assertEquals("精读写作L2", text(row(list, 2), R.id.dat_data));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.back_tow).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.back_tow).getVisibility());
        // This drops intents started during setup, so the next getNextStartedActivity returns the
        // one from this click.
        shadowOf(home).clearNextStartedActivities();
        row(list, 1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GotoClockinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002, next.getIntExtra("bookNo", 0));
        assertEquals(1, next.getIntExtra("buyFlag", 0));
        // No second clear is needed, because getNextStartedActivity removed the previous intent.
        // The default of -1 makes a missing extra fail instead of passing as 0.
        row(list, 2).performClick();
        assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("buyFlag", -1));
        c.destroy();
    }

    /** The hub shows the book, this book's diary and its ranking tab. */
    @Test
    public void hubShowsBookDiaryAndRanking() throws Exception {
        // These are the same two extras the list passes when a bought book is tapped.
        Intent i = new Intent().putExtra("bookNo", 1001).putExtra("buyFlag", 1);
        ActivityController<GotoClockinActivity> c = Robolectric.buildActivity(GotoClockinActivity.class, i).setup();
        GotoClockinActivity hub = c.get();
        View tabs = hub.findViewById(R.id.content_fragment);
        // The header and the diary tab load separately, so the test waits for both: the book name
        // in the header and at least four diary rows.
        StandIn.waitUntil(() -> "Little Bear's Day".equals(text(hub.getWindow().getDecorView(), R.id.book_Name_tv))
                && tabs.findViewById(R.id.drary_list_view) != null && count(tabs.findViewById(R.id.drary_list_view)) >= 4);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.jumpAttendclass_view).getVisibility());
        RecyclerView diary = tabs.findViewById(R.id.drary_list_view);
        // Every diary row names the same book, so the diary holds only this book's entries.
        for (String book : texts(diary, R.id.bookName_view)) assertEquals("Little Bear's Day", book);
        // clock_car_two swaps the tab content to the ranking list, which is why the list is looked
        // up again on every poll.
        hub.findViewById(R.id.clock_car_two).performClick();
        StandIn.waitUntil(() -> tabs.findViewById(R.id.ranking_view_list) != null && count(tabs.findViewById(R.id.ranking_view_list)) > 0);
        assertTrue(names(tabs.findViewById(R.id.ranking_view_list)).contains("Tom"));

        // A refresh that does not reach the server lets go of the pull, so the next pull asks again.
        String ranks = "Clock/Mp20ReadClockInRank_page";
        Backend b = StandIn.backend();
        // While the block runs, the rank endpoint's handler throws, so every refresh in it fails
        // at the server.
        StandIn.answering(ranks, x -> { throw new IllegalStateException("server down"); }, () -> {
            View pullable = hub.findViewById(R.id.smart_refash);
            // The count from before the pull lets the first wait see the failing request as an
            // increase.
            int asked = b.count(ranks);
            pull(pullable, 600);
            StandIn.waitUntil(() -> b.count(ranks) > asked);
            int failed = b.count(ranks);
            // The test keeps pulling until one more request arrives. If a failed refresh left the
            // pull stuck, no new request would go out and this wait would not end.
            StandIn.waitUntil(() -> {
                pull(pullable, 600);
                return b.count(ranks) > failed;
            });
        });
        c.destroy();
    }

    /** The leaderboard from the books tab, in its three kinds (banner pages 0, 1, 2). */
    @Test
    public void leaderboardInThreeKinds() throws Exception {
        ActivityController<HomeActivity> h = Robolectric.buildActivity(HomeActivity.class).setup();
        h.get().findViewById(R.id.radioInfo).performClick();
        StandIn.waitUntil(() -> h.get().findViewById(R.id.rank_list) != null);
        shadowOf(h.get()).clearNextStartedActivities();
        // The started intent is then used to build RankingActivity, so whatever extras the tab
        // passes reach it.
        h.get().findViewById(R.id.rank_list).performClick();
        Intent next = shadowOf(h.get()).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RankingActivity> c = Robolectric.buildActivity(RankingActivity.class, next).setup();
        RecyclerView list = c.get().findViewById(R.id.ranking_view_list);
        BannerView kinds = c.get().findViewById(R.id.vp_view_pager);
        // Banner page 0 is the default kind, the total of clock-ins.
        StandIn.waitUntil(() -> names(list).contains("Leo"));             // clock-ins in total: Leo has one
        kinds.setCurrentItem(1);
        // shown() makes the absence check wait for bound rows; an empty list would pass the check
        // without proving anything.
        StandIn.waitUntil(() -> shown(list) && !names(list).contains("Leo")); // days in a row: Leo's was 3 days ago
        // The rankTypeNo sent equals the banner page index, so page 1 sends "1".
        assertEquals("1", sent("Clock/Mp20ReadClockInRank_page", "rankTypeNo"));
        kinds.setCurrentItem(2);
        // The test waits for the request for page 2 before reading the list, so rows left over
        // from page 1 are not taken as the answer.
        StandIn.waitUntil(() -> "2".equals(sent("Clock/Mp20ReadClockInRank_page", "rankTypeNo")));
        StandIn.waitUntil(() -> shown(list) && names(list).contains("Amy") && !names(list).contains("Leo")); // likes received
        // The test expects gone_img to be visible on the top row of the likes ranking.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.gone_img).getVisibility());
        c.destroy();
        h.destroy();
    }

    /** Rows are on screen and every one of them could be read. */
    private static boolean shown(RecyclerView list) {
        // names() only returns as many entries as count() while every row yields a readable name,
        // so the check stays false until all rows are bound.
        return count(list) > 0 && names(list).size() == count(list);
    }

    /**
     * Reads the userDispName_v text of each row in the list.
     */
    private static List<String> names(RecyclerView list) {
        return texts(list, R.id.userDispName_v);
    }
}
