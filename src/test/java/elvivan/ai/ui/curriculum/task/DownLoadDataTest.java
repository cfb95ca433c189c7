/*
 * Robolectric tests of the course materials flow. They start on the course screen, open the
 * materials list, then the single material's screen, and from there either download the PDF and
 * open the viewer or send it by email. Each activity is started through start() or added by hand
 * to controllers, so @After can close them all. next() waits for the intent an activity starts and
 * takes it from the shadow, and the next screen is built from that intent.
 */
package elvivan.ai.ui.curriculum.task;

import static elvivan.ai.ui.curriculum.CurriculumActivityTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.curriculum.CurriculumActivity;
import elvivan.ai.ui.curriculum.CurriculumActivityTest;
import elvivan.ai.ui.curriculum.PdfActivity;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** The course materials, downloaded and viewed as a PDF, or emailed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = CurriculumActivityTest.SCREEN)
public class DownLoadDataTest {
    /**
     * Every controller started in a test, closed in order after it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
        // The screens ask for these on opening; the user has allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void close() {
        // pause, stop and destroy run in that order, matching a normal lifecycle close.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the test touches its
        // views.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private static Intent next(Activity a) throws Exception {
        StandIn.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a later next() on the same activity sees
        // only a newer one.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The course's materials button, then the one material of the list. */
    private DownLoadDataOneActivity material() throws Exception {
        ActivityController<CurriculumActivity> course = CurriculumActivityTest.open("1001");
        controllers.add(course);
        course.get().findViewById(R.id.downLoad_flag).performClick();
        DownLoadDataActivity list = start(DownLoadDataActivity.class, next(course.get()));
        RecyclerView rv = list.findViewById(R.id.recy_list_view_rc);
        StandIn.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("Little Bear Worksheet", ((TextView) row(rv, 0).findViewById(R.id.itemName_tv)).getText().toString());
        // Tapping the row starts the detail screen and finishes the list.
        row(rv, 0).performClick();
        Intent one = next(list);
        assertTrue(list.isFinishing());
        DownLoadDataOneActivity a = start(DownLoadDataOneActivity.class, one);
        assertEquals("Little Bear", ((TextView) a.findViewById(R.id.book_samp_name_tv)).getText().toString());
        assertEquals("Little Bear Worksheet", ((TextView) a.findViewById(R.id.itemName_tv_view)).getText().toString());
        return a;
    }

    @Test
    public void downloadsTheMaterialAndShowsThePdf() throws Exception {
        DownLoadDataOneActivity a = material();
        a.findViewById(R.id.send_view).performClick();
        Intent pdf = next(a);
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        String path = pdf.getStringExtra("fileurl");
        // The file is saved locally as elvivan.pdf, whatever the served file's name.
        assertTrue(path.endsWith("/elvivan.pdf"));
        // The served file's bytes are fetched from the server base in the elvivan.server system
        // property and must match the saved file exactly.
        byte[] served = StandIn.bytes(System.getProperty("elvivan.server") + "files/courses/little-bear-worksheet.pdf");
        assertArrayEquals(served, Files.readAllBytes(Paths.get(path)));
        PdfActivity viewer = start(PdfActivity.class, pdf);
        // The viewer opened from the same intent shows its fixed title.
        assertEquals("pdf查看器", ((TextView) viewer.findViewById(R.id.basetitle_tv)).getText().toString());
    }

    @Test
    public void emailsTheMaterialOnlyToAWellFormedAddress() throws Exception {
        Backend b = StandIn.backend();
        DownLoadDataOneActivity a = material();
        EditText email = a.findViewById(R.id.email_edt);
        // An empty address counts as badly formed: a toast shows and the screen stays open.
        email.setText("");
        a.findViewById(R.id.send_message).performClick();
        StandIn.waitUntil(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        email.setText("parent@example.com");
        a.findViewById(R.id.send_message).performClick();
        StandIn.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A valid address sends the mail and finishes the screen.
        assertTrue(a.isFinishing());
        Backend.Call sent = b.last("Book/Mp20SendEmail");
        assertEquals("parent@example.com", sent.get("email"));
        // fileName is the served file's own name, not the local elvivan.pdf.
        assertEquals("little-bear-worksheet.pdf", sent.get("fileName"));
        // The address is kept: the material screen offers it the next time.
        assertEquals("parent@example.com", ((EditText) material().findViewById(R.id.email_edt)).getText().toString());
    }
}
