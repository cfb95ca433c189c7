/*
 * Exercises EditAddressActivity for adding and editing an address. It checks the validation toasts
 * in their fixed order, the three-wheel region picker, the street picker that is filled by a
 * street lookup for the chosen district, and the saved request parameters. The field a is set by
 * each test after setup, and the helpers type, text and save all read it. wheels collects a
 * dialog's WheelViews in view-tree order, and turn moves one wheel a single row by key events plus
 * simulated clock time. The edit test starts from AddressManagerActivity and checks that resuming
 * the book reloads its list with a new adapter.
 */
package elvivan.ai.ui.Logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.qqtheme.framework.widget.WheelView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** EditAddressActivity, opened by the address book: add an address with the region and street pickers, or edit one. */
@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {
    /**
     * Assigned in each test right after setup; the helpers below dereference it, so calling them
     * earlier throws NullPointerException.
     */
    private EditAddressActivity a;

    private void type(int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Toasts are reset first so that a shown count above zero proves this click produced a toast;
     * the latest toast's text is returned, whether it is a validation message or a success
     * message.
     */
    private String save() throws Exception {
        ShadowToast.reset();
        a.findViewById(R.id.save_btn).performClick();
        StandIn.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Recurses depth-first and appends in child order, so indexes 0, 1 and 2 follow the picker's
     * view-tree order; the test treats them as province, city and district.
     */
    private static List<WheelView> wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Turns a wheel one row on, as a swipe does. */
    private static void turn(WheelView w) throws Exception {
        // A DPAD_DOWN press and release moves the wheel's selection by one row, as a swipe would.
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        // Twenty steps of 50 ms advance the main looper by one second in total, and computeScroll
        // is called each step so the wheel's scroller moves and settles on the new row.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            w.computeScroll();
        }
        StandIn.waitUntil(() -> true);
    }

    @Test
    public void addsAnAddressWithThePickers() throws Exception {
        Backend backend = StandIn.backend();
        StandIn.loggedIn();
        ActivityController<EditAddressActivity> c = Robolectric.buildActivity(EditAddressActivity.class).setup();
        a = c.get();
        // The test waits for the first street lookup to be recorded, so a later backend.last for
        // that endpoint is compared against a known starting point.
        StandIn.waitUntil(() -> backend.last("User/Mp20ReadArea_street") != null);

        // Tapping the street field before a region is chosen only shows the toast asking for the
        // region first.
        a.findViewById(R.id.streetv).performClick();
        assertEquals("请先选择省市区", ShadowToast.getTextOfLatestToast());
        // Validation runs in a fixed order: receiver first, then phone format, where 7 digits are
        // rejected and 11 accepted, then region. Each failure leaves the activity open.
        assertEquals("请填写收货人", save());
        type(R.id.receiver_user_tv, "李雷");
        type(R.id.phone_tv_view, "1390000");
        assertEquals("手机号码格式不正确", save());
        type(R.id.phone_tv_view, "13900001111");
        assertEquals("请选择所在地区", save());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.text_btn).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<WheelView> w = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(3, w.size());
        // The wheels have zero height until the dialog is laid out, and turning one before then
        // would not move its selection.
        StandIn.waitUntil(() -> w.get(0).getHeight() > 0);
        // Second province, then its cities and districts reload; second district of its first city.
        turn(w.get(0));
        StandIn.waitUntil(() -> w.get(2).getDisplayedValues()[0].equals("海淀区"));
        turn(w.get(2));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitUntil(() -> text(R.id.text_btn).length() > 0);
        // The region line is province, city and district joined with no separator.
        assertEquals("北京市北京市朝阳区", text(R.id.text_btn));
        // Choosing the region sends a street lookup for the chosen district; the test waits until
        // the activity's street list holds the first street of that district.
        StandIn.waitUntil(() -> "朝阳区".equals(backend.last("User/Mp20ReadArea_street").get("district"))
                && !a.getStreet().isEmpty() && "三里屯街道".equals(a.getStreet().get(0).getStreet()));

        a.findViewById(R.id.streetv).performClick();
        AlertDialog streets = (AlertDialog) ShadowDialog.getLatestDialog();
        // The street dialog has a single wheel whose row 0 is the first street, so confirming
        // without turning picks it.
        assertEquals("三里屯街道", wheels(streets.getWindow().getDecorView(), new ArrayList<>()).get(0).getDisplayedValues()[0]);
        streets.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitUntil(() -> text(R.id.streetv).length() > 0);
        assertEquals("三里屯街道", text(R.id.streetv));
        type(R.id.addr_tv, "工体北路 8 号");
        assertEquals("添加成功", save());
        StandIn.waitUntil(a::isFinishing);
        Backend.Call add = backend.last("User/Mp20ReceiverAddrAdd");
        // The five saved parameters are joined with '|' so that one assertion compares them all at
        // once.
        assertEquals("北京市|北京市|朝阳区|三里屯街道|李雷", String.join("|", add.get("province"), add.get("city"), add.get("district"), add.get("street"), add.get("receiver")));
        c.destroy();
    }

    @Test
    public void editsAnAddressFromTheBook() throws Exception {
        StandIn.loggedIn();
        ActivityController<AddressManagerActivity> book = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        // AddressManagerActivityTest.row returns the laid-out row view at the given position of
        // the book's list.
        View row = AddressManagerActivityTest.row(book.get(), 0);
        String name = ((TextView) row.findViewById(R.id.name_user)).getText().toString();
        row.findViewById(R.id.ll_edit).performClick();
        Intent edit = shadowOf(book.get()).getNextStartedActivity();
        // The book is paused while the editor is in front, so resuming it later reproduces a user
        // returning from the editor.
        book.pause();
        ActivityController<EditAddressActivity> c = Robolectric.buildActivity(EditAddressActivity.class, edit).setup();
        a = c.get();
        assertEquals(name, text(R.id.receiver_user_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.delete_btn).getVisibility());
        // The region text is kept to check later that the book's address line still starts with
        // it.
        String region = text(R.id.text_btn);
        type(R.id.addr_tv, "知春路 1 号 2 单元 302");
        // Only the detail line changed, and saving in edit mode shows a different toast from
        // adding.
        assertEquals("修改成功", save());
        StandIn.waitUntil(a::isFinishing);
        c.destroy();

        // Back in the book, the list reloads (a new adapter) and shows the change.
        RecyclerView list = book.get().findViewById(R.id.address_list);
        // A reload replaces the adapter instance, so the test waits on the adapter's identity
        // changing rather than on its item count.
        Object shown = list.getAdapter();
        book.resume();
        StandIn.waitUntil(() -> list.getAdapter() != shown);
        String addr = ((TextView) AddressManagerActivityTest.row(book.get(), 0).findViewById(R.id.addredd_detial)).getText().toString();
        // The book shows the region first and the edited detail last in one address line.
        assertEquals(region, addr.substring(0, region.length()));
        assertTrue(addr.endsWith("知春路 1 号 2 单元 302"));
        book.destroy();
    }
}
