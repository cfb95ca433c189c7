/*
 * Works the classmates' clock-in feed in HomeActivity's tab 1: browsing and narrowing by author,
 * liking and commenting, making and sharing a poster, deleting one's own post, and playing voice
 * and video posts. Every test calls openFeed() before reading feed, since that builds home,
 * switches to the tab and its feed panel, and waits for rows. Rows are found by their note text
 * through the Screens helpers, so posts added by clockIn() before the feed opens do not shift what
 * a test reads. clockIn() posts straight to the server's upload route with the cached token.
 */
package elvivan.ai.ui.home.clockin;

import static elvivan.ai.ui.home.clockin.Screens.count;
import static elvivan.ai.ui.home.clockin.Screens.pull;
import static elvivan.ai.ui.home.clockin.Screens.row;
import static elvivan.ai.ui.home.clockin.Screens.sent;
import static elvivan.ai.ui.home.clockin.Screens.text;
import static elvivan.ai.ui.home.clockin.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import core.library.com.Utils.Cacher;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.FullScreenActivity;
import elvivan.ai.ui.home.HomeActivity;
import elvivan.ai.utils.IntentParmsUtils;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Tab 1, "同学圈": the classmates' clock-in feed and what a row lets one do. */
@RunWith(RobolectricTestRunner.class)
public class ClassmatesFeedTest {
    private ActivityController<HomeActivity> home;
    /**
     * The feed list that openFeed() finds; the row helpers all read it.
     */
    private RecyclerView feed;

    @Before
    public void login() throws Exception {
        StandIn.loggedIn(); // as a phone login leaves it: the phone is the cached user number
        StandIn.bought(1001); // clockIn() posts to book 1001
    }

    @After
    public void close() {
        // Destroy alone, straight from whatever state the test left.
        if (home != null) home.destroy();
    }

