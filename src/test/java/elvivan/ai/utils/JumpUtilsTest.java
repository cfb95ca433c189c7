package elvivan.ai.utils;

import static elvivan.ai.ui.curriculum.CurriculumActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.curriculum.CurriculumActivity;
import elvivan.ai.ui.curriculum.CurriculumActivityTest;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Tapping an item of the course grid opens the screen of its type, with the extras that screen reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = CurriculumActivityTest.SCREEN)
public class JumpUtilsTest {
    private ActivityController<CurriculumActivity> controller;

    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The screens of book 1001, unit 1, module by module, item by item (null: the share items, another job). */
    private static final String[][] SCREENS = {
        {"task.ATaskActivity", "task.ATaskActivity", "task.ListenAndReadActivity", "task.BTaskActivity",
            "task.CTaskActivity", "task.DTaskActivity", "task.BTaskActivity", "elvivan.ai.ui.WebViewActivity"},
        {"task.BTaskActivity", "task.BTaskActivity", "task.VoiceHomeworkActivity", "task.JobUploadActivity",
            "task.VoiceHomeworkShowOffActiivty", "task.WrittenAssignmentShowoffActivity", "task.DownLoadDataOneActivity"},
        {null, null, null, "task.StartTestActivity", "task.StartTestNumberActivity"},
        {"task.FTaskActivity", "task.FTaskActivity", "task.FTaskActivity", "task.FTaskActivity", "task.FTaskActivity", "task.FTaskActivity"},
    };

    @Test
    public void routesEachItemTypeToItsScreen() throws Exception {
        controller = CurriculumActivityTest.open("1001");
        CurriculumActivity a = controller.get();
        ShadowActivity shadow = shadowOf(a);
        RecyclerView items = a.findViewById(R.id.book_list);
        IntentParmsUtils keys = IntentParmsUtils.INSTANCE;
        for (int m = 0; m < SCREENS.length; m++) {
            CurriculumActivityTest.show(a, 0, m);
            for (int i = 0; i < SCREENS[m].length; i++) {
                if (SCREENS[m][i] == null) continue;
                row(items, i).performClick();
                StandIn.waitUntil(() -> shadow.peekNextStartedActivity() != null);
                Intent next = shadow.getNextStartedActivity();
                String want = SCREENS[m][i].startsWith("task.") ? "elvivan.ai.ui.curriculum." + SCREENS[m][i] : SCREENS[m][i];
                assertEquals("module " + (m + 1) + " item " + i, want, next.getComponent().getClassName());
                if (m == 0 && i == 0) { // the video lesson reads its length as a string and the module's items for "next"
                    assertEquals("60", next.getStringExtra(keys.getVIDEO_TIME_KEY()));
                    assertEquals(5, next.getIntExtra(keys.getMEDIA_TYPE_NO(), -1));
                    assertEquals(8, ((List<?>) next.getSerializableExtra(keys.getNEXT_JUMP_ACTIVITY_DATA())).size());
                }
                if (m == 0 && i == 3) assertEquals("20", next.getStringExtra(keys.getITEMNO_KEY()));
                if (m == 0 && i == 7) assertTrue(next.getStringExtra("url").endsWith("files/courses/story.html"));
                if (m == 1 && i == 6) assertTrue(next.hasExtra("data"));
            }
        }
    }
}
