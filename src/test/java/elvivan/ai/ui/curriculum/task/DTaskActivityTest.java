/*
 * Robolectric tests of DTaskActivity, where a three-page text is read aloud page by page. start()
 * opens item 220 through ItemStart and waits for the page counter "1  /  3". It then taps the
 * start image. readAloud waits for the recording countdown, speaks through ItemStart.say and waits
 * until this page's upload is recorded and the rating shows. untilPage keeps the looper moving
 * until the counter changes. Star icons and tip images are checked by the resource ids their
 * drawables were created from.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.Backend;

/** Task D: read aloud page by page (seed: book 1001, unit 1, item 220, three pages). */
@RunWith(RobolectricTestRunner.class)
public class DTaskActivityTest {
    private Backend backend;
    /**
     * Set by start() and read by the text and star helpers, so start() must run first in every
     * test.
     */
    private DTaskActivity a;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        StandIn.loggedIn();
        ItemStart.device();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int star(int id) {
        // Resource id that the image's current drawable was created from, read through
        // Robolectric's shadow.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Waits for the prompt to end and the recorder to start, reads the page aloud, and waits for its stars. */
    private void readAloud(int page, String said) throws Exception {
        View countdown = a.findViewById(R.id.roundProgressBar2);
        // Polls for up to 50 steps of 100 ms, 5 s in all, for the countdown to show, which marks
        // the recorder as open.
        for (int i = 0; i < 50 && countdown.getVisibility() != View.VISIBLE; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, countdown.getVisibility());
        ItemStart.say(said);
        // Matching subItemNo to the page keeps an earlier page's upload from ending the wait.
        StandIn.waitUntil(() -> backend.last("Book/Mp20SubItemVoiceUpload") != null
                && String.valueOf(page).equals(backend.last("Book/Mp20SubItemVoiceUpload").get("subItemNo"))
                && a.findViewById(R.id.Rating_image_layout).getVisibility() == View.VISIBLE);
    }

    private ActivityController<DTaskActivity> start() throws Exception {
        Intent intent = ItemStart.open("220", 220);
        assertEquals(DTaskActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DTaskActivity> c = Robolectric.buildActivity(DTaskActivity.class, intent).setup();
        a = c.get();
        // The counter text has two spaces on each side of the slash.
        StandIn.waitUntil(() -> "1  /  3".equals(text(R.id.count_tv_t)));
        // The tap on the GIF image starts the first page's prompt.
        a.findViewById(R.id.gif_play_gifImageview).performClick();
        return c;
    }

    /** Lets sounds play on until the page counter shows the page. */
    private void untilPage(String counter) throws Exception {
        // The looper is advanced inside the condition, because prompts and playback only move
        // forward while it runs.
        StandIn.waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return counter.equals(text(R.id.count_tv_t)); });
    }

    @Test
    public void pagesAreReadWithStarsUntilTheFinalScore() throws Exception {
        ActivityController<DTaskActivity> c = start();
        readAloud(1, "Good morning, Mum!");
        assertEquals(R.mipmap.star1, star(R.id.start3));

        // After the child's own recording has played back, the next page comes.
        untilPage("2  /  3");
        readAloud(2, "I get up.");
        assertEquals("I get up at seven.", backend.last("Book/Mp20SubItemVoiceUpload").get("summary"));
        assertEquals(R.mipmap.star1, star(R.id.start2));
        // A partial reading fills start2 with star1 and start3 with star2. A full reading fills
        // start3 with star1.
        assertEquals(R.mipmap.star2, star(R.id.start3));

        untilPage("3  /  3");
        readAloud(3, "The sun is up.");

        // The last page ends the exercise: exit record and the score of the three pages (100 + 60 + 100) / 3.
        StandIn.waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return backend.last("Book/Mp20AIRecordExit") != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry) != null; });
        // (100 + 60 + 100) / 3 = 86.67 is sent as 86, so the fraction is dropped here.
        assertEquals("86", backend.last("Book/Mp20AIRecordExit").get("score"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("您的得分为:86", ((TextView) done.findViewById(R.id.tv_score)).getText().toString());

        done.findViewById(R.id.next_btn).performClick();
        StandIn.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // After the read-aloud, the next button opens BTaskActivity and finishes this screen.
        assertEquals(BTaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        c.destroy();
    }

    @Test
    public void aWeakReadingIsTriedAgainAsARepeat() throws Exception {
        // The earlier exit call is kept so the wait below can tell when a new one arrives.
        Backend.Call exit = backend.last("Book/Mp20AIRecordExit");
        ActivityController<DTaskActivity> c = start();
        readAloud(1, "Good");
        assertEquals(R.mipmap.star2, star(R.id.start2));
        // A weak reading shows the try_again tip and keeps the screen on page 1.
        assertEquals(R.mipmap.try_again, shadowOf(a.findViewById(R.id.gif_tip_icon).getBackground()).getCreatedFromResId());

        // The page's prompt plays again and the recorder reopens; the second reading goes up as a repeat (no 2).
        readAloud(1, "Good morning, Mum!");
        // The second reading of the same page is uploaded with no 2.
        assertEquals("2", backend.last("Book/Mp20SubItemVoiceUpload").get("no"));
        assertEquals(R.mipmap.star1, star(R.id.start3));
        untilPage("2  /  3");
        readAloud(2, "I get up at seven.");
        untilPage("3  /  3");
        readAloud(3, "The sun is up.");

        // A page read again counts once, with its last reading: three pages read well score 100.
        StandIn.waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return backend.last("Book/Mp20AIRecordExit") != exit
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry) != null; });
        assertEquals("您的得分为:100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_score)).getText().toString());
        // Nine stars for three pages shows the weak first reading's stars were replaced, not
        // added.
        assertEquals("9", backend.last("Book/Mp20AIRecordExit").get("star")); // 3 stars a page; the weak reading's star is not kept
        c.destroy();
    }

    /** A page read with no star twice in a row is left, and the next page comes. */
    @Test
    public void aPageMissedTwiceMovesOn() throws Exception {
        ActivityController<DTaskActivity> c = start();
        readAloud(1, "Banana");
        // A reading with no match shows the speak_up tip, not try_again.
        assertEquals(R.mipmap.speak_up, shadowOf(a.findViewById(R.id.gif_tip_icon).getBackground()).getCreatedFromResId());
        readAloud(1, "Banana");
        // After the second miss the screen goes on to page 2 without a third try.
        untilPage("2  /  3");
        c.destroy();
    }
}
