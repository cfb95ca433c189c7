/*
 * Seeds wrong answers for book 9900 by submitting the same quiz twice directly. It then checks
 * that the stubborn-mistakes set lists that quiz, and that redoing its one question right scores
 * 100 and clears it. The question missed only once stays in the normal set. setUp logs in, keeps
 * the token for the direct submissions, and caches the user's coin info before any screen opens.
 * openSet goes from WrongQuestionActivity through the set's rules dialog to
 * ReadQuizChoiceErrorActivity, and row finds the Red Kite quiz in that list by its exact title.
 */
package elvivan.ai.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import core.library.com.Utils.Cacher;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.model.GetUserCoinInfoModel;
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
public class WrongQuestionActivityTest {
    /**
     * Title of the Red Kite quiz as its list row shows it; row() matches on this exact text.
     */
    private static final String GROUP = "Red Kite Unit 1 A Windy Day 预习测试";
    private Backend be;
    /**
     * Session token from the login, reused both to submit quizzes and to fetch coin info without
     * the UI.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        token = StandIn.loggedIn().getToken();
        be = StandIn.backend();
        Lesson.media();
        // The home screen caches the user's coin info (USERINFO) before the wrong-question tile is tapped.
        Cacher.set(IntentParmsUtils.INSTANCE.getUSERINFO(),
                Backend.GSON.fromJson(Lesson.get("User/Mp20GetUserCoinInfo?token=" + token), GetUserCoinInfoModel.class));
    }

    /** A question answered wrong twice is in the stubborn set; redoing it right clears it. */
    @Test
    public void redoStubbornQuestions() throws Exception {
        // Two submissions of the same quiz. A question missed in both becomes stubborn; one missed
        // only once is a normal wrong question.
        Lesson.takeQuiz(token, "1002", 1, 20, "B", "B", "C", "D"); // '风筝' wrong
        Lesson.takeQuiz(token, "1002", 1, 20, "C", "A", "C", "D"); // '风筝' wrong again, '风' wrong once

        // type 2 opens the stubborn set and type 1 the normal set, as openSet chooses the tile.
        Activity list = openSet(2);
        assertEquals("顽固错题集", ((TextView) list.findViewById(R.id.basetitle_tv)).getText().toString());
        row(list).performClick();
        StandIn.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        ActivityController<BTaskActivity> c = Robolectric.buildActivity(BTaskActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        BTaskActivity a = c.get();
        // 1/1 shows that only the single stubborn question is asked in the redo.
        StandIn.waitUntil(() -> "1/1".equals(((TextView) a.findViewById(R.id.count_tv)).getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_ll).getVisibility());
        assertEquals("'风筝' in English is ___.", ((TextView) a.findViewById(R.id.choiceTitle_tv)).getText().toString());
        Lesson.tapOption(a, 0);
        StandIn.waitUntil(() -> Lesson.dialogWith(a, R.id.tv_score) != null);
        // Split on commas, the answer string sent for this one-question redo has exactly two
        // parts.
        assertEquals(2, be.last("Quiz/Mp20QuizChoiceErrorSubmit").get("answerStr").split(",").length);
        assertEquals("您的得分为100", ((TextView) Lesson.dialogWith(a, R.id.tv_score).findViewById(R.id.tv_score)).getText().toString());
        // After this redo the score dialog hides its tray_btn_rl area.
        assertEquals(View.GONE, Lesson.dialogWith(a, R.id.tray_btn_rl).findViewById(R.id.tray_btn_rl).getVisibility());
        c.pause().stop().destroy();

        // Each openSet builds a fresh WrongQuestionActivity and list, so both sets are read again
        // after the redo.
        assertFalse(row(openSet(2)).isEnabled()); // nothing stubborn left in that quiz
        assertTrue(row(openSet(1)).isEnabled()); // '风' is still in the normal set
    }

    /** WrongQuestionActivity → the set's rules dialog → the list of quizzes with wrong questions in that set. */
    private Activity openSet(int type) throws Exception {
        ActivityController<WrongQuestionActivity> home = Robolectric.buildActivity(WrongQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WrongQuestionActivity.class).putExtra(IntentParmsUtils.INSTANCE.getBOOKNO_KEY(), "9900")).setup();
        // Taps the normal or the stubborn tile according to type. The rules dialog's title,
        // checked next, tells which set was opened.
        home.get().findViewById(type == 1 ? R.id.common_error_img : R.id.stubborn_error_img).performClick();
        assertEquals(type == 1 ? "错题重做提示" : "顽固错误提示",
                ((TextView) Lesson.dialogWith(home.get(), R.id.tips_view).findViewById(R.id.tips_view)).getText().toString());
        Lesson.clickInDialog(home.get(), R.id.go_unknow);
        // The dialog's go_unknow button starts the quiz list, and that started intent is replayed
        // into a new ReadQuizChoiceErrorActivity.
        Activity list = Robolectric.buildActivity(ReadQuizChoiceErrorActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        // The wrong-question screen is torn down once the list exists; the list activity that is
        // returned stays alive for the caller.
        home.pause().stop().destroy();
        RecyclerView rv = list.findViewById(R.id.rec_list_view);
        // Returns only once the list has at least one row, so row() never loops over an empty
        // adapter.
        StandIn.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list's row of the Red Kite quiz. */
    private static View row(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rec_list_view);
        for (int k = 0; k < rv.getAdapter().getItemCount(); k++) {
            // Scrolling to each position and idling lays out rows that start off screen.
            // findViewByPosition can still return null for a row not laid out, hence the null
            // check.
            rv.scrollToPosition(k);
            Lesson.idle(10);
            View v = rv.getLayoutManager().findViewByPosition(k);
            if (v != null && GROUP.equals(((TextView) v.findViewById(R.id.content_view)).getText().toString())) return v;
        }
        // Fails the test when no row's title equals GROUP.
        throw new AssertionError("no row " + GROUP);
    }
}