    private void openFeed() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.radioInfo).performClick();
        // The feed panel is chosen with clock_car_btn_two after switching to the tab.
        home.get().findViewById(R.id.clock_car_btn_two).performClick();
        // The list view appears only once the tab's content is inflated, so it is looked up after
        // the wait.
        StandIn.waitUntil(() -> home.get().findViewById(R.id.wechat_moments_list) != null);
        feed = home.get().findViewById(R.id.wechat_moments_list);
        StandIn.waitUntil(() -> count(feed) > 0);
    }

    /** The row whose note reads so, laid out. */
    private View post(String note) throws Exception {
        // Waits for the note, then looks the position up again for row(), which lays the row out.
        StandIn.waitUntil(() -> position(note) >= 0);
        return row(feed, position(note));
    }

    private int position(String note) {
        // -1 when no row shows the note; post() and the delete test wait on that.
        return texts(feed, R.id.mediaNote).indexOf(note);
    }

    private Set<String> authors() {
        // A set drops repeated names, so equals() checks exactly which authors appear.
        return new HashSet<>(texts(feed, R.id.friends_circle_item_name_tv));
    }

    /** Everyone's posts, more on pulling up; my avatar narrows to mine, a classmate's to theirs, pulling down to everyone's again. */
    @Test
    public void browseAllMineAndOneUsers() throws Exception {
        openFeed();
        View pullable = home.get().findViewById(R.id.smart_layout);
        // At most 100 scrolls of 2000 px, so a list that keeps growing cannot loop forever.
        for (int i = 0; i < 100 && feed.canScrollVertically(1); i++) feed.scrollBy(0, 2000); // to the end of the list
        // A negative distance pulls up to load more; a positive one pulls down to refresh.
        pull(pullable, -600); // load more: the older posts follow
        // pageNo 2 in the page request shows the second page was asked for.
        StandIn.waitUntil(() -> "2".equals(sent("Clock/Mp20ReadClockIn_page", "pageNo")));
        StandIn.waitUntil(() -> authors().containsAll(List.of("Tom", "Amy", "Leo", "Lily")));
        // The user name is looked up by the phone number the login cached.
        String me = StandIn.backend().store.byId("13800000000").userName;
        assertEquals(me, text(home.get().getWindow().getDecorView(), R.id.nike_name_view));
        home.get().findViewById(R.id.heard_view).performClick();
        StandIn.waitUntil(() -> authors().equals(Set.of(me)));
        feed.scrollToPosition(0);
        // Refresh is pulled only once the list is at its top, which this wait ensures.
        StandIn.waitUntil(() -> !feed.canScrollVertically(-1));
        pull(pullable, 600); // refresh: everyone's again
        post("Day 3!").findViewById(R.id.avatar_view).performClick(); // Tom's
        StandIn.waitUntil(() -> authors().equals(Set.of("Tom")));
    }

    /** Like and unlike a post, comment on it, and read all its comments ("更多"). */
    @Test
    public void likeUnlikeCommentAndMore() throws Exception {
        openFeed();
        String kite = "My red kite picture.";
        // The count before liking; a like adds one and the unlike takes it back.
        int likes = Integer.parseInt(text(post(kite), R.id.likeNum_tv));
        post(kite).findViewById(R.id.praise_ll).performClick();
        // The row is looked up afresh in each check, since the list rebinds rows as the count
        // changes.
        StandIn.waitUntil(() -> text(row(feed, position(kite)), R.id.likeNum_tv).equals(String.valueOf(likes + 1)));
        // The likers line must now include the logged-in user's name.
        assertTrue(text(post(kite), R.id.prove_view).contains("Lily"));
        post(kite).findViewById(R.id.praise_ll).performClick();
        StandIn.waitUntil(() -> text(row(feed, position(kite)), R.id.likeNum_tv).equals(String.valueOf(likes)));
        assertFalse(text(post(kite), R.id.prove_view).contains("Lily"));

        post(kite).findViewById(R.id.comment_ll_view).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtMessage)).setText("What a kite!");
        d.findViewById(R.id.comfirm_btn).performClick();
        StandIn.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        ViewGroup comments = post(kite).findViewById(R.id.comment_ll);
        // The last child of the comment list is the "更多" row.
        TextView more = (TextView) comments.getChildAt(comments.getChildCount() - 1).findViewById(R.id.comment_item_view);
        assertEquals("更多", more.getText().toString());
        ((View) more.getParent()).performClick();
        StandIn.waitUntil(() -> commentTexts(comments).contains("Lily:What a kite!"));
        assertTrue(commentTexts(comments).contains("Tom:Nice kite!"));
    }

    /**
     * One comment per line, so contains() can match a single comment.
     */
    private static String commentTexts(ViewGroup comments) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < comments.getChildCount(); i++) {
            s.append(((TextView) comments.getChildAt(i).findViewById(R.id.comment_item_view)).getText()).append('\n');
        }
        return s.toString();
    }

    /** "生成图片" draws the post as a poster and shows it full screen; sharing goes to WeChat. */
    @Test
    public void posterFullScreenAndShare() throws Exception {
        openFeed();
        // Clears intents queued earlier, so the next one is the poster's.
        shadowOf(home.get()).clearNextStartedActivities();
        post("Good morning, Mum!").findViewById(R.id.generate_tv).performClick();
        StandIn.waitUntil(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent shown = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), shown.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<String> poster = (ArrayList<String>) shown.getSerializableExtra("data");
        // The poster is a file on disk; its path is the first entry of "data".
        assertTrue(new File(poster.get(0)).length() > 0);
        // Making the poster asked the QR config for this post's record number.
        assertNotNull(sent("Book/Mp20GetQrcodeConfig", "clockInRecNo"));
        ActivityController<FullScreenActivity> full = Robolectric.buildActivity(FullScreenActivity.class, shown).setup();
        // The full-screen page's first content child is its ViewPager, here with one page.
        ViewPager gallery = (ViewPager) ((ViewGroup) full.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, gallery.getAdapter().getCount());
        full.destroy();

        post("Good morning, Mum!").findViewById(R.id.share_ll_vieww).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_fries).performClick();
        // This class never installs WeChat, so sharing ends in the not-installed toast.
        StandIn.waitUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A post whose picture cannot be downloaded still makes a poster, without that picture. */
    @Test
    public void posterOfAPostWhosePictureIsGone() throws Exception {
        // Posts a clock-in whose picture file is missing, then expects a poster anyway.
        clockIn(3, "files/clock/gone.png", "My picture is gone.");
        openFeed();
        shadowOf(home.get()).clearNextStartedActivities();
        post("My picture is gone.").findViewById(R.id.generate_tv).performClick();
        StandIn.waitUntil(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        assertEquals(FullScreenActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** My own post has a delete button; confirming removes it from the feed and the server. */
    @Test
    public void deleteMyOwnPost() throws Exception {
        clockIn(3, "files/clock/photo1.png", "Delete me, please.");
        openFeed();
        // Other users' posts keep the button INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, post("Day 3!").findViewById(R.id.delete_tv).getVisibility()); // Tom's
        View mine = post("Delete me, please.");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.delete_tv).getVisibility());
        mine.findViewById(R.id.delete_tv).performClick();
        // btnMain confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        StandIn.waitUntil(() -> position("Delete me, please.") < 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        home.get().findViewById(R.id.heard_view).performClick(); // a fresh read of my posts
        String me = StandIn.backend().store.byId("13800000000").userName;
        // The server's answer for my posts must come back before checking the deleted note is
        // gone.
        StandIn.waitUntil(() -> authors().equals(Set.of(me)));
        assertTrue(position("Delete me, please.") < 0);
    }

    /** A voice post plays and pauses; a video post plays in its row. */
    @Test
    public void playAudioAndVideo() throws Exception {
        String root = System.getProperty("elvivan.server");
        // The voice file reports 4000 ms and the video 6000 ms, each keyed by its exact URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root + "files/clock/voice-tom.wav"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root + "files/clock/clip.mp4"), new ShadowMediaPlayer.MediaInfo(6000, 0));
        clockIn(5, "files/clock/clip.mp4", "My video clock-in.");
        openFeed();
        View voice = post("Reading aloud: Unit 2.");
        voice.findViewById(R.id.play_view).performClick();
        // The progress bar's maximum takes the voice's 4000 ms once playback starts.
        StandIn.waitUntil(() -> ((ProgressBar) voice.findViewById(R.id.prog_view)).getMax() == 4000);
        CardView card = voice.findViewById(R.id.music_layout);
        // Grey while playing; the next click pauses and turns the card green.
        assertEquals(0xFFB6B6B6, card.getCardBackgroundColor().getDefaultColor()); // playing
        voice.findViewById(R.id.play_view).performClick();
        assertEquals(0xFF8EC31F, card.getCardBackgroundColor().getDefaultColor()); // paused

        View video = post("My video clock-in.");
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_play_view).getVisibility());
        video.findViewById(R.id.cover_image_play).performClick();
        // The cover hides once the video plays in its row.
        StandIn.waitUntil(() -> video.findViewById(R.id.cover_image).getVisibility() == View.GONE);
    }

    /** A clock-in of the logged-in user made straight at the stand-in (what the upload screens send). */
    private static void clockIn(int media, String file, String note) throws Exception {
        // Only the note is URL-encoded; the file name goes in as it is.
        String url = System.getProperty("elvivan.server") + "api/Clock/Mp20ClockInUpload?bookNo=1001&mediaTypeNo=" + media
                + "&fileName=" + file + "&mediaNote=" + URLEncoder.encode(note, StandardCharsets.UTF_8)
                + "&token=" + Cacher.get(IntentParmsUtils.INSTANCE.getTOKEN_KEY());
        try (InputStream in = new URL(url).openStream()) {
            // The reply must carry retCode 0, or the test stops here.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"retCode\":0"));
        }
    }
}
