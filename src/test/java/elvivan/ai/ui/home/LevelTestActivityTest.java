/*
 * Runs the staged reading level test from LevelTestActivity through BTaskNewActivity quizzes to
 * the WebViewActivity report. startTest opens the screen and confirms the start dialog, which
 * leaves stage 1's Intent as the next started activity; start opens a quiz and waits for question
 * 1/15. Right answers come from the seed's levelWords: words maps each Chinese word to its English
 * one, and tapRight finds the option showing that English word. The report test builds a finished
 * batch through the API with Lesson.get before opening the screen.
 */
package elvivan.ai.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.WebViewActivity;
import elvivan.ai.ui.curriculum.task.BTaskNewActivity;
import elvivan.ai.ui.curriculum.task.Lesson;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class LevelTestActivityTest {
    private Backend be;
    private String token;

    @Before
    public void setUp() throws Exception {
        token = StandIn.loggedIn().getToken();
        be = StandIn.backend();
        Lesson.media();
    }

    /** Stage 1 answered right opens stage 2; a weak stage 2 ends the test with the report. */
    @Test
    public void takeStagedLevelTest() throws Exception {
        ActivityController<LevelTestActivity> home = startTest();
        Intent stage1 = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(1, stage1.getIntExtra("stepNo", -1));

        Map<String, String> english = words();
        BTaskNewActivity a = start(stage1);
        for (int q = 1; q <= 15; q++) {
            assertEquals(q + "/15", text(a, R.id.count_tv));
            tapRight(a, english);
        }
        // The result dialog is found by its ok button; after this stage-1 pass its ready_tv_view
        // is shown, and the result sent carries gradeType 12.
        StandIn.waitUntil(() -> Lesson.dialogWith(a, R.id.ok_btn) != null);
        assertEquals(View.VISIBLE, Lesson.dialogWith(a, R.id.ok_btn).findViewById(R.id.ready_tv_view).getVisibility());
        assertEquals("12", be.last("Quiz/Mp20ReadBookAfterTest2").get("gradeType"));
        Lesson.clickInDialog(a, R.id.ok_btn);
        assertTrue(a.isFinishing());
        Intent stage2 = shadowOf(a).getNextStartedActivity();
        assertEquals(2, stage2.getIntExtra("stepNo", -1));

        BTaskNewActivity b = start(stage2);
        // Option 0 every time makes the stage end with the result text and a report instead of a
        // stage 3.
        for (int q = 1; q <= 15; q++) Lesson.tapOption(b, 0);
        StandIn.waitUntil(() -> Lesson.dialogWith(b, R.id.ok_btn) != null);
        String result = ((TextView) Lesson.dialogWith(b, R.id.ok_btn).findViewById(R.id.resule_tv_view)).getText().toString();
        assertTrue(result, result.startsWith("您的测试结果是"));
        Lesson.clickInDialog(b, R.id.ok_btn);
        Intent report = shadowOf(b).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        // The report URL carries the batch number stage 2 was opened with, followed by a grade
        // parameter.
        assertTrue(report.getStringExtra("url").contains("testBatchNo=" + stage2.getIntExtra("testBatchNo", -1) + "&grade="));
        home.pause().stop().destroy();
    }

    /** Stage 5 is the last; even all answers right end the test with the report, not a stage 6. */
    @Test
    public void lastStageEndsInTheReport() throws Exception {
        ActivityController<LevelTestActivity> home = startTest();
        // Stage 4's pass opens stage 5 with the same extras, stepNo 5.
        BTaskNewActivity a = start(shadowOf(home.get()).getNextStartedActivity().putExtra("stepNo", 5));
        Map<String, String> english = words();
        for (int q = 1; q <= 15; q++) tapRight(a, english);
        StandIn.waitUntil(() -> Lesson.dialogWith(a, R.id.ok_btn) != null);
        assertEquals("51", be.last("Quiz/Mp20ReadBookAfterTest2").get("gradeType"));
        assertEquals(View.GONE, Lesson.dialogWith(a, R.id.ok_btn).findViewById(R.id.ready_tv_view).getVisibility());
        Lesson.clickInDialog(a, R.id.ok_btn);
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("阅读能力测试结果五阶", report.getStringExtra("title"));
        home.pause().stop().destroy();
    }

    /** After a test, the level test screen links to the latest report, which shows the batch. */
    @Test
    public void openLatestReport() throws Exception {
        // Asks the quiz API for stage 1 with testBatchNo -1, and the reply's testBatchNo is the
        // batch used from here on.
        JsonObject stage = Lesson.get("Quiz/Mp20ReadQuizChoice_251_99?stepNo=1&testBatchNo=-1&token=" + token).getAsJsonObject();
        int batch = stage.get("testBatchNo").getAsInt();
        Lesson.get("Quiz/Mp20QuizChoiceSubmit?testNo=" + stage.get("testNo").getAsInt() + "&answerStr=&token=" + token); // none right
        // Records the batch's result with gradeType 11, and the report URL must end with grade=11.
        Lesson.get("Quiz/Mp20ReadBookAfterTest2?gradeType=11&testBatchNo=" + batch + "&token=" + token);
        ActivityController<LevelTestActivity> c = Robolectric.buildActivity(LevelTestActivity.class).setup();
        TextView link = c.get().findViewById(R.id.content_over);
        StandIn.waitUntil(() -> link.getText().toString().endsWith("的测试报告"));
        assertTrue(link.getText().toString().contains("最近一次" + LocalDate.now()));
        link.performClick();
        Intent report = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("url").endsWith("testBatchNo=" + batch + "&grade=11"));
        assertEquals("阅读能力测试报告K阶课程", report.getStringExtra("title"));
        String page = StandIn.fetch(report.getStringExtra("url"));
        // The page must show that user's name from the backend store, plus the stage and score
        // lines for a batch with no right answers.
        assertTrue(page, page.contains(be.store.byId("13800000000").userName) && page.contains("测试级别：一阶</p>") && page.contains("第1关：0分"));
        c.pause().stop().destroy();
    }

    /** Opens the level test screen and starts the test: the next started screen is stage 1. */
    private ActivityController<LevelTestActivity> startTest() throws Exception {
        ActivityController<LevelTestActivity> home = Robolectric.buildActivity(LevelTestActivity.class).setup();
        // Waits until the screen has made at least one Mp20ReadBookAfterTest2 call before tapping
        // start.
        StandIn.waitUntil(() -> be.last("Quiz/Mp20ReadBookAfterTest2") != null);
        home.get().findViewById(R.id.start_test_view).performClick();
        // go_btn is in the dialog that the start tap opens, and clicking it starts stage 1.
        Lesson.clickInDialog(home.get(), R.id.go_btn);
        return home;
    }

    /** Taps the right answer to the question shown, “苹果”用英语怎么说？ */
    private static void tapRight(BTaskNewActivity a, Map<String, String> english) {
        String title = text(a, R.id.choiceTitle_tv);
        // The word sits between the first character and the closing ”, so “苹果”用英语怎么说？ gives 苹果. If
        // its English word shows as "C:", that prefix is at index 4 of "A:B:C:D:", and 4 / 2 gives
        // option 2.
        Lesson.tapOption(a, "A:B:C:D:".indexOf(letterOf(a, english.get(title.substring(1, title.indexOf('”'))))) / 2);
    }

    /** The level words of the seed, Chinese to English (the child knows them). */
    private static Map<String, String> words() throws Exception {
        JsonArray list = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed/courses.json"))).getAsJsonObject().getAsJsonArray("levelWords");
        Map<String, String> m = new HashMap<>();
        // Each entry is an array of English then Chinese; a Chinese word listed twice keeps its
        // last English word.
        for (JsonElement w : list) m.put(w.getAsJsonArray().get(1).getAsString(), w.getAsJsonArray().get(0).getAsString());
        return m;
    }

    private static BTaskNewActivity start(Intent i) throws Exception {
        BTaskNewActivity a = Robolectric.buildActivity(BTaskNewActivity.class, i).setup().get();
        StandIn.waitUntil(() -> "1/15".equals(text(a, R.id.count_tv)));
        return a;
    }

    /** The option letter ("A:".."D:") shown for that text. */
    private static String letterOf(Activity a, String word) {
        for (int k = 0; k < 4; k++) {
            String t = ((TextView) Lesson.option(a, k).findViewById(R.id.content_vie3w)).getText().toString();
            // Option text starts with a two-character letter and colon, as in "B:apple":
            // substring(2) is the word and substring(0, 2) is the prefix tapRight looks up, and no
            // match fails the test.
            if (t.substring(2).equals(word)) return t.substring(0, 2);
        }
        throw new AssertionError("no option " + word);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
