/*
 * Opens the written (item 95) and voice (item 90) show-off screens of book 1001, unit 1, and
 * checks them against the latest work the server returns for the logged-in user, fetched straight
 * over HTTP with the login token. login() keeps the token and Backend, gives every MediaPlayer
 * source a 1000 ms duration, and installs a fake WeChat client. share() is the common last step:
 * the share button posts the work's record number, a platform board opens, and its first entry
 * starts WeChat. weChatInstalled() is public and static, and ShareForRewardTest calls it too.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.FullScreenActivity;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/**
 * The show-off pages of book 1001, unit 1 (items 90 and 95): my latest work with the teacher's review, the
 * classmates' reviewed works, and sharing the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowOffTest {
    private Backend backend;
    /**
     * The login token; held() sends it so the server answers for this user.
     */
    private String token;

    @Before
    public void login() throws Exception {
        token = StandIn.loggedIn().getToken();
        backend = StandIn.backend();
        // Every data source reports a 1000 ms duration and prepares with no delay, so voice
        // playback never waits on real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        weChatInstalled();
    }

    /** A WeChat client on the phone, signed as the WeChat SDK checks. */
    public static void weChatInstalled() throws Exception {
        // The SDK's signature constant is read by reflection, so the fake package carries exactly
        // the signature the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // get(null) reads the static field; a Signature built from that string matches the SDK's
        // check.
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        // The shadow package manager then reports com.tencent.mm as installed with that signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** What the stand-in holds for my latest work of the type (1 written, 2 voice): the screen must show it. */
    private JsonObject held(int type) throws Exception {
        // The server property must end with a slash, since "api/" is appended directly; the route
        // suffix is the type, _1 or _2.
        String url = System.getProperty("elvivan.server") + "api/Book/Mp20ReadHomeworkShow_" + type + "?bookNo=1001&chapterNo=1&token=" + token;
        // try-with-resources closes the connection's stream even if parsing fails.
        try (InputStream in = new URL(url).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps share, checks what was posted, then shares to WeChat from the board. */
    private void share(Activity page, int button, String recNo) throws Exception {
        page.findViewById(button).performClick();
        // The share data is posted before the board shows, so once the dialog is up, last() below
        // reads this click's post.
        StandIn.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // jsonData is a JSON string inside the call's parameters, so it is parsed a second time.
        JsonObject posted = JsonParser.parseString(backend.last("Book/Mp20ShareDataAdd").get("jsonData")).getAsJsonObject();
        assertEquals(recNo, posted.get("recNo").getAsString());
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        ListView platforms = board.getListView();
        // The platform is chosen by position, so WeChat must be the first entry.
        assertEquals("微信", platforms.getAdapter().getItem(0).toString());
        shadowOf(board).clickOnItem(0);
        // The success toast is awaited before the queue is read, so the WeChat intent has been
        // started by then.
        StandIn.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("com.tencent.mm", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void voiceWorkShowsReviewAndClassmatesAndIsShared() throws Exception {
        Activity page = Robolectric.buildActivity(VoiceHomeworkShowOffActiivty.class, StartTestTest.openItem("90", 90)).setup().get();
        RecyclerView classmates = page.findViewById(R.id.wr_list_vuew);
        // Waiting for classmates' rows also means the page's own work has been requested.
        StandIn.waitUntil(() -> classmates.getAdapter().getItemCount() > 0);
        JsonObject mine = held(2);
        // Any isComment other than 1 counts as not reviewed, and the note is then gone.
        boolean reviewed = mine.get("isComment").getAsInt() == 1;
        assertEquals(reviewed ? View.VISIBLE : View.GONE, page.findViewById(R.id.ftNote).getVisibility());
        assertEquals(mine.get("ftNote").getAsString(), text(page.getWindow().getDecorView(), R.id.ftNote));
        // One child view per star: an ftStar of 3 gives three children in start_ll.
        assertEquals(mine.get("ftStar").getAsInt(), ((LinearLayout) page.findViewById(R.id.start_ll)).getChildCount());
        classmates.measure(0, 0);
        // Laying out the list creates its rows, so getChildAt(0) is the first classmate.
        classmates.layout(0, 0, 1000, 2000);
        assertEquals("Tom", text(classmates.getChildAt(0), R.id.name_item));

        share(page, R.id.shar_ll, mine.get("recNo").getAsString());
    }

    /** Without the work loaded (the server has none to show) the share buttons do nothing; they threw before. */
    @Test
    public void shareDoesNothingWithoutTheWork() throws Exception {
        // The intents are built before the show routes are replaced.
        Intent written = StartTestTest.openItem("95", 95), voice = StartTestTest.openItem("90", 90);
        Backend.Route none = c -> Backend.reply(-6170, "还没有提交作业");
        // Nesting keeps both show routes refused at once, code -6170, while both screens are
        // built.
        StandIn.answering("Book/Mp20ReadHomeworkShow_1", none, () -> StandIn.answering("Book/Mp20ReadHomeworkShow_2", none, () -> {
            // No assertion follows: the test passes as long as neither click throws.
            Robolectric.buildActivity(WrittenAssignmentShowoffActivity.class, written).setup().get().findViewById(R.id.shar_rl).performClick();
            Robolectric.buildActivity(VoiceHomeworkShowOffActiivty.class, voice).setup().get().findViewById(R.id.shar_ll).performClick();
        }));
    }

    @Test
    public void writtenWorkShowsReviewAndPicturesAndIsShared() throws Exception {
        Activity page = Robolectric.buildActivity(WrittenAssignmentShowoffActivity.class, StartTestTest.openItem("95", 95)).setup().get();
        RecyclerView pictures = page.findViewById(R.id.rec_list_v);
        // The adapter can still be null before the work arrives, hence the null check ahead of the
        // count.
        StandIn.waitUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 0);
        JsonObject mine = held(1);
        boolean reviewed = mine.get("isComment").getAsInt() == 1;
        assertEquals(reviewed ? View.VISIBLE : View.GONE, page.findViewById(R.id.ftNote).getVisibility());
        assertEquals(mine.get("ftStar").getAsInt(), ((LinearLayout) page.findViewById(R.id.start_ll)).getChildCount());
        // Reviewed: the teacher's marked pictures; not yet: the pictures handed in.
        String[] shown = mine.get(reviewed ? "ftFileName" : "fileName").getAsString().split(",");
        assertEquals(shown.length, pictures.getAdapter().getItemCount());
        RecyclerView classmates = page.findViewById(R.id.wr_list_vuew);
        classmates.measure(0, 0);
        classmates.layout(0, 0, 1000, 2000);
        assertTrue(text(classmates.getChildAt(0), R.id.userDispName).startsWith("Amy"));

        pictures.measure(0, 0);
        // The pictures list is laid out so its first row exists to be clicked.
        pictures.layout(0, 0, 1000, 1000);
        pictures.getChildAt(0).performClick();
        Intent full = shadowOf(page).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen page gets the picture names under "data", starting with the one tapped.
        assertEquals(shown[0], full.getStringArrayListExtra("data").get(0));

        share(page, R.id.shar_rl, mine.get("recNo").getAsString());
    }
}
