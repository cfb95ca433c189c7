/*
 * Robolectric tests of CTaskActivity, the AI-teacher class for item 200. start() opens the item
 * through ItemStart and confirms it routes to this activity. It then waits for the AiReadBookFlow
 * call and a non-empty slide list. play() advances the main looper to stand for video time,
 * chooseTheBear answers the choice question, and ItemStart.say gives a spoken answer. The tests
 * check the star counter, the voice upload, the exit record and the score dialog, and which item
 * opens next. The controller is kept in a field so each test can destroy it.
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
import elvivan.ai.model.AiDataModel;
import elvivan.ai.weigit.BlackBoardView;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.Backend;

/** Task C: the AI-teacher class (seed: book 1001, unit 1, item 200). */
@RunWith(RobolectricTestRunner.class)
public class CTaskActivityTest {
    private Backend backend;
    /**
     * Set by start() and destroyed at the end of each test.
     */
    private ActivityController<CTaskActivity> c;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        StandIn.loggedIn();
        ItemStart.device();
    }

    /** Lets the lesson video play on for the given seconds. */
    private static void play(int seconds) {
        // Advances the looper clock in 100 ms steps, so play(4) is 40 steps covering 4 s of video
        // time.
        for (int i = 0; i < seconds * 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ImageView picture(BlackBoardView board, String name) {
        // Each board image's tag is cast to AiDataModel and matched on its flow name. A missing
        // name fails the test with an AssertionError.
        for (ImageView v : board.getAllImageList()) if (name.equals(((AiDataModel) v.getTag()).getFlowName())) return v;
        throw new AssertionError("no picture " + name + " on the blackboard");
    }

    private CTaskActivity start() throws Exception {
        Intent intent = ItemStart.open("200", 200);
        // ItemStart.open must route item 200 to CTaskActivity, not just build any intent.
        assertEquals(CTaskActivity.class.getName(), intent.getComponent().getClassName());
        c = Robolectric.buildActivity(CTaskActivity.class, intent).setup();
        CTaskActivity a = c.get();
        // Waits for both the flow request and the slides, because the video timeline is driven by
        // the slide list.
        StandIn.waitUntil(() -> backend.last("Book/AiReadBookFlow") != null && !a.getSlideList().isEmpty());
        return a;
    }

    /** At 3 s the choice question starts: the two pictures come onto the board and the submit button shows; the bear is right. */
    private static void chooseTheBear(CTaskActivity a) {
        View submit = a.findViewById(R.id.submit_image_btn);
        assertEquals(View.GONE, submit.getVisibility());
        // 4 s of play passes the 3 s mark where the question opens.
        play(4);
        assertEquals(View.VISIBLE, submit.getVisibility());
        picture(a.findViewById(R.id.iamge_course), "bear picture").performClick();
        submit.performClick();
        // Submitting hides the button again until the next question.
        assertEquals(View.GONE, submit.getVisibility());
    }

    private static String stars(CTaskActivity a) {
        return ((TextView) a.findViewById(R.id.start_tv)).getText().toString();
    }

    @Test
    public void classRunsThroughChoiceAndVoiceQuestionsToScoreAndNextItem() throws Exception {
        CTaskActivity a = start();
        assertEquals("Miss Lily", ((TextView) a.findViewById(R.id.teacher_name)).getText().toString());
        chooseTheBear(a);

        // All right: the video jumps to slide 2, whose voice question (22 s) opens the recorder after the 2 s start animation.
        play(5);
        ItemStart.say("Good morning!");
        // The star counter goes from 3 after the right choice to 6 after a good spoken answer.
        StandIn.waitUntil(() -> "6".equals(stars(a)));
        Backend.Call voice = backend.last("Book/Mp20SubItemVoiceUpload");
        assertEquals("Good morning", voice.get("result"));
        assertEquals("Good morning", voice.get("summary"));
        try (InputStream in = new URL(voice.get("mediaSource")).openStream()) {
            // The uploaded recording is read back from its mediaSource URL, and its first four
            // bytes are the RIFF header of a WAV file.
            assertEquals("RIFF", new String(in.readNBytes(4)));
        }

        // Three stars: on to the end of the class, which sends the exit record and shows the score.
        play(3);
        Dialog done = scoreDialog();
        // The exit record's score and the dialog text must agree; the dialog adds a colon after
        // the label.
        assertEquals("99", backend.last("Book/Mp20AIRecordExit").get("score"));
        assertEquals("您的得分为:99", ((TextView) done.findViewById(R.id.tv_score)).getText().toString());

        // Next: the item after the class (read-aloud) opens.
        done.findViewById(R.id.next_btn).performClick();
        StandIn.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The class's next button opens DTaskActivity and finishes this one.
        assertEquals(DTaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        c.destroy();
    }

    @Test
    public void aSilentVoiceAnswerIsAskedOnceMoreThenTheClassGoesOn() throws Exception {
        CTaskActivity a = start();
        chooseTheBear(a);
        play(5);
        ItemStart.say("Hello");
        // "Hello" earns no stars, so the counter stays at the 3 from the choice question.
        StandIn.waitUntil(() -> "3".equals(stars(a)) && backend.last("Book/Mp20SubItemVoiceUpload") != null);
        // The first try at a voice question is uploaded with no 1.
        assertEquals("1", backend.last("Book/Mp20SubItemVoiceUpload").get("no"));

        // No stars: the video goes back to the answer (21 s) and asks again; the second try is sent as a repeat.
        play(4);
        ItemStart.say("Hello");
        // The repeated try is uploaded with no 2.
        StandIn.waitUntil(() -> "2".equals(backend.last("Book/Mp20SubItemVoiceUpload").get("no")));
        play(3);
        Dialog done = scoreDialog();
        // Only the choice question's 3 stars count, giving a score of 49 against 99 with the voice
        // answer right.
        assertEquals("3", backend.last("Book/Mp20AIRecordExit").get("star"));
        assertEquals("您的得分为:49", ((TextView) done.findViewById(R.id.tv_score)).getText().toString());
        c.destroy();
    }

    private Dialog scoreDialog() throws Exception {
        // Both conditions are needed: the exit call can arrive before the dialog with tv_score is
        // the latest one.
        StandIn.waitUntil(() -> backend.last("Book/Mp20AIRecordExit") != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_score) != null);
        return ShadowDialog.getLatestDialog();
    }
}
