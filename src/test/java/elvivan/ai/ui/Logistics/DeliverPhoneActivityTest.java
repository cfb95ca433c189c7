/*
 * Drives DeliverPhoneActivity under Robolectric from the Intent that an order row of the delivery
 * list produces. It checks the header texts, the route list, the two copy buttons and the
 * fill-address-then-save flow. open() builds that Intent with LogisticsDetialActivityTest.tapOrder
 * for a tab and order ID, sets the activity up and waits until the status line is filled, so each
 * test starts on loaded details. The second test chains three screens in a fixed order:
 * DeliverPhoneActivity, AddressManagerActivity opened for a result, and a fresh
 * DeliverPhoneActivity on another tab. The saved note and receiver can only be read back after the
 * first screen has finished its save.
 */
package elvivan.ai.ui.Logistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** DeliverPhoneActivity ("快递详情"), opened by a row of "我的快递" with the delivery's RECNO_KEY. */
@RunWith(RobolectricTestRunner.class)
public class DeliverPhoneActivityTest {
    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the id is absent from the layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The details load asynchronously, so an empty staru_type means nothing has arrived yet;
     * waiting on it keeps every assertion after open() from racing the load.
     */
    private static ActivityController<DeliverPhoneActivity> open(int tab, String orderID) throws Exception {
        Intent from = elvivan.ai.ui.home.mine.LogisticsDetialActivityTest.tapOrder(tab, orderID);
        ActivityController<DeliverPhoneActivity> c = Robolectric.buildActivity(DeliverPhoneActivity.class, from).setup();
        StandIn.waitUntil(() -> text(c.get(), R.id.staru_type).length() > 0);
        return c;
    }

    @Test
    public void showsTheRouteAndCopiesTheNumbers() throws Exception {
        StandIn.loggedIn();
        ActivityController<DeliverPhoneActivity> c = open(4, "1000200301");
        DeliverPhoneActivity a = c.get();
        assertEquals("收货状态：待签收", text(a, R.id.staru_type));
        assertEquals("快递公司:顺丰速运", text(a, R.id.courier_company_tv));
        assertEquals("SF1000200301", text(a, R.id.expressTid_tv));
        // The route section turns visible on its own, after the header is filled, so the test
        // waits a second time before counting its three rows.
        StandIn.waitUntil(() -> a.findViewById(R.id.logistics_layout).getVisibility() == View.VISIBLE);
        RecyclerView route = a.findViewById(R.id.logistics_list);
        assertEquals(3, route.getAdapter().getItemCount());

        // copy_two puts the bare tracking number on the clipboard, while copy_one puts the whole
        // order label including its prefix; the two asserts below pin that difference.
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        a.findViewById(R.id.copy_two).performClick();
        assertEquals("SF1000200301", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.copy_one).performClick();
        assertEquals("订单号：1000200301", clip.getPrimaryClip().getItemAt(0).getText().toString());
        c.destroy();
    }

    @Test
    public void setsTheAddressAndNoteOfADelivery() throws Exception {
        // The backend handle is taken first so its recorded calls can be inspected after the save
        // finishes the activity.
        Backend backend = StandIn.backend();
        StandIn.loggedIn();
        // Order 1000200522 on tab 1 is expected to be waiting for an address, which is why
        // add_address_btn must be visible.
        ActivityController<DeliverPhoneActivity> c = open(1, "1000200522");
        DeliverPhoneActivity a = c.get();
        assertEquals("收货状态：待填地址", text(a, R.id.staru_type));
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_address_btn).getVisibility());

        // The address book opens for a result; picking its first row hands the address back.
        a.findViewById(R.id.add_address_btn).performClick();
        // The activity starts the address book for a result; request code 123 is asserted so the
        // result handed back later is routed to the same request.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(123, pick.requestCode);
        // The book is built from the captured Intent, so it sees exactly the extras
        // DeliverPhoneActivity put on it.
        ActivityController<AddressManagerActivity> book = Robolectric.buildActivity(AddressManagerActivity.class, pick.intent).setup();
        RecyclerView list = book.get().findViewById(R.id.address_list);
        StandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Without a window Robolectric does not lay out the list; measuring 1080 px wide and at
        // most 8000 px tall, then laying out, makes the RecyclerView create its rows so
        // getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        // The receiver name is read before the click, because the click finishes the book and the
        // name is needed to check the result.
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.name_user)).getText().toString();
        list.getChildAt(0).findViewById(R.id.resule_back_ll).performClick();
        assertEquals(true, book.get().isFinishing());
        // The result is delivered by hand: the book's result code and Intent are passed back to
        // DeliverPhoneActivity against the Intent it started for a result.
        shadowOf(a).receiveResult(pick.intent, shadowOf(book.get()).getResultCode(), shadowOf(book.get()).getResultIntent());
        book.destroy();
        assertEquals("收货人：" + name, text(a, R.id.receiver_name));
        // Once an address is chosen the add button is hidden, and the receiver line shows the
        // picked name.
        assertEquals(View.GONE, a.findViewById(R.id.add_address_btn).getVisibility());

        ((EditText) a.findViewById(R.id.remake_edit)).setText("请周末送");
        a.findViewById(R.id.save_data_btn).performClick();
        // A successful save finishes the activity, so isFinishing is the signal that the save
        // request has completed.
        StandIn.waitUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // backend.last returns the most recent call to an endpoint; its orderID shows the address
        // was set on this order and not another.
        assertEquals("1000200522", backend.last("User/Mp20DelirverAddrSet").get("orderID"));
        c.destroy();

        // The order now waits for confirmation and shows the saved note.
        ActivityController<DeliverPhoneActivity> again = open(2, "1000200522");
        assertEquals("收货状态：待确认", text(again.get(), R.id.staru_type));
        assertEquals("请周末送", text(again.get(), R.id.remake_edit));
        assertEquals("收货人：" + name, text(again.get(), R.id.receiver_name));
        again.destroy();
    }
}
