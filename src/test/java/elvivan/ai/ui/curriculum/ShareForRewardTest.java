/*
 * Drives the share-for-reward screens under Robolectric against the backend StandIn prepares. The
 * tests cover the campaign page opened as the home banner opens it, the ShareItActivity poster
 * screen (text switch, copy, WeChat sharing and saving to the gallery), and the monthly reward
 * query down to a list of fans' orders. Each click that leaves a screen is read back from the
 * activity shadow's started-activity queue, checked, and then built by hand, so each intent is
 * verified before the next screen runs. Only the sharing test swaps in the Bitmap and ImageDecoder
 * shadows below, through its @Config.
 */
package elvivan.ai.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.model.Mp20UserGetItemV2Model;
import elvivan.ai.ui.curriculum.task.ClockInActivity;
import elvivan.ai.ui.curriculum.task.SharActivity;
import elvivan.ai.ui.curriculum.task.ShowOffTest;
import elvivan.ai.ui.curriculum.task.StartTestTest;
import elvivan.ai.utils.IntentParmsUtils;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** The monthly share-for-reward campaign: its poster, sharing it, and the rewards it earned. */
@RunWith(RobolectricTestRunner.class)
public class ShareForRewardTest {
    /**
     * Records the calls the app made, so a test can read the parameters of the latest call to a
     * route with last(route).get(name).
     */
    private Backend backend;

    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
        // Taken after loggedIn(), so the calls it records are the ones made with that login.
        backend = StandIn.backend();
    }

    /** The campaign page as the home tab's "分享有奖" banner opens it. */
    private static Activity campaign() {
        // The title extra matches what HomeTabsTest expects the banner shortcut to send under
        // "title_key".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SharActivity.class).putExtra(IntentParmsUtils.INSTANCE.getTITLE_KEY(), "分享有奖");
        // setup() runs create, start and resume, so the page has inflated its views and started
        // loading before any click.
        return Robolectric.buildActivity(SharActivity.class, open).setup().get();
    }

    /**
     * Clicks the view and returns the first activity the click starts, waiting for it because the
     * click may start it only after a backend reply.
     */
    private static Intent tapAndNext(Activity a, int id) throws Exception {
        // Each get removes one intent from the queue; the loop ends once it returns null, so the
        // wait below can only see the new one.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // The started activities are kept app-wide: forget the earlier ones.
        }
        a.findViewById(id).performClick();
        // Peek, not get, so the intent stays queued for the get that is returned.
        StandIn.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The campaign's event button opens a dialog whose image leads to the poster of item 130; the
     * poster's text switches from the English sentence to the Chinese one, and copying puts that
     * text on the clipboard and hides the share panel.
     */
    @Test
    public void campaignOpensThePosterWithItsTexts() throws Exception {
        Activity page = campaign();
        assertEquals(View.VISIBLE, page.findViewById(R.id.reward_query).getVisibility());
        // The cover is drawn once the campaign data has arrived, so the event button is tapped
        // only after that.
        StandIn.waitUntil(() -> ((ImageView) page.findViewById(R.id.cover_image)).getDrawable() != null);
        page.findViewById(R.id.huodon_btn).performClick();
        // The latest dialog is the one the event button just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.shar_img_view).performClick();
        StandIn.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent poster = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareItActivity.class.getName(), poster.getComponent().getClassName());
        // The item travels as a serialized Mp20UserGetItemV2Model under "data".
        assertEquals("130", ((Mp20UserGetItemV2Model) poster.getSerializableExtra("data")).getItemNo());

        Activity share = Robolectric.buildActivity(ShareItActivity.class, poster).setup().get();
        // The text is set only after the poster config arrives, so the test waits for the English
        // sentence before switching.
        StandIn.waitUntil(() -> text(share, R.id.content_tv).startsWith("Lily is reading"));
        share.findViewById(R.id.chang_image_btn).performClick();
        assertTrue(text(share, R.id.content_tv).startsWith("Lily 正在"));
        share.findViewById(R.id.shar_launcher).performClick();
        assertEquals(View.VISIBLE, share.findViewById(R.id.shar_fragment).getVisibility());
        share.findViewById(R.id.copy_image_btn).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Copying both confirms with a toast and closes the panel that shar_launcher opened.
        assertEquals(View.GONE, share.findViewById(R.id.shar_fragment).getVisibility());
        ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the text shown after the switch, not the English
        // one.
        assertEquals(text(share, R.id.content_tv), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Android ignores the quality of a PNG and always deflates it; Robolectric's bitmap writes a PNG of quality 100
     * without compression, which makes the 200x200 WeChat thumbnail pass the SDK's 64 KB limit.
     */
    @Implements(Bitmap.class)
    public static class PngBitmap extends ShadowLegacyBitmap {
        /**
         * Replaces Robolectric's Bitmap.compress only for PNG: quality 100 becomes 0, while a JPEG
         * at 80 keeps 80.
         */
        @Implementation
        @Override
        protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
            return super.compress(format, format == Bitmap.CompressFormat.PNG ? 0 : quality, stream);
        }
    }

    /** Saving to the gallery decodes the file; Robolectric's image decoder reads streams only. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            // Sends the file-descriptor path to the stream path, reading the descriptor's file
            // through a 16 * 1024 = 16384 byte buffer.
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[16 * 1024], src);
        }
    }

    /**
     * A refused share config leaves the poster screen inert; with a config, sharing to a friend
     * (scene 0) records the share flag for item 132, moments uses scene 1, saving writes one
     * picture to DCIM, and the shared item then opens the screenshot clock-in.
     */
    @Test
    @Config(shadows = {PngBitmap.class, FileImageDecoder.class})
    public void posterIsSharedToWeChatAndSaved() throws Exception {
        // Without the fake WeChat package the share buttons would not start the WeChat intent.
        ShowOffTest.weChatInstalled();
        // Saving writes to the public DCIM folder, which needs mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent poster = StartTestTest.openItem("1001", "1", "132", 130);
        assertEquals(ShareItActivity.class.getName(), poster.getComponent().getClassName());
        // Without a poster (a refused config): the change button leaves the text alone, and saving says nothing.
        StandIn.answering("Book/Mp20GetShareConfig", c -> Backend.reply(1, "活动未开始"), () -> {
            Activity refused = Robolectric.buildActivity(ShareItActivity.class, poster).setup().get();
            String before = text(refused, R.id.content_tv);
            refused.findViewById(R.id.chang_image_btn).performClick();
            assertEquals(before, text(refused, R.id.content_tv));
            // Comparing toast counts proves no toast appeared at all, not merely one with a
            // different text.
            int toasts = ShadowToast.shownToastCount();
            refused.findViewById(R.id.save_icon_btn).performClick();
            assertEquals(toasts, ShadowToast.shownToastCount());
        });
        ShareItActivity share = Robolectric.buildActivity(ShareItActivity.class, poster).setup().get();
        // A non-null bitmap means the poster is drawn; sharing and saving work from it.
        StandIn.waitUntil(() -> share.getBitmap() != null);

        // The scene extra defaults to -1, so a missing extra fails the assertion rather than
        // reading as scene 0.
        Intent friend = tapAndNext(share, R.id.wx_shar_view);
        assertEquals("com.tencent.mm", friend.getComponent().getPackageName());
        assertEquals(0, friend.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The share flag is posted when sharing to a friend, and that flag is what later sends the
        // item to ClockInActivity.
        assertEquals("132", backend.last("Book/Mp20ShareCardFlagSet").get("itemNo"));
        Intent moments = tapAndNext(share, R.id.wx_py_view);
        assertEquals(1, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        share.findViewById(R.id.save_icon_btn).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        // Exactly one non-empty file, so a single save writes a single picture.
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);

        // Shared: the item now opens the screenshot clock-in.
        assertEquals(ClockInActivity.class.getName(), StartTestTest.openItem("1001", "1", "132", 130).getComponent().getClassName());
    }

    /**
     * The campaign's reward query button opens item 145's months; the second month opens the
     * previous month's campaign as view-only, and the first month's query lists the orders of one
     * fan.
     */
    @Test
    public void rewardsOfTheMonthListTheFansOrders() throws Exception {
        Intent open = tapAndNext(campaign(), R.id.reward_query);
        assertEquals(145, open.getIntExtra("itemNo", -1));
        RewardQueryActivity months = Robolectric.buildActivity(RewardQueryActivity.class, open).setup().get();
        // getVerifyNo() is set once the month data has loaded, so the title is read only after
        // that.
        StandIn.waitUntil(() -> months.getVerifyNo() != null);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March reads 2 and becomes 3.
        int month = now.get(Calendar.MONTH) + 1;
        assertEquals(month + "月分享有奖活动", text(months, R.id.month_title));

        Intent earlier = tapAndNext(months, R.id.month_2layout);
        // The earlier month is passed as a plain number one below the current month.
        assertEquals(month - 1, earlier.getIntExtra("month", -1));
        Activity viewOnly = Robolectric.buildActivity(SharActivity.class, earlier).setup().get();
        // A past month hides both the share button and the reward query.
        assertEquals(View.GONE, viewOnly.findViewById(R.id.gif_share_btn).getVisibility());
        assertEquals(View.GONE, viewOnly.findViewById(R.id.reward_query).getVisibility());

        Intent query = tapAndNext(months, R.id.serarch_1);
        // The date has no zero padding: in March the extra reads year-3-1.
        assertEquals(now.get(Calendar.YEAR) + "-" + month + "-1", query.getStringExtra("min_orderDate"));
        Activity orders = Robolectric.buildActivity(SharQueryActivity.class, query).setup().get();
        StandIn.waitUntil(() -> text(orders, R.id.fans_number).length() > 0);
        assertEquals("1", text(orders, R.id.fans_number));
        // The orders screen repeats the date range the months screen shows for its first month.
        assertEquals(text(months, R.id.activity_date_one), text(orders, R.id.activity_time));
        RecyclerView list = orders.findViewById(R.id.content_list);
        // Measuring and laying out at 1000x2000 makes the RecyclerView create its row views, so
        // getChildCount and getChildAt see both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals("Grace", ((TextView) list.getChildAt(0).findViewById(R.id.nice_name)).getText().toString());
        assertEquals("订单号：T000000000001", ((TextView) list.getChildAt(0).findViewById(R.id.order_id)).getText().toString());
    }
}
