/*
 * Tests TestReportActivity's list of quiz reports. Two quizzes are taken through Lesson, the list
 * shows the newest first, the course picker narrows it to one course, and tapping a report opens
 * BTaskNewActivity on that test. setUp logs in, keeps the token for Lesson.takeQuiz and calls
 * Lesson.media. The private tips list is read by reflection to know when the picker's courses have
 * arrived, because clicking before then would leave nothing to pick.
 */
package elvivan.ai.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.curriculum.task.BTaskNewActivity;
import elvivan.ai.ui.curriculum.task.Lesson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestReportActivityTest {
    /**
     * The session token from login, passed to every quiz the test takes.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        token = StandIn.loggedIn().getToken();
        Lesson.media();
    }

    /** My quiz reports, narrowed to one course; a report opens the quiz with my answers. */
    @Test
    public void filterReportsAndOpenOne() throws Exception {
        Lesson.takeQuiz(token, "1001", 1, 40, "B", "A", "D");
        // This second quiz is taken later, so it heads the newest-first list. kite keeps its
        // returned test number so the opened report can be checked against it.
        int kite = Lesson.takeQuiz(token, "1002", 1, 20, "A", "B", "C", "D");
        ActivityController<TestReportActivity> c = Robolectric.buildActivity(TestReportActivity.class).setup();
        TestReportActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.rec_lsit_wiget);
        // The test waits for at least two reports, the ones just taken, before reading any row.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        // Lesson.idle runs before findViewByPosition reads a row, so the row is in place when it
        // is read.
        Lesson.idle(10);
        assertEquals("The Red Kite", text(list.getLayoutManager().findViewByPosition(0), R.id.title_name_tv)); // newest first

        // tips is private, so reflection with setAccessible reads it. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException and the test fails.
        java.lang.reflect.Field tips = TestReportActivity.class.getDeclaredField("tips");
        tips.setAccessible(true);
        // The picker lists the courses only once they have arrived.
        StandIn.waitUntil(() -> { try { return !((java.util.List<?>) tips.get(a)).isEmpty(); } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        a.findViewById(R.id.btn_action).performClick();
        Lesson.pick("Little Bear's Day");
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() > 0
                && list.getLayoutManager().findViewByPosition(0) != null
                && "Little Bear's Day".equals(text(list.getLayoutManager().findViewByPosition(0), R.id.title_name_tv)));
        // Every row is scrolled into view in turn and must belong to the picked course, which
        // shows the filter holds beyond the first screen.
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            list.scrollToPosition(k);
            Lesson.idle(10);
            assertEquals("Little Bear's Day", text(list.getLayoutManager().findViewByPosition(k), R.id.title_name_tv));
        }

        a.findViewById(R.id.btn_action).performClick();
        Lesson.pick("The Red Kite");
        StandIn.waitUntil(() -> list.getLayoutManager().findViewByPosition(0) != null
                && "The Red Kite".equals(text(list.getLayoutManager().findViewByPosition(0), R.id.title_name_tv)));
        assertEquals("100分", text(list.getLayoutManager().findViewByPosition(0), R.id.testScoreStr));
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        // The report sends its test number as testNo. The default of -1 makes a missing extra fail
        // the assertion.
        assertEquals(kite, open.getIntExtra("testNo", -1));

        ActivityController<BTaskNewActivity> r = Robolectric.buildActivity(BTaskNewActivity.class, open).setup();
        // Views are read through the decor view. "1/4" means the first of four questions has
        // loaded.
        StandIn.waitUntil(() -> "1/4".equals(text(r.get().getWindow().getDecorView(), R.id.count_tv)));
        assertEquals(View.VISIBLE, r.get().findViewById(R.id.Previous_question_next_question).getVisibility());
        assertEquals("'风筝' in English is ___.", text(r.get().getWindow().getDecorView(), R.id.choiceTitle_tv));
        // In report mode, the correct option shows correct_icon and the other options hide it.
        assertEquals(View.VISIBLE, Lesson.option(r.get(), 0).findViewById(R.id.correct_icon).getVisibility());
        assertEquals(View.GONE, Lesson.option(r.get(), 1).findViewById(R.id.correct_icon).getVisibility());
        // down_mention moves forward one question, so the counter becomes 2/4.
        r.get().findViewById(R.id.down_mention).performClick();
        Lesson.idle(10);
        assertEquals("2/4", text(r.get().getWindow().getDecorView(), R.id.count_tv));
        // Both controllers go through pause, then stop, then destroy, following the activity
        // lifecycle order.
        r.pause().stop().destroy();
        c.pause().stop().destroy();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
