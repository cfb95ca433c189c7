/*
 * Robolectric tests of BTaskActivity, the multiple-choice quiz screen. The tests cover taking a
 * quiz, retrying after a low score, and reviewing a finished quiz by its test number. Each test
 * waits for the counter to read "1/3" as the sign that questions loaded. It answers with
 * Lesson.tapOption, which moves to the next question, then waits for the score dialog. From there
 * it checks the submitted answer string and the dialog text. Review mode is checked through the
 * icon that mark() reads off each option.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.utils.IntentParmsUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class BTaskActivityTest {
    private Backend be;
    /**
     * Token of the logged-in session. reviewPastQuiz passes it to Lesson.takeQuiz to create a
     * finished quiz before opening the screen.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        token = StandIn.loggedIn().getToken();
        be = StandIn.backend();
        // Called with no names, unlike the video tests, because these quizzes open no lesson
        // video.
        Lesson.media();
    }

    /** A quiz from the course, question by question with its audio, then the score and the answers. */
    @Test
    public void takeQuizAndSeeScore() throws Exception {
        ActivityController<BTaskActivity> c = Robolectric.buildActivity(BTaskActivity.class, Lesson.open("1001", "预习测试")).setup();
        BTaskActivity a = c.get();
        StandIn.waitUntil(() -> "1/3".equals(text(a, R.id.count_tv)));
        assertEquals("Which word is 'bear'?", text(a, R.id.choiceTitle_tv));
        // A "stop" tag on the player image is taken to mean the question's audio is playing, so
        // the button offers to stop it.
        assertEquals("stop", a.findViewById(R.id.player_img).getTag()); // its audio plays
        Lesson.tapOption(a, 0); // right
        assertEquals("2/3", text(a, R.id.count_tv));
        assertEquals(View.GONE, a.findViewById(R.id.player_img).getVisibility()); // no audio for this one
        // Chosen A against right B, so the score below is two right out of three.
        Lesson.tapOption(a, 0); // wrong: B is right
        Lesson.tapOption(a, 2); // right
        StandIn.waitUntil(() -> Lesson.dialogWith(a, R.id.tv_score) != null);
        // answerStr alternates fields, with the chosen options at the odd positions 1, 3 and 5, in
        // question order.
        String[] sent = be.last("Quiz/Mp20QuizChoiceSubmit").get("answerStr").split(",");
        assertEquals("A,A,C", sent[1] + "," + sent[3] + "," + sent[5]);
        // 2 / 3 = 66.7 is shown as 67, so the score is rounded to the nearest whole number, not
        // truncated.
        assertEquals("您的得分为67", ((TextView) Lesson.dialogWith(a, R.id.tv_score).findViewById(R.id.tv_score)).getText().toString());
        assertEquals(View.VISIBLE, Lesson.dialogWith(a, R.id.tray_btn_rl).findViewById(R.id.tray_btn_rl).getVisibility());

        // next_btn leaves the score dialog for review mode, where the previous and next buttons
        // replace answering.
        Lesson.clickInDialog(a, R.id.next_btn); // see the answers
        assertEquals(View.VISIBLE, a.findViewById(R.id.Previous_question_next_question).getVisibility());
        a.findViewById(R.id.down_mention).performClick();
        Lesson.idle(10);
        // down_mention moves one question forward in review, to question 2, the one answered
        // wrong.
        assertEquals("2/3", text(a, R.id.count_tv));
        assertEquals(R.mipmap.wrong, mark(a, 0)); // my wrong choice
        assertEquals(R.mipmap.right_w, mark(a, 1)); // the right one
        // Option 2 was neither chosen nor right, so its icon stays hidden.
        assertEquals(0, mark(a, 2));
        c.pause().stop().destroy();
    }

    /** A score of 60 or less offers a retry: the quiz starts again from the first question with no choices kept. */
    @Test
    public void lowScoreRetries() throws Exception {
        ActivityController<BTaskActivity> c = Robolectric.buildActivity(BTaskActivity.class, Lesson.open("1001", "课后测试")).setup();
        BTaskActivity a = c.get();
        StandIn.waitUntil(() -> "1/3".equals(text(a, R.id.count_tv)));
        // C three times is wrong for every question, so the score is 0.
        for (int k = 0; k < 3; k++) Lesson.tapOption(a, 2); // C, C, C: all wrong
        StandIn.waitUntil(() -> Lesson.dialogWith(a, R.id.tv_score) != null);
        assertEquals("您的得分为0", ((TextView) Lesson.dialogWith(a, R.id.tv_score).findViewById(R.id.tv_score)).getText().toString());
        // Retrying returns to question 1 with the counter reset and no earlier choice marked.
        Lesson.clickInDialog(a, R.id.btn_retry);
        assertEquals("1/3", text(a, R.id.count_tv));
        assertEquals(0, mark(a, 2));
        // B, A and D are the right options for the three questions, giving 100.
        Lesson.tapOption(a, 1);
        Lesson.tapOption(a, 0);
        Lesson.tapOption(a, 3);
        StandIn.waitUntil(() -> Lesson.dialogWith(a, R.id.tv_score) != null);
        assertEquals("您的得分为100", ((TextView) Lesson.dialogWith(a, R.id.tv_score).findViewById(R.id.tv_score)).getText().toString());
        c.pause().stop().destroy();
    }

    /** A past quiz opened by its test number (the unit report's "查看题目") shows my answers against the right ones. */
    @Test
    public void reviewPastQuiz() throws Exception {
        // The answers B, C and X are recorded for book 1001. The test treats X as no answer, which
        // the third question's check confirms.
        int testNo = Lesson.takeQuiz(token, "1001", 2, 20, "B", "C", "X"); // the last one left unanswered
        // Opening with testNo starts the screen straight in review mode for that quiz, without
        // answering.
        ActivityController<BTaskActivity> c = Robolectric.buildActivity(BTaskActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), BTaskActivity.class)
                        .putExtra("testNo", testNo).putExtra(IntentParmsUtils.INSTANCE.getBOOKNO_KEY(), "1001")).setup();
        BTaskActivity a = c.get();
        StandIn.waitUntil(() -> "1/3".equals(text(a, R.id.count_tv)));
        assertEquals("Which word is 'book'?", text(a, R.id.choiceTitle_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.Previous_question_next_question).getVisibility());
        // Question 1's chosen B is also the right answer, so it carries the right mark alone and
        // option 0 is bare.
        assertEquals(R.mipmap.right_w, mark(a, 1)); // chosen and right
        assertEquals(0, mark(a, 0));
        a.findViewById(R.id.down_mention).performClick();
        Lesson.idle(10);
        assertEquals(R.mipmap.right_w, mark(a, 0)); // right, not chosen
        assertEquals(R.mipmap.wrong, mark(a, 2)); // chosen, wrong
        // In review a tap records nothing and does not advance, so the counter stays at 2/3.
        Lesson.tapOption(a, 3); // answers cannot be changed
        assertEquals("2/3", text(a, R.id.count_tv));
        a.findViewById(R.id.down_mention).performClick();
        Lesson.idle(10);
        // With X recorded, no option gets the wrong mark and only the right C (index 2) is marked.
        assertEquals(0, mark(a, 0)); // unanswered: no option is marked as mine
        assertEquals(R.mipmap.right_w, mark(a, 2));
        a.findViewById(R.id.baseback_img).performClick();
        // Back finishes the activity directly; no confirmation dialog is checked.
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The mark on the option at that position: R.mipmap.right_w (right), R.mipmap.wrong (my wrong choice) or 0 (none). */
    static int mark(android.app.Activity a, int k) {
        View icon = Lesson.option(a, k).findViewById(R.id.correct_icon);
        return icon.getVisibility() != View.VISIBLE ? 0 : shadowOf(icon.getBackground()).getCreatedFromResId();
    }
}
