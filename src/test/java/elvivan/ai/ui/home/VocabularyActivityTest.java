/*
 * Drives the vocabulary screen for book 9910 into a four-question timed quiz, then checks three
 * things: the countdown, the score once time runs out, and that nothing is submitted a second
 * time. setUp logs in, keeps the Backend whose recorded calls the tests read, and prepares lesson
 * media. Each test builds VocabularyActivity, and kiteQuiz taps the second book row to start
 * BTaskActivity at question 1/4. Submissions are read back through be.last, so comparing its
 * identity before and after a step shows whether any new request was sent.
 */
package elvivan.ai.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.curriculum.task.BTaskActivity;
import elvivan.ai.ui.curriculum.task.Lesson;
import elvivan.ai.utils.IntentParmsUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class VocabularyActivityTest {
    /**
     * Assigned fresh in setUp before every test, so calls recorded by one test don't leak into the
     * next.
     */
    private Backend be;

    @Before
    public void setUp() throws Exception {
        StandIn.loggedIn();
        be = StandIn.backend();
        Lesson.media();
    }

    /** A book's exam quiz runs against the clock; when time is up, what was answered is scored. */
    @Test
    public void practiseExamBookAgainstTheClock() throws Exception {
        ActivityController<VocabularyActivity> c = Robolectric.buildActivity(VocabularyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VocabularyActivity.class).putExtra(IntentParmsUtils.INSTANCE.getBOOKNO_KEY(), "9910")).setup();
        ActivityController<BTaskActivity> q = kiteQuiz(c);
        BTaskActivity a = q.get();
        // Lets a second of scheduled time pass so the countdown has ticked before its text is
        // read.
        Lesson.idle(1000);
        TextView left = a.findViewById(R.id.remaining_tv);
        assertEquals(View.VISIBLE, left.getVisibility());
        // The pattern accepts 110 to 119 seconds left, which leaves room for timing slack after
        // the first second. The message argument shows the actual text if the match fails.
        assertTrue(left.getText().toString(), left.getText().toString().matches("还剩11[0-9]s"));
        Lesson.tapOption(a, 0); // '风筝' is kite: right
        Lesson.idle(120000); // time is up with three questions unanswered
        StandIn.waitUntil(() -> Lesson.dialogWith(a, R.id.tv_score) != null);
        // With one answer given and three left open, the answer string carries an X entry for the
        // unanswered ones. One right answer out of four gives 1/4 of 100, the 25 checked next.
        assertTrue(be.last("Quiz/Mp20QuizChoiceSubmit").get("answerStr").contains(",X"));
        assertEquals("您的得分为25", ((TextView) Lesson.dialogWith(a, R.id.tv_score).findViewById(R.id.tv_score)).getText().toString());
        // The quiz is torn down before the vocabulary screen that launched it.
        q.pause().stop().destroy();
        c.pause().stop().destroy();
    }

    /** The clock stops once the answers are in, and when the quiz screen closes: nothing is submitted again. */
    @Test
    public void clockStopsWhenAnsweredOrClosed() throws Exception {
        ActivityController<VocabularyActivity> c = Robolectric.buildActivity(VocabularyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VocabularyActivity.class).putExtra(IntentParmsUtils.INSTANCE.getBOOKNO_KEY(), "9910")).setup();
        ActivityController<BTaskActivity> q = kiteQuiz(c);
        // Four taps on option 0 answer every question, which ends the quiz well before the clock
        // runs out.
        for (int k = 0; k < 4; k++) Lesson.tapOption(q.get(), 0);
        StandIn.waitUntil(() -> Lesson.dialogWith(q.get(), R.id.tv_score) != null);
        // Kept by identity: assertSame below fails if any later submission becomes the latest
        // call.
        Backend.Call sent = be.last("Quiz/Mp20QuizChoiceSubmit");
        // Runs the clock past the whole time limit after the answers are already in.
        Lesson.idle(120000);
        Thread.sleep(1000); // a submission would have reached the stand-in
        assertSame(sent, be.last("Quiz/Mp20QuizChoiceSubmit"));
        q.pause().stop().destroy();

        // Second round: the quiz is closed after one answer, with three questions still open, and
        // then the time limit passes.
        ActivityController<BTaskActivity> q2 = kiteQuiz(c);
        Lesson.tapOption(q2.get(), 0);
        q2.pause().stop().destroy();
        Lesson.idle(120000);
        Thread.sleep(1000);
        assertSame(sent, be.last("Quiz/Mp20QuizChoiceSubmit"));
        c.pause().stop().destroy();
    }

    /** Taps "The Red Kite" in the vocabulary screen and opens the quiz it starts, at its first question. */
    private static ActivityController<BTaskActivity> kiteQuiz(ActivityController<VocabularyActivity> c) throws Exception {
        RecyclerView books = c.get().findViewById(R.id.rec_list_view);
        // Waits for the book list to hold exactly two rows; the kite book is the one at position
        // 1.
        StandIn.waitUntil(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2);
        // A short idle lets the RecyclerView lay out its rows so findViewByPosition returns a view
        // rather than null.
        Lesson.idle(10);
        View kite = books.getLayoutManager().findViewByPosition(1);
        assertEquals("The Red Kite", ((TextView) kite.findViewById(R.id.content_view)).getText().toString());
        while (shadowOf(c.get()).getNextStartedActivity() != null) ; // an earlier quiz's permission request
        kite.performClick();
        // peek leaves the intent queued so getNextStartedActivity below can consume it.
        StandIn.waitUntil(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        ActivityController<BTaskActivity> q = Robolectric.buildActivity(BTaskActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup();
        // The counter reading 1/4 shows the questions have loaded and the first one is on screen.
        StandIn.waitUntil(() -> "1/4".equals(((TextView) q.get().findViewById(R.id.count_tv)).getText().toString()));
        return q;
    }
}
