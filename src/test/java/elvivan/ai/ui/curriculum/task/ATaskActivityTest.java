/*
 * Robolectric tests of ATaskActivity, the lesson video screen. Each test builds the activity from
 * a Lesson.open intent and waits until it has loaded. It then advances the main looper with
 * Lesson.idle to stand for playback time and checks what the screen shows and which requests
 * reached the recorded backend. Before acting, each test takes the last call of an endpoint, so
 * that Lesson.newCall returns only the request the action caused.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class ATaskActivityTest {
    /**
     * Taken again in setUp before each test, so neither test reads the other's calls.
     */
    private Backend be;

    @Before
    public void setUp() throws Exception {
        StandIn.loggedIn();
        be = StandIn.backend();
        // Both tests open one of these two named media, so they are set up before any activity
        // starts.
        Lesson.media("morning-song", "say-hello");
    }

    /** Play a lesson video, change speed and resolution, leave, and come back to the saved point. */
    @Test
    public void watchSwitchLeaveAndResume() throws Exception {
        ActivityController<ATaskActivity> c = Robolectric.buildActivity(ATaskActivity.class, Lesson.open("1001", "Morning Song")).setup();
        ATaskActivity a = c.get();
        // A non-null getVerifyNo is taken as the sign that the lesson data has arrived. Only then
        // are the baseline calls sampled.
        StandIn.waitUntil(() -> a.getVerifyNo() != null);
        // Both endpoints are sampled before the play tap, so newCall below skips any event or exit
        // request already on record.
        Backend.Call event = be.last("Book/Mp20UserMediaEvent"), exit = be.last("Book/Mp20UserMediaExitV2");
        StandIn.tap(Lesson.find(a.findViewById(R.id.player), android.widget.ImageView.class)); // the controller's play button
        Lesson.idle(100);
        assertEquals("play", Lesson.newCall(be, "Book/Mp20UserMediaEvent", event, e -> true).get("p_event"));
        // 12 s of play before the speed and resolution changes, then 8 s after them, give the 20 s
        // that the exit record is checked against.
        Lesson.idle(12000);

        StandIn.tap(a.findViewById(R.id.doun_seep));
        Lesson.pick("1.5");
        assertEquals("1.5倍", ((TextView) a.findViewById(R.id.doub_speed_tv)).getText().toString());
        StandIn.tap(a.findViewById(R.id.switch_resolution_layout));
        Lesson.pick("超清");
        assertEquals("超清", ((TextView) a.findViewById(R.id.switch_resolution)).getText().toString());
        Lesson.idle(8000);

        StandIn.tap(a.findViewById(R.id.baseback_img));
        Lesson.clickInDialog(a, R.id.btn_leave);
        c.pause().stop().destroy();
        // The tap on back, the leave choice in the dialog and the destroy together produce the
        // exit request, which carries study_point.
        int point = Integer.parseInt(Lesson.newCall(be, "Book/Mp20UserMediaExitV2", exit, e -> true).get("study_point"));
        // 12 s + 8 s = 20, within 1 s. The point must not reset or restart when the resolution
        // changes.
        assertEquals(20, point, 1);
        // total_study_second is also about 20, within 2, so switching speed or resolution does not
        // add a second timer.
        assertEquals(20, Integer.parseInt(be.last("Book/Mp20UserMediaExitV2").get("total_study_second")), 2); // one counter ran, switch or not

        Intent again = Lesson.open("1001", "Morning Song");
        ActivityController<ATaskActivity> c2 = Robolectric.buildActivity(ATaskActivity.class, again).setup();
        // On reopening, a dialog offering to continue appears because a saved point exists. The
        // test waits for it before tapping continue.
        StandIn.waitUntil(() -> Lesson.dialogWith(c2.get(), R.id.next_continue_icon) != null);
        Lesson.clickInDialog(c2.get(), R.id.next_continue_icon);
        Lesson.idle(1000);
        // The resumed seek bar stands at the saved study point, within 1, which shows the exit
        // record was used to seek.
        assertEquals(point, Lesson.find(c2.get().findViewById(R.id.player), android.widget.SeekBar.class).getProgress(), 1);
        c2.pause().stop().destroy();
    }

    /** An interactive video stops at each question; the answers go to the server when leaving. */
    @Test
    public void answerInVideoQuestions() throws Exception {
        ActivityController<ATaskActivity> c = Robolectric.buildActivity(ATaskActivity.class, Lesson.open("1001", "Say Hello")).setup();
        ATaskActivity a = c.get();
        // A non-empty getItemmdoel list means the in-video questions have loaded.
        StandIn.waitUntil(() -> !a.getItemmdoel().isEmpty());
        Backend.Call exit = be.last("Book/Mp20UserMediaExitV2");
        Lesson.find(a.findViewById(R.id.player), android.widget.ImageView.class).performClick();
        android.widget.SeekBar bar = Lesson.find(a.findViewById(R.id.player), android.widget.SeekBar.class);
        Lesson.idle(8100);
        // After 8.1 s the bar reads 8, so playback stopped at the first question's second instead
        // of going on.
        assertEquals(8, bar.getProgress());
        Lesson.idle(2100); // the "go" animation closes after 2 s, then the choices show
        Lesson.idle(10);
        Dialog choices = Lesson.dialogWith(a, R.id.iamge_C);
        assertEquals(android.view.View.VISIBLE, choices.findViewById(R.id.iamge_C).getVisibility());
        choices.findViewById(R.id.iamge_B).performClick(); // right: goes on past B's second (15)
        Lesson.idle(10);
        // After the right choice, the bar is at 16, one second past 15.
        assertEquals(16, bar.getProgress());
        Lesson.idle(4100); // 20 s jumps to 30 s, then on to the question at 33 s
        // 16 + 4.1 s passes 20, which jumps straight to 30. It does not count through 21 to 29.
        assertEquals(30, bar.getProgress());
        Lesson.idle(3000);
        assertEquals(33, bar.getProgress());
        Lesson.idle(2110);
        Lesson.clickInDialog(a, R.id.iamge_B); // wrong (A is right)
        Lesson.idle(2100);
        c.pause().stop().destroy();
        Backend.Call sent = Lesson.newCall(be, "Book/Mp20UserMediaExitV2", exit, e -> true);
        // quizInfo is split on commas with optional spaces and read in groups of three. In each
        // group, the second field is the right answer and the third is the choice. For question 1,
        // fields 1 and 2 are B and B. For question 2, fields 4 and 5 are A (right) and B (chosen).
        String[] info = sent.get("quizInfo").split(",\\s*");
        assertEquals("B", info[1]);
        assertEquals("B", info[2]);
        assertEquals("A", info[4]);
        assertEquals("B", info[5]);
        // One right out of two gives 50.
        assertEquals("50", sent.get("score"));
    }

}
