/*
 * Opens LogisticsDetialActivity as a logged-in user and checks its deliveries, grouped by status
 * tab. page finds the fragment whose type matches a tab index, waits for its list to load, and
 * lays it out by hand. rows then reads the laid-out children. tapOrder is public and static, so
 * other tests can obtain the Intent that a delivery row starts without repeating these steps. Tab
 * index, status card and fragment type line up: tab 4 is card huode_car_v5 and fragment type 4.
 */
package elvivan.ai.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.Logistics.DeliverPhoneActivity;
import elvivan.ai.ui.home.mine.fragment.LogisticsDetialFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** LogisticsDetialActivity ("我的快递"), opened by MineFragment's delivery card (no extras): deliveries by status. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsDetialActivityTest {
    /** The list of the tab page whose fragment has this type, once it has loaded at least one row. */
    static RecyclerView page(LogisticsDetialActivity a, int type) throws Exception {
        // A one-element array lets the lambda store the list it finds, since a captured local
        // cannot be assigned.
        RecyclerView[] list = new RecyclerView[1];
        StandIn.waitUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // The fragment must have a view, because tab pages that have not been created yet
                // have none.
                if (f instanceof LogisticsDetialFragment && ((LogisticsDetialFragment) f).getType() == type && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recy_list);
                }
            }
            // Polls until this tab's list has at least one row, so an empty status tab never
            // satisfies the wait.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        // 8000 pixels tall, so every loaded row becomes a child at its adapter position.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list[0].layout(0, 0, 1080, 8000);
        return list[0];
    }

    static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads only the laid-out children, so page must have laid the list out first.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** Opens "我的快递", goes to the tab of this type and taps the row of the order: the Intent DeliverPhoneActivity gets. */
    public static Intent tapOrder(int tab, String orderID) throws Exception {
        ActivityController<LogisticsDetialActivity> c = Robolectric.buildActivity(LogisticsDetialActivity.class).setup();
        int[] cards = {R.id.huode_car_v1, R.id.huode_car_v2, R.id.huode_car_v3, R.id.huode_car_v4, R.id.huode_car_v5};
        // The card for the tab is tapped before page is called, so the fragment of that type
        // exists by then.
        c.get().findViewById(cards[tab]).performClick();
        RecyclerView list = page(c.get(), tab);
        // The order has to be one of the laid-out rows. If it is not, indexOf gives -1, getChildAt
        // returns null and the tap throws.
        list.getChildAt(rows(list, R.id.order_number_tv).indexOf("订单号：" + orderID)).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        // The activity is destroyed, and the caller keeps only the Intent that the row tap
        // started.
        c.destroy();
        return next;
    }

    @Test
    public void listsDeliveriesByStatus() throws Exception {
        StandIn.loggedIn();
        ActivityController<LogisticsDetialActivity> c = Robolectric.buildActivity(LogisticsDetialActivity.class).setup();
        LogisticsDetialActivity a = c.get();
        // Tab 0 holds every status, so orders from several statuses appear together.
        List<String> all = rows(page(a, 0), R.id.order_number_tv);
        assertTrue(all.containsAll(List.of("订单号：1000200415", "订单号：1000200301", "订单号：1000200177")));

        a.findViewById(R.id.huode_car_v5).performClick();
        // The fifth card is the awaiting-signature status, shown at tab page 4.
        assertEquals("待签收", ((TextView) a.findViewById(R.id.add_wa_tv5)).getText().toString());
        RecyclerView waitSign = page(a, 4);
        assertEquals(List.of("订单号：1000200301"), rows(waitSign, R.id.order_number_tv));
        assertEquals(List.of("待签收"), rows(waitSign, R.id.deliver_status_name_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.num_car_four).getVisibility());
        // The count badge on that card matches the single order listed on the page.
        assertEquals("1", ((TextView) a.findViewById(R.id.num_tv_four)).getText().toString());

        waitSign.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DeliverPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The delivery screen gets the order's record number in RECNO_KEY, and it must be
        // positive.
        assertTrue(next.getIntExtra("RECNO_KEY", 0) > 0);
        c.destroy();
    }
}
