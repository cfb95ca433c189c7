/*
 * Checks that PurchasedActivity lists the courses bought for the logged-in user, and that tapping
 * a row's class button starts CurriculumActivity for that course. StandIn.bought records two
 * courses and returns the end date. The validity line must show that end date, with today as its
 * start.
 */
package elvivan.ai.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.curriculum.CurriculumActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** PurchasedActivity, opened by MineFragment's bought card (no extras): my courses, and on to class. */
@RunWith(RobolectricTestRunner.class)
public class PurchasedActivityTest {
    @Test
    public void listsPurchasedCoursesAndGoesToClass() throws Exception {
        StandIn.loggedIn();
        String end = StandIn.bought(1001, 1002);
        ActivityController<PurchasedActivity> c = Robolectric.buildActivity(PurchasedActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.purchased_list);
        // An adapter count of two means both purchases have arrived. The row views exist only
        // after the manual layout below.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // A manual measure and layout, 1080 px wide and at most 4000 px tall, makes the list
        // create its row views, so getChildAt(0) and getChildAt(1) return rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        View row = list.getChildAt(0);
        assertEquals("Little Bear's Day", ((TextView) row.findViewById(R.id.grade)).getText().toString());
        // The validity text is built from the current date, so the expected string joins
        // LocalDate.now() with the end value that bought returned.
        assertEquals("有效期:" + java.time.LocalDate.now() + " 到 " + end, ((TextView) row.findViewById(R.id.efficient_tv)).getText().toString());

        // Row 1 is the second course, so the bookNo extra it sends must be 1002.
        list.getChildAt(1).findViewById(R.id.jump_Attend_class).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("bookNo"));
        c.destroy();
    }
}
