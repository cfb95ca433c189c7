package elvivan.ai.ui.Logistics;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** AddressManagerActivity ("地址薄"), opened for a result by DeliverPhoneActivity and RedeemNowActivity (no extras). */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {
    /** Row i of the loaded address list. */
    static View row(AddressManagerActivity a, int i) throws Exception {
        StandIn.waitUntil(() -> {
            RecyclerView l = a.findViewById(R.id.address_list);
            return l.getAdapter() != null && l.getAdapter().getItemCount() > i;
        });
        RecyclerView list = a.findViewById(R.id.address_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.getChildAt(i);
    }

    private static List<String> names(AddressManagerActivity a) throws Exception {
        List<String> out = new ArrayList<>();
        RecyclerView list = a.findViewById(R.id.address_list);
        row(a, 0);
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.name_user)).getText().toString());
        return out;
    }

    /** Set-up: an extra address saved straight to the stand-in. */
    private static void addAddress(String token, String receiver) throws Exception {
        HttpURLConnection h = (HttpURLConnection) new URL(System.getProperty("elvivan.server") + "api/User/Mp20ReceiverAddrAdd").openConnection();
        h.setDoOutput(true);
        h.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String form = "token=" + token + "&receiver=" + URLEncoder.encode(receiver, UTF_8) + "&receiverPhone=13900002222&province="
                + URLEncoder.encode("广东省", UTF_8) + "&city=" + URLEncoder.encode("深圳市", UTF_8) + "&district=" + URLEncoder.encode("南山区", UTF_8);
        h.getOutputStream().write(form.getBytes(UTF_8));
        h.getInputStream().close();
    }

    @Test
    public void listsOpensTheEditorAndDeletes() throws Exception {
        addAddress(StandIn.loggedIn().getToken(), "韩梅梅");
        ActivityController<AddressManagerActivity> c = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        AddressManagerActivity a = c.get();
        List<String> names = names(a);
        assertTrue(((CheckBox) row(a, 0).findViewById(R.id.moren)).isChecked());
        int added = names.indexOf("韩梅梅");
        View row = row(a, added);
        assertFalse(((CheckBox) row.findViewById(R.id.moren)).isChecked());
        assertEquals("广东省深圳市南山区", ((TextView) row.findViewById(R.id.addredd_detial)).getText().toString());

        a.findViewById(R.id.New_address).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getSerializableExtra("data"));
        row.findViewById(R.id.ll_edit).performClick();
        assertEquals("韩梅梅", ((elvivan.ai.model.AddressListModel) shadowOf(a).getNextStartedActivity().getSerializableExtra("data")).getReceiver());

        row.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        StandIn.waitUntil(a::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        c.destroy();

        ActivityController<AddressManagerActivity> again = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        List<String> left = names(again.get());
        assertEquals(names.size() - 1, left.size());
        assertFalse(left.contains("韩梅梅"));
        again.destroy();
    }
}
