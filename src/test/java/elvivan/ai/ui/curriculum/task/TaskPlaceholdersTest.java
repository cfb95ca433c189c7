/*
 * Opens the E, G and H task screens in turn and checks the BaseActivity contentView each one sets:
 * a ConstraintLayout with no children inside a visible parent, with the activity left running.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import core.library.com.base.BaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Tasks E, G and H: placeholder screens that show their empty layout. */
@RunWith(RobolectricTestRunner.class)
public class TaskPlaceholdersTest {
    @Test
    public void eGAndHScreensOpenWithTheirLayout() {
        for (Class<? extends BaseActivity> screen : java.util.List.of(ETaskActivity.class, GTaskActivity.class, HTaskActivity.class)) {
            ActivityController<? extends BaseActivity> c = Robolectric.buildActivity(screen).setup();
            BaseActivity a = c.get();
            // The screen's simple name is the failure message, so a failing run names which of the
            // three screens broke.
            assertTrue(screen.getSimpleName(), a.contentView instanceof ConstraintLayout);
            assertEquals(View.VISIBLE, ((View) a.contentView.getParent()).getVisibility());
            assertEquals(0, ((ViewGroup) a.contentView).getChildCount());
            assertFalse(a.isFinishing());
            // Each screen is destroyed before the next is built, so every check sees only its own
            // activity.
            c.destroy();
        }
    }
}
