/*
 * Checks how the "next" step picks the module's following item. One test plays the Listen and Read
 * lesson to its end from the course grid, presses next and checks the screen and item that are
 * started. The other calls JumpUtils.getItemTypeNo directly on a three-item list, to show the step
 * after an item and the wrap from the last item to the first. Every controller opened is kept and
 * shut down after the test.
 */
package elvivan.ai.ui.curriculum.task;

import static elvivan.ai.ui.curriculum.CurriculumActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel;
import elvivan.ai.ui.curriculum.CurriculumActivity;
import elvivan.ai.ui.curriculum.CurriculumActivityTest;
import elvivan.ai.utils.IntentParmsUtils;
import elvivan.ai.utils.JumpUtils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** After finishing an item, "next" opens the module's following item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = CurriculumActivityTest.SCREEN)
public class NextItemTest {
    /**
     * Every controller a test opens, so close can pause, stop and destroy them all.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
        // The screens ask for these on opening; the user has allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every sound the app plays (lesson audio, the raw effects) lasts one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void close() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    @Test
    public void nextAfterTheListenAndReadLesson() throws Exception {
        ActivityController<CurriculumActivity> course = CurriculumActivityTest.open("1001");
        controllers.add(course);
        // Row index 2 below is counted in the grid that this call shows.
        CurriculumActivityTest.show(course.get(), 0, 0);
        RecyclerView items = course.get().findViewById(R.id.book_list);
        row(items, 2).performClick(); // "Listen and Read", item 3 of module 1
        StandIn.waitUntil(() -> shadowOf(course.get()).peekNextStartedActivity() != null);
        Intent lesson = shadowOf(course.get()).getNextStartedActivity();

        ActivityController<ListenAndReadActivity> c = Robolectric.buildActivity(ListenAndReadActivity.class, lesson).setup();
        controllers.add(c);
        // Two seconds is past the 1000 ms audio, so the page reaches its end and shows the done
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // plays to the end
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.next_btn).performClick();
        StandIn.waitUntil(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        // The next screen is BTaskActivity, opened for item 20.
        assertEquals(BTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20", next.getStringExtra(IntentParmsUtils.INSTANCE.getITEMNO_KEY()));
    }

    /** "Next" from a module's last item goes round to its first, instead of reading before the list. */
    @Test
    public void nextFromTheLastItemOfAModule() {
        // Only item numbers are set, in module order 1, 20, 4.
        List<Mp20ReadItemV2ModelItemModel> module = new ArrayList<>();
        for (String no : new String[] {"1", "20", "4"}) {
            Mp20ReadItemV2ModelItemModel m = new Mp20ReadItemV2ModelItemModel();
            m.setItemNo(no);
            module.add(m);
        }
        // After "20" comes "4"; after "4", the last item, the lookup wraps round to "1".
        assertEquals("4", JumpUtils.INSTANCE.getItemTypeNo(module, "20").getItemNo());
        assertEquals("1", JumpUtils.INSTANCE.getItemTypeNo(module, "4").getItemNo());
    }
}
