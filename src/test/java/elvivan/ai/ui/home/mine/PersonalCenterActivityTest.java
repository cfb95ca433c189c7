/*
 * Drives PersonalCenterActivity under Robolectric for a logged-in account. It opens the screen,
 * waits for the profile to load, edits the English name, city, full name, email and gender, and
 * saves. It then opens a second, fresh activity to check that the edits come back from the server.
 * open() is the shared entry point and waits for the phone field to fill; text() and type() read
 * and write any TextView by id. The @Before login must run before open(), because the profile load
 * needs a session.
 */
package elvivan.ai.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** PersonalCenterActivity, opened by MineFragment's personal card (no extras): load and save the profile. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {
    @Before
    public void login() throws Exception {
        // Runs before every test, so each activity opens with a user already logged in.
        StandIn.loggedIn();
    }

    private static ActivityController<PersonalCenterActivity> open() throws Exception {
        ActivityController<PersonalCenterActivity> c = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        // Only the profile load fills the phone field, so a non-empty value shows that the load
        // has finished. Reading the fields any earlier would return empty text.
        StandIn.waitUntil(() -> text(c, R.id.phone_view).length() > 0);
        return c;
    }

    private static String text(ActivityController<PersonalCenterActivity> c, int id) {
        return ((TextView) c.get().findViewById(id)).getText().toString();
    }

    private static void type(ActivityController<PersonalCenterActivity> c, int id, String s) {
        ((TextView) c.get().findViewById(id)).setText(s);
    }

    @Test
    public void editsChildAndParentProfile() throws Exception {
        ActivityController<PersonalCenterActivity> c = open();
        assertEquals("13800000000", text(c, R.id.phone_view));
        assertEquals("2017-05-20", text(c, R.id.birthday_tv_view));

        type(c, R.id.userEnName_tv, "Lucy");
        type(c, R.id.city_edit, "杭州");
        type(c, R.id.full_name, "王丽");
        type(c, R.id.email_view, "wang.li@example.com");
        // The test flips the gender instead of setting a fixed one, so it sees a change whatever
        // the stored profile starts with. For example, if male was checked, female gets checked,
        // and after the reload male must be unchecked.
        boolean wasMale = ((RadioButton) c.get().findViewById(R.id.male_rad_btn)).isChecked();
        ((RadioButton) c.get().findViewById(wasMale ? R.id.female_rad_btn : R.id.male_rad_btn)).setChecked(true);
        c.get().findViewById(R.id.save_car_btn).performClick();
        // Saving finishes the activity only after the update round trip, so the toast is read once
        // isFinishing turns true.
        StandIn.waitUntil(() -> c.get().isFinishing());
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        c.destroy();

        // A new controller loads the profile again, so these values prove the save persisted and
        // are not just text left in the old views.
        ActivityController<PersonalCenterActivity> again = open();
        assertEquals("Lucy", text(again, R.id.userEnName_tv));
        assertEquals("杭州", text(again, R.id.city_edit));
        assertEquals("王丽", text(again, R.id.full_name));
        assertEquals("wang.li@example.com", text(again, R.id.email_view));
        assertTrue(((RadioButton) again.get().findViewById(R.id.male_rad_btn)).isChecked() != wasMale);
        again.destroy();
    }
}
