/*
 * Tests the notification list that SystemSettingActivity shows when opened with "postion" 2.
 * @Before logs in and calls the server's read-flag endpoint directly to mark message 502 unread
 * again, so the outcome does not depend on test order. The test checks that the full list is
 * requested with readFlag -1 and is ordered newest first. It also checks that an unread row gets
 * the highlight colour and that tapping it marks it read and opens a detail dialog. Switching to
 * the unread filter requests readFlag 0 and then shows no rows.
 */
package elvivan.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.adapter.MessageAdapter;
import elvivan.ai.model.LoginMoel;
import elvivan.ai.model.MessageModel;
import java.io.InputStream;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.Backend;

/** Read the notifications (settings, position 2) and mark them read. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private ActivityController<SystemSettingActivity> controller;

    @Before
    public void login() throws Exception {
        // The login's token is needed on the direct request below.
        LoginMoel m = StandIn.loggedIn();
        // The seed's message 502 starts unread; make it so again in case an earlier test read it.
        try (InputStream in = new URL(System.getProperty("elvivan.server")
                + "api/User/Mp20UserMessageReadFlagSet?recNo=502&readFlag=0&token=" + m.getToken()).openStream()) {
            in.readAllBytes();
        }
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void listsMessagesAndTappingAnUnreadOneMarksItReadAndShowsIt() throws Exception {
        controller = Robolectric.buildActivity(SystemSettingActivity.class, new Intent().putExtra("postion", 2)).setup();
        SystemSettingActivity a = controller.get();
        Backend b = StandIn.backend();
        RecyclerView list = a.findViewById(R.id.message_rcview);
        // The list must hold exactly the two messages, and the request behind it used readFlag -1,
        // the unfiltered list.
        StandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("-1", b.last("User/Mp20ReadUserMessage").get("readFlag"));
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        MessageModel.MessageDataModel first = adapter.getData().get(0);
        assertEquals("newest first", "502", first.getRecNo());

        View row = MainActivityTest.item(list, 0);
        // A row shows the date, six spaces, then the title.
        assertEquals(first.getRecDate() + "      " + first.getTitle(), ((TextView) row.findViewById(R.id.mesg_item_tv)).getText().toString());
        int unreadColor = a.getResources().getColor(R.color.color_8DC21F);
        // Unread rows are painted with color_8DC21F, and the test later checks that the same row
        // no longer uses that colour.
        assertEquals(unreadColor, ((ColorDrawable) row.findViewById(R.id.rl_background_bg).getBackground()).getColor());

        row.performClick();
        // Opening a message sends a detail request and shows a dialog whose content appears later,
        // so the test waits until templateName_tv exists in the latest dialog.
        StandIn.waitUntil(() -> b.last("User/Mp20GetUserMessageDetail") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.templateName_tv) != null);
        // Tapping an unread message sets its read flag to "1" on the server.
        assertEquals("1", b.last("User/Mp20UserMessageReadFlagSet").get("readFlag"));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("发货通知", ((TextView) detail.findViewById(R.id.templateName_tv)).getText().toString());
        assertEquals("学习时间：SF1000200301", ((TextView) detail.findViewById(R.id.study_time_tv)).getText().toString());
        detail.dismiss();
        // The row is fetched again because the list may have rebound it after the read flag
        // changed.
        row = MainActivityTest.item(list, 0);
        assertTrue("the row now shows as read", unreadColor != ((ColorDrawable) row.findViewById(R.id.rl_background_bg).getBackground()).getColor());

        ((RadioButton) a.findViewById(R.id.unread_rbt)).setChecked(true);
        // With message 502 now read, the unread filter requests readFlag "0" and gets no rows.
        StandIn.waitUntil(() -> "0".equals(b.last("User/Mp20ReadUserMessage").get("readFlag")) && list.getAdapter().getItemCount() == 0);
    }
}
