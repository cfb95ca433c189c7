/*
 * Tests the five icons of the settings grid that SystemSettingActivity shows with "postion" 3,
 * each of which opens a dialog. Position 0 is the delivery list, 1 the device self-test, 2 help, 3
 * about and 4 consultation. @Before logs in and builds the activity, and @After dismisses the
 * latest dialog before destroying the activity, so a dialog left open by a failing test does not
 * carry over. tap() lays the grid out through MainActivityTest.item, clicks an icon and returns
 * the latest dialog. nextActivity() names the class of the next started activity.
 */
package elvivan.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.adapter.LogisticsDetailsAdapter;
import elvivan.ai.model.LogisticsDetailsModel;
import elvivan.ai.ui.Logistics.DeliverPhoneActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import standin.Backend;

/** The five icons of the settings tab (SystemSettingActivity, position 3) and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {
    private ActivityController<SystemSettingActivity> controller;
    private SystemSettingActivity a;

    @Before
    public void open() throws Exception {
        StandIn.loggedIn();
        controller = Robolectric.buildActivity(SystemSettingActivity.class, new Intent().putExtra("postion", 3)).setup();
        a = controller.get();
    }

    @After
    public void close() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null) d.dismiss();
        controller.destroy();
    }

    /**
     * The icon index is an adapter position in recy_list_view; if the click opens no dialog, an
     * earlier dialog is returned instead.
     */
    private Dialog tap(int icon) {
        MainActivityTest.item(a.findViewById(R.id.recy_list_view), icon).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Throws NullPointerException if no activity was started.
     */
    private String nextActivity() {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void deliveryListShowsTheOrdersAndOpensOne() throws Exception {
        Dialog d = tap(0);
        RecyclerView list = d.findViewById(R.id.logistics_recl);
        // At least three orders must load before the list is scanned.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() >= 3);
        LogisticsDetailsAdapter adapter = (LogisticsDetailsAdapter) list.getAdapter();
        int i = 0;
        while (!"WAITADDR".equals(adapter.getData().get(i).getDeliver_status())) i++;
        LogisticsDetailsModel order = adapter.getData().get(i);
        View row = MainActivityTest.item(list, i);
        assertEquals("订单号：" + order.getOrderID(), ((TextView) row.findViewById(R.id.order_number_tv)).getText().toString());
        assertEquals("待填地址", ((TextView) row.findViewById(R.id.deliver_status_name_tv)).getText().toString());
        // A WAITADDR row shows its status label and the fill-in-address marker.
        assertEquals(View.VISIBLE, row.findViewById(R.id.fill_in_address).getVisibility());
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DeliverPhoneActivity.class.getName(), next.getComponent().getClassName());
        // Tapping a row opens DeliverPhoneActivity with the order's recNo under "RECNO_KEY", the
        // key DeliverPhoneActivityTest opens it with.
        assertEquals((int) order.getRecNo(), next.getIntExtra("RECNO_KEY", -1));
    }

    @Test
    public void helpListsTheArticlesAndOpensThemOrTheChat() throws Exception {
        Backend b = StandIn.backend();
        Dialog d = tap(2);
        RecyclerView list = d.findViewById(R.id.rec_list);
        StandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The help list is requested with webpageTypeNo 1025 and holds two articles.
        assertEquals("1025", b.last("User/Mp20ReadMicroWebpage").get("webpageTypeNo"));
        View row = MainActivityTest.item(list, 1);
        assertEquals("How do I earn Wa coins?", ((TextView) row.findViewById(R.id.tv_tips)).getText().toString());
        row.performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // A help row opens WebViewActivity with the article's page URL and the row's text as its
        // title.
        assertTrue(web.getStringExtra("url").endsWith("files/home/help2.html"));
        assertEquals("How do I earn Wa coins?", web.getStringExtra("title"));

        d.findViewById(R.id.customer_service).performClick();
        assertEquals(ChartActivity.class.getName(), nextActivity());
        // The customer-service button both starts ChartActivity and closes the dialog.
        assertTrue(!d.isShowing());
    }

    @Test
    public void aboutShowsTheVersionAndConsultationLeadsToTheChat() {
        Dialog about = tap(3);
        // The about dialog shows the app version, and clos_img closes it.
        assertEquals("版本号：1.0.20", ((TextView) about.findViewById(R.id.verName_tv)).getText().toString());
        about.findViewById(R.id.clos_img).performClick();
        assertTrue(!about.isShowing());

        Dialog consult = tap(4);
        consult.findViewById(R.id.contact_customergif).performClick();
        assertEquals(ChartActivity.class.getName(), nextActivity());
    }

    @Test
    public void deviceSelfTestWalksCameraMicrophoneAndHeadphones() throws Exception {
        // Every media source reports a 3000 ms duration and a 0 ms preparation delay, so players
        // prepare at once. The create listener collects every player's shadow so the test can pick
        // the last one created.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(shadow));
        Dialog d = tap(1);
        // Opening the self-test dialog requests both the camera and the audio-recording
        // permissions.
        assertTrue("camera and microphone are asked for", Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        d.findViewById(R.id.start_detect_btn).performClick();
        assertEquals(View.GONE, d.findViewById(R.id.start_detect).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.look_video_layout).getVisibility());

        d.findViewById(R.id.btn_see).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.recording_layout).getVisibility());
        // Four seconds of main-looper time carries the recording step to its end, which hides the
        // recording layout and shows the replay choice.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, d.findViewById(R.id.recording_layout).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.replay_ll).getVisibility());

        // Answering that the recording was not heard moves on to the headphone step and, as the
        // results below show, marks the microphone as failed.
        d.findViewById(R.id.replay_no_listen).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.headphone_detection_ll).getVisibility());
        String sample = System.getProperty("elvivan.server") + "files/flow/device_test.mp3";
        // The most recently created player is the headphone sample's player, identified by its
        // data source URL.
        ShadowMediaPlayer headphones = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(sample), headphones.getDataSource());
        // Idling the looper lets the prepared player reach STARTED.
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.STARTED, headphones.getState());
        assertTrue("the stand-in serves the sample", StandIn.bytes(sample).length > 0);
        d.findViewById(R.id.headphone_detection_yes_btn).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.testing_result_ll).getVisibility());
        // The results follow the answers given: camera and headphones pass, and the microphone
        // fails because the replay was not heard.
        assertEquals(R.mipmap.right_icon_green, shadowOf(d.findViewById(R.id.test_look_camer).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.wrong_icon, shadowOf(d.findViewById(R.id.test_look_mike).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.right_icon_green, shadowOf(d.findViewById(R.id.test_look_ear).getBackground()).getCreatedFromResId());

        // Checking again returns to the camera step and hides the result panel.
        d.findViewById(R.id.btn_check_out_again).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.look_video_layout).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.testing_result_ll).getVisibility());
    }
}
