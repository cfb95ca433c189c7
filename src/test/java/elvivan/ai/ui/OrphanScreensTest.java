/*
 * Opens activities that no other screen starts, each with the Intent extras its code reads, and
 * checks what they show and where they lead. @Before logs in and keeps the token for direct server
 * reads. open() records each controller so @After can destroy it. homeBook fetches the home list
 * through Lesson.get and picks a course by number, so the Intent carries the same HomeListData
 * record the app would pass on. The tests cover TestActivity, ImageLookActivity, BookMenuActivity,
 * ClockInRuleActivity and DeliverActivity.
 */
package elvivan.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import core.library.com.base.activity.ImageLookActivity;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.model.HomeListData;
import elvivan.ai.model.HomeListModel;
import elvivan.ai.ui.Logistics.DeliverActivity;
import elvivan.ai.ui.curriculum.BookMenuActivity;
import elvivan.ai.ui.curriculum.ClockInRuleActivity;
import elvivan.ai.ui.curriculum.task.Lesson;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** The screens nothing in the app starts, started by the host with the Intent their code reads. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {
    /**
     * The wildcard type lets tests open different activity classes; only the most recently opened
     * one is destroyed.
     */
    private ActivityController<? extends Activity> controller;
    /**
     * Used in homeBook's query string and in the direct delivery request.
     */
    private String token;

    @Before
    public void login() throws Exception {
        token = StandIn.loggedIn().getToken();
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();
    }

    /**
     * Overwrites the controller field, so a test that opened two activities would leave the first
     * one undestroyed.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controller = c;
        return c.get();
    }

    /** A course as the home list (Book/Mp20ReadBookLexile3) hands it on. */
    private HomeListData homeBook(int bookNo) throws Exception {
        // Parses the flag=-1 home list with Backend.GSON; returns null when no course has that
        // bookNo, and the Intent extra would then be null.
        for (HomeListData d : Backend.GSON.fromJson(Lesson.get("Book/Mp20ReadBookLexile3?flag=-1&token=" + token), HomeListModel.class).getData())
            if (d.getBookNo() == bookNo) return d;
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void testActivityShowsItsLayout() {
        TestActivity a = open(TestActivity.class, new Intent());
        // The activity's content is expected to be a ViewGroup whose first child is a TextView.
        assertEquals("Test", ((TextView) ((ViewGroup) a.contentView).getChildAt(0)).getText().toString());
    }

    @Test
    public void imageLookPagesThroughTheImagesItIsGiven() {
        // Three image URLs under files/home on the server; "pos" 1 selects the second image.
        String root = System.getProperty("elvivan.server") + "files/home/";
        ArrayList<String> images = new ArrayList<>(Arrays.asList(root + "cover1.png", root + "cover2.png", root + "cover3.png"));
        ImageLookActivity a = open(ImageLookActivity.class, new Intent().putExtra("images", images).putExtra("pos", 1));
        ViewPager pager = a.findViewById(core.library.com.R.id.viewpager1);
        assertEquals(1, pager.getCurrentItem());
        // The counter is the 1-based current image over the total, so pos 1 gives 2/3 and page 2
        // gives 3/3.
        assertEquals("2/3", text(a, core.library.com.R.id.number));
        pager.setCurrentItem(2);
        assertEquals("3/3", text(a, core.library.com.R.id.number));
        a.findViewById(core.library.com.R.id.icon_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void bookMenuListsTheChaptersOfTheBookItIsGiven() throws Exception {
        // Only bookNo is set; that is enough for the chapter request, which sends bookno 1001.
        HomeListData book = new HomeListData();
        book.setBookNo(1001);
        BookMenuActivity a = open(BookMenuActivity.class, new Intent().putExtra("data", book));
        RecyclerView grid = a.findViewById(R.id.img_view_list);
        StandIn.waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals("1001", StandIn.backend().last("Book/Mp20ReadChapterV2").get("bookno"));
        assertEquals("Little Bear's Day", text(a, R.id.bookName_t));
        // Book 1001 has no clock-in or share chapter, so one_car stays hidden, and its four
        // chapters each get a laid-out grid row that must pass StandIn.assertShown.
        assertEquals("no clock-in or share chapter in this book", View.GONE, a.findViewById(R.id.one_car).getVisibility());
        assertEquals("the three units and the materials", 4, grid.getAdapter().getItemCount());
        assertEquals("every chapter gets a row", 4, grid.getChildCount());
        for (int i = 0; i < 4; i++) StandIn.assertShown(grid.getChildAt(i));
    }

    @Test
    public void bookMenuCardOpensTheClockInRules() throws Exception {
        // Course 1002 has the clock-in chapter, so two_car becomes visible once its chapters load.
        HomeListData book = homeBook(1002);
        BookMenuActivity a = open(BookMenuActivity.class, new Intent().putExtra("data", book));
        StandIn.waitUntil(() -> a.findViewById(R.id.two_car).getVisibility() == View.VISIBLE);
        assertEquals("阅读打卡", text(a, R.id.chapterName_two));
        a.findViewById(R.id.two_car).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClockInRuleActivity.class.getName(), next.getComponent().getClassName());
        // The card starts ClockInRuleActivity with chapter 501, the card's title and the same
        // course record.
        assertEquals("501", next.getStringExtra("chapterNo"));
        assertEquals("阅读打卡", next.getStringExtra("title"));
        assertEquals(1002, (int) ((HomeListData) next.getSerializableExtra("data")).getBookNo());
    }

    @Test
    public void clockInRuleListsTheItemsOfTheChapterItIsGiven() throws Exception {
        // As BookMenuActivity's second card starts it.
        ClockInRuleActivity a = open(ClockInRuleActivity.class,
                new Intent().putExtra("data", homeBook(1002)).putExtra("chapterNo", "501").putExtra("title", "阅读打卡"));
        RecyclerView list = a.findViewById(R.id.list_content);
        // Chapter 501 lists three items, requested with that chapterNo.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("501", StandIn.backend().last("Book/Mp20ReadItemV2").get("chapterNo"));
        assertEquals("阅读打卡", text(a, R.id.basetitle_tv));
        assertEquals(R.mipmap.back_btn_1, shadowOf(((ImageView) a.findViewById(R.id.back_icon)).getDrawable()).getCreatedFromResId());
        // Row i is expected to show the green module icon numbered i+1.
        int[] icons = {R.mipmap.module_icon_2010_green_1, R.mipmap.module_icon_2010_green_2, R.mipmap.module_icon_2010_green_3};
        for (int i = 0; i < 3; i++) {
            View row = MainActivityTest.item(list, i);
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.heard_img)).getDrawable()).getCreatedFromResId());
        }
        assertEquals("Reading Clock-in", ((TextView) MainActivityTest.item(list, 0).findViewById(R.id.itemName_t)).getText().toString());
        // The background image arrives after the list, so it is awaited separately.
        StandIn.waitUntil(() -> a.findViewById(R.id.back_view).getBackground() != null); // item_bg02_1.png from the stand-in
        a.findViewById(R.id.back_icon).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void deliverShowsAShippedOrderWithItsRoute() throws Exception {
        // Stays -1 if order 1000200301 is not in the delivery list.
        int recNo = -1;
        // Reads the delivery list as a JSON array straight from the server and takes the recNo of
        // the matching order, which is the key DeliverActivity reads from "RECNO_KEY".
        try (InputStream in = new URL(System.getProperty("elvivan.server") + "api/User/Mp20ReadDeliver?token=" + token).openStream()) {
            for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                if (e.getAsJsonObject().get("orderID").getAsString().equals("1000200301")) recNo = e.getAsJsonObject().get("recNo").getAsInt();
            }
        }
        // As DeliverPhoneActivity is started from the delivery list.
        DeliverActivity a = open(DeliverActivity.class, new Intent().putExtra("RECNO_KEY", recNo));
        RecyclerView route = a.findViewById(R.id.logistics_list);
        StandIn.waitUntil(() -> a.findViewById(R.id.logistics_layout).getVisibility() == View.VISIBLE);
        assertEquals("快递详情", text(a, R.id.title_name));
        assertEquals("订单号：1000200301", text(a, R.id.order_id_tv));
        assertEquals("收货状态：待签收", text(a, R.id.staru_type));
        assertEquals("快递公司:顺丰速运", text(a, R.id.courier_company_tv));
        assertEquals(3, route.getAdapter().getItemCount());
        // The first route row is the newest event.
        assertEquals("newest first", "快件正在派送中", ((TextView) MainActivityTest.item(route, 0).findViewById(R.id.remark_tv)).getText().toString());

        a.findViewById(R.id.copy_two).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1000200301", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
