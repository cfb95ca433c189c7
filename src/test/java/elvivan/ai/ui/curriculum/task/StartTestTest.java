/*
 * Covers the STAR test sign-up form and account page reached from items 120 and 121 of book 1001,
 * chapter 1. It also supplies openItem, which other tests use to get the exact Intent the course
 * grid would start. Tests prepare server state with call, which hits the API directly, then open
 * the screen from openItem's Intent and compare what it shows with what call reads back. The
 * sign-up test walks the form's checks in the order the form makes them: Chinese name, birthday,
 * phone present, then phone format.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.WebViewActivity;
import elvivan.ai.utils.JumpUtils;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** STAR test sign-up and account (items 120 and 121 of book 1001, chapter 1). */
@RunWith(RobolectricTestRunner.class)
public class StartTestTest {
    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
    }

    /** The Intent JumpUtils starts for an item of book 1001, unit 1, as the course grid opens it. */
    static Intent openItem(String itemNo, int type) throws Exception {
        return openItem("1001", "1", itemNo, type);
    }

    /** The Intent JumpUtils starts for the item (its itemTypeNo as type), as the course grid opens it. */
    public static Intent openItem(String bookNo, String chapterNo, String itemNo, int type) throws Exception {
        // A host activity is needed because JumpUtils starts the item's screen from a context; the
        // host is destroyed once the Intent is taken.
        ActivityController<ExampleActivity> host = Robolectric.buildActivity(ExampleActivity.class).setup();
        // Each getNextStartedActivity call removes one recorded start, so the loop runs until the
        // queue is empty; otherwise an older start would be returned below.
        while (shadowOf(host.get()).getNextStartedActivity() != null) {
            // The started activities are kept app-wide: forget the earlier ones.
        }
        JumpUtils.INSTANCE.getMp20UserGetItemV2(host.get(), bookNo, chapterNo, itemNo, type, new ArrayList<>());
        // peek waits without consuming, so the get below returns the very Intent JumpUtils
        // started.
        StandIn.waitUntil(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        host.destroy();
        return next;
    }

    private static String call(String endpoint) throws Exception {
        try (InputStream in = new URL(System.getProperty("elvivan.server") + "api/" + endpoint).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        StandIn.waitUntil(() -> true);
    }

    @Test
    public void signUpRefusesEmptyAndMalformedFieldsThenRegisters() throws Exception {
        String token = StandIn.loggedIn().getToken();
        // Registering first through the API with phone 13900002222 gives the form an earlier
        // sign-up to load, so the test can tell when that load has landed.
        call("Quiz/Mp20STARTTestUserInfoSet?token=" + token + "&bookNo=1001&name=A&enName=B&grade=1&birthdayStr=2018-1-1"
                + "&readBook=C&phoneStr=13900002222");
        Intent open = openItem("120", 120);
        assertEquals(StartTestActivity.class.getName(), open.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(StartTestActivity.class, open).setup().get();
        // The form shows the earlier sign-up once its reply lands (a later one would refill it): start from an empty one.
        StandIn.waitUntil(() -> "13900002222".equals(text(form, R.id.phone_view_edit)));
        // All six fields are cleared, so the first submit fails on the first check the form makes.
        for (int id : new int[] {R.id.china_name, R.id.en_name, R.id.grade_et, R.id.birthday_edt, R.id.Original_edt, R.id.phone_view_edit}) {
            ((TextView) form.findViewById(id)).setText("");
        }
        tap(form, R.id.submit_btn);
        assertEquals("请输入孩子的中文名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.china_name)).setText("李小明");
        ((TextView) form.findViewById(R.id.en_name)).setText("Tommy");
        ((TextView) form.findViewById(R.id.grade_et)).setText("二年级");
        // Each later submit fills just enough to pass the previous check, so the toast shows which
        // check comes next.
        tap(form, R.id.submit_btn);
        assertEquals("请输入出生日月", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.birthday_edt);
        // The positive button accepts the date picker's default date; the field then holds a
        // four-digit year with two-digit month and day.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitUntil(() -> text(form, R.id.birthday_edt).matches("\\d{4}-\\d{2}-\\d{2}"));
        ((TextView) form.findViewById(R.id.Original_edt)).setText("Frog and Toad");
        tap(form, R.id.submit_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.phone_view_edit)).setText("12345");
        tap(form, R.id.submit_btn);
        // Unlike the empty-field toasts, the format toast is waited for instead of being read at
        // once.
        StandIn.waitUntil(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) form.findViewById(R.id.phone_view_edit)).setText("13900001111");
        tap(form, R.id.submit_btn);
        // The latest dialog may still be the date picker, so the wait also requires a dialog that
        // has txtMessage.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
        assertEquals("登记成功，STAR测试账号已生成",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        assertTrue(form.isFinishing());

        // Opening the form again shows what was registered.
        Activity again = Robolectric.buildActivity(StartTestActivity.class, openItem("120", 120)).setup().get();
        // Waits for the saved sign-up to load; it must be the one entered in the form, not the
        // earlier API one.
        StandIn.waitUntil(() -> text(again, R.id.phone_view_edit).length() > 0);
        assertEquals("李小明", text(again, R.id.china_name));
        assertEquals("13900001111", text(again, R.id.phone_view_edit));
    }

    @Test
    public void accountShowsCopiesAndOpensTheGuide() throws Exception {
        String token = StandIn.loggedIn().getToken();
        // The account is seeded through the API, and the whole reply is the assertion message, so
        // a failed registration shows what the server said.
        String done = call("Quiz/Mp20STARTTestUserInfoSet?token=" + token + "&bookNo=1001&name=A&enName=B&grade=1&birthdayStr=2018-1-1"
                + "&readBook=C&phoneStr=13900001111");
        assertTrue(done, done.contains("\"retCode\":0"));
        JsonObject held = JsonParser.parseString(call("Quiz/Mp20GetSTARTTestUserInfo?token=" + token + "&bookNo=1001")).getAsJsonObject();
        Intent open = openItem("121", 121);
        assertEquals(StartTestNumberActivity.class.getName(), open.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(StartTestNumberActivity.class, open).setup().get();
        StandIn.waitUntil(() -> text(page, R.id.testAcc).startsWith("账号："));
        assertEquals("账号：" + held.get("testAcc").getAsString(), text(page, R.id.testAcc));
        assertEquals("密码：" + held.get("testPass").getAsString(), text(page, R.id.testPass));

        // The password is copied before the account, so the clipboard changes between the two
        // checks and each button's own value is seen.
        tap(page, R.id.copy_two);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(held.get("testPass").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        tap(page, R.id.copy_one);
        assertEquals(held.get("testAcc").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        tap(page, R.id.browse_t);
        Intent guide = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getStringExtra("url").endsWith("home/help/nv66x72o"));
        assertTrue(StandIn.fetch(guide.getStringExtra("url")).contains("<h2>STAR测试操作指南</h2>"));
    }
}
