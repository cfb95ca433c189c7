/*
 * Drives FTaskActivity, the unit study report, through Robolectric against the backend that
 * StandIn gives. Each test opens the report with ItemStart.open, which starts it the way the
 * course item grid does, and waits until the page is filled. It then checks the request the report
 * sent, the text it binds, the playback rows of its answer list and the share flow down to the
 * WeChat step. The controller is kept in a field only so that tearDown can destroy it, so every
 * test has to go through open.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.adapter.FTaskAdapter;
import elvivan.ai.ui.MainActivityTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import standin.Backend;

/** Task F: the unit study report and its sharing (seed: book 1001, unit 1, items 300 and 360). */
@RunWith(RobolectricTestRunner.class)
public class FTaskActivityTest {
    /**
     * Records the calls the app made; last(endpoint) gives the newest call of that endpoint with
     * its parameters, or null when there is none.
     */
    private Backend backend;
    private String token;
    /**
     * Set by open and destroyed in tearDown.
     */
    private ActivityController<FTaskActivity> c;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        token = StandIn.loggedIn().getToken();
    }

    @After
    public void tearDown() {
        c.destroy();
    }

    /**
     * itemNo and type both go to ItemStart.open as item number and itemTypeNo; in these tests 300
     * is the word report and 360 the summary report.
     */
    private FTaskActivity open(String itemNo, int type) throws Exception {
        c = Robolectric.buildActivity(FTaskActivity.class, ItemStart.open(itemNo, type)).setup();
        FTaskActivity a = c.get();
        // Both the title and the user name must be non-empty before any assertion runs, so the
        // assertions never read an unbound layout.
        StandIn.waitUntil(() -> text(a, R.id.title_tv_view).length() > 0 && text(a, R.id.userName_tv).length() > 0);
        return a;
    }

    private static String text(FTaskActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void wordReportShowsTheUnit() throws Exception {
        FTaskActivity a = open("300", 300);
        // "1" is the chapter that ItemStart's unit-1 list and its JumpUtils call pass on.
        assertEquals("1", backend.last("Book/Mp20GetStudyReport300").get("chapterNo"));
        assertEquals("Lily", text(a, R.id.userName_tv));
        assertTrue(text(a, R.id.subTitle_tv_view).endsWith("单词报告"));
        assertEquals("bear, morning, sun, bed, mum", text(a, R.id.key_words_tv));
        assertEquals("Good morning, Mum! / I get up at seven.", text(a, R.id.key_statement_tv));
        assertTrue(text(a, R.id.teacher_comments_tv).startsWith("Lily："));
    }

    /** A read-aloud page of the unit: one button plays the child's recording, the other the page's own audio. */
    @Test
    public void readAloudRowPlaysTheRecordingAndTheModelAudio() throws Exception {
        ItemStart.device();
        // root is the backend's base URL from the elvivan.server property, and the recording is a
        // file served under it.
        String root = System.getProperty("elvivan.server"), recording = root + "files/clock/voice-tom.wav";
        // The upload is sent straight to the backend before the report opens, so the report's
        // answer list gains a row for item 220, sub-item 3, whose summary is "The sun is up.".
        Lesson.get("Book/Mp20SubItemVoiceUpload?bookNo=1001&chapterNo=1&itemNo=220&subItemNo=3&summary=The+sun+is+up.&result=The+sun+is+up."
                + "&mediaSource=" + recording + "&token=" + token); // what the read-aloud screen sends after its upload
        FTaskActivity a = open("300", 300);
        RecyclerView voices = a.findViewById(R.id.AnswerContentList);
        FTaskAdapter adapter = (FTaskAdapter) voices.getAdapter();
        int mine = 0;
        while (!"The sun is up.".equals(adapter.getData().get(mine).getSummary())) mine++;
        View row = MainActivityTest.item(voices, mine);
        row.findViewById(R.id.baby_pronunciation).performClick();
        // The child's button loads the uploaded mediaSource into the adapter's shared MediaPlayer,
        // so the player's data source is compared with the recording's URL.
        assertEquals(DataSource.toDataSource(recording), shadowOf(adapter.getPlaymedia()).getDataSource());
        row.findViewById(R.id.teacher_pronunciation).performClick();
        // The same player is then reloaded with the page's model audio, hello.wav under the course
        // files.
        assertEquals(DataSource.toDataSource(root + "files/courses/hello.wav"), shadowOf(adapter.getPlaymedia()).getDataSource());
    }

    @Test
    public void summaryReportUsesItsOwnEndpointAndBlock() throws Exception {
        FTaskActivity a = open("360", 360);
        // The summary report must have asked its own endpoint, not the 300 one.
        assertTrue(backend.last("Book/Mp20GetStudyReport360") != null);
        // For item 360 the word-report block is hidden and the comment block is shown, filled from
        // the 360 response.
        assertEquals(View.GONE, a.findViewById(R.id.layout_300_330).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.comment_layout).getVisibility());
        assertEquals("Greetings learnt", text(a, R.id.comment5));
    }

    @Test
    public void sharingTheReportToWeChatWithoutTheClientSaysSo() throws Exception {
        FTaskActivity a = open("300", 300);
        a.findViewById(R.id.shar_gif_btn).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The expected tip is built from the title and subtitle the page shows, so only the user's
        // name and the layout of the three lines are fixed here.
        assertEquals("恭喜Lily\n完成了" + text(a, R.id.title_tv_view) + "\n" + text(a, R.id.subTitle_tv_view),
                ((TextView) share.findViewById(R.id.content_view_tip)).getText().toString());

        share.findViewById(R.id.gif_image_shar).performClick();
        // The share board is an AlertDialog that appears after the share data has been posted, so
        // waiting for it also waits for the Mp20ShareDataAdd call read next.
        StandIn.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Backend.Call added = backend.last("Book/Mp20ShareDataAdd");
        assertEquals("300", added.get("itemNo"));
        // jsonData is checked by substring only, for a titleShare equal to the shown title
        // followed by the report suffix.
        assertTrue(added.get("jsonData").contains("\"titleShare\":\"" + text(a, R.id.title_tv_view) + "学习报告\""));

        // The share board offers WeChat and Moments; WeChat is not installed on this device.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // Position 0 is the WeChat entry; Robolectric's package manager has no WeChat client
        // installed, so the share fails.
        shadowOf(board).clickOnItem(0);
        // The wait is on the toast's prefix, because an earlier toast may still be the latest when
        // the wait begins.
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
        assertEquals("分享失败：没有安装应用", ShadowToast.getTextOfLatestToast());
    }
}
