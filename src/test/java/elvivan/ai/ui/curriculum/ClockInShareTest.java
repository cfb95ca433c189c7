/*
 * Covers the screenshot clock-in that follows sharing a lesson, across ClockInActivity,
 * ClockInImageLoadActivity, ClockinAppriveActivity and a requirement dialog from JumpUtils.
 * Preconditions are set by calling backend endpoints directly over HTTP with the signed-in token.
 * StartTestTest.openItem then shows which screen an item opens; that screen changes from clock-in
 * to review once an upload is recorded. The gallery pick is simulated by the Gallery content
 * provider registered under the media authority, whose single row names a copied picture file.
 */
package elvivan.ai.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.curriculum.task.ClockInActivity;
import elvivan.ai.ui.curriculum.task.ClockUploadSuccessActivity;
import elvivan.ai.ui.curriculum.task.ExampleActivity;
import elvivan.ai.ui.curriculum.task.StartTestTest;
import elvivan.ai.utils.JumpUtils;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.Backend;

/** The screenshot clock-in of a shared lesson: upload the screenshot, see it under review, and the reading requirement. */
@RunWith(RobolectricTestRunner.class)
public class ClockInShareTest {
    /**
     * Both fields are filled by login before each test; token is appended to every direct HTTP
     * call.
     */
    private Backend backend;
    private String token;

    /** The phone's gallery: one picture, whose file the DATA column names. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every query returns one row holding
         * this path.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        /**
         * All arguments are ignored, so any media URI, including the one the picker returns,
         * resolves to the same single file path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }

        /**
         * The remaining operations do nothing, since the tests only query this provider.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void login() throws Exception {
        token = StandIn.loggedIn().getToken();
        backend = StandIn.backend();
    }

    /** What the app sends the stand-in, for steps another test covers (sharing the poster). */
    private void call(String endpoint, String params) throws Exception {
        // The base address comes from the elvivan.server system property; the token and params are
        // joined into the query string unencoded, so params must already be URL-safe.
        try (InputStream in = new URL(System.getProperty("elvivan.server") + "api/" + endpoint + "?token=" + token + "&" + params).openStream()) {
            // A reply passes only if its JSON text contains retCode 0; anything else fails the
            // test.
            assertTrue(new String(in.readAllBytes()).contains("\"retCode\":0"));
        }
    }

    @Test
    public void screenshotOfTheShareIsUploadedForReview() throws Exception {
        // Marks item 131 of book 1001, chapter 1 as shared, after which openItem must route it to
        // ClockInActivity.
        call("Book/Mp20ShareCardFlagSet", "bookNo=1001&chapterNo=1&itemNo=131");
        Intent open = StartTestTest.openItem("1001", "1", "131", 130);
        assertEquals(ClockInActivity.class.getName(), open.getComponent().getClassName());
        Activity clockIn = Robolectric.buildActivity(ClockInActivity.class, open).setup().get();
        clockIn.findViewById(R.id.poster_llayout).performClick();
        // Taking the share screen's intent here leaves the queue empty, so the next started
        // activity is the picker.
        assertEquals(ShareItActivity.class.getName(), shadowOf(clockIn).getNextStartedActivity().getComponent().getClassName());

        // A real file in the cache dir lets the test compare its length with the uploaded byte
        // count later.
        File shot = new File(clockIn.getCacheDir(), "shot.png");
        Files.copy(Paths.get("stubs/backend/files/clock/photo1.png"), shot.toPath());
        Gallery.path = shot.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        clockIn.findViewById(R.id.Screenshots_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album).performClick();
        StandIn.waitUntil(() -> shadowOf(clockIn).peekNextStartedActivity() != null); // the picker, started from a thread
        Intent picker = shadowOf(clockIn).getNextStartedActivity();
        // A cancelled result must start nothing; the same picker intent is then answered with a
        // content URI that Gallery maps to the copied file.
        shadowOf(clockIn).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull("a cancelled pick opens nothing", shadowOf(clockIn).getNextStartedActivity());
        shadowOf(clockIn).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent confirm = shadowOf(clockIn).getNextStartedActivity();
        // The confirm screen receives the resolved file path rather than the URI.
        assertEquals(shot.getPath(), confirm.getStringExtra("filePath"));

        ActivityController<ClockInImageLoadActivity> c = Robolectric.buildActivity(ClockInImageLoadActivity.class, confirm).setup();
        ClockInImageLoadActivity load = c.get();
        // The preview must hold a decoded bitmap, showing that the path led to a readable image.
        assertNotNull(((BitmapDrawable) ((ImageView) load.findViewById(R.id.cover_iamge)).getDrawable()).getBitmap());
        load.findViewById(R.id.submit_btn).performClick();
        // Submitting uploads and then finishes the screen, so finishing marks the end of the
        // upload.
        StandIn.waitUntil(() -> load.isFinishing());
        assertEquals(ClockUploadSuccessActivity.class.getName(), shadowOf(load).getNextStartedActivity().getComponent().getClassName());
        Backend.Call up = backend.last("Book/Mp20ShareUpload");
        // The uploaded name must lie under wala-public/student/, start with wr and 14 digits, and
        // end in .jpg; the actual name is the failure message.
        assertTrue(up.get("fileName"), up.get("fileName").matches(".*/wala-public/student/wr\\d{14}.*\\.jpg"));
        // fileBytesNum must equal the size of the copied file in bytes.
        assertEquals(String.valueOf(shot.length()), up.get("fileBytesNum"));

        // The lesson now opens the review screen.
        assertEquals(ClockinAppriveActivity.class.getName(), StartTestTest.openItem("1001", "1", "131", 130).getComponent().getClassName());
    }

    @Test
    public void screenshotUnderReviewShowsAndCanBeUploadedAgain() throws Exception {
        // Sets up an existing upload directly, with the shared flag and then an upload record for
        // photo2.png under the backend root, so the item opens in review.
        call("Book/Mp20ShareCardFlagSet", "bookNo=4&chapterNo=503&itemNo=130");
        call("Book/Mp20ShareUpload", "bookNo=4&chapterNo=503&itemNo=130&fileName=" + backend.root() + "files/clock/photo2.png");
        Intent open = StartTestTest.openItem("4", "503", "130", 130);
        assertEquals(ClockinAppriveActivity.class.getName(), open.getComponent().getClassName());
        Activity review = Robolectric.buildActivity(ClockinAppriveActivity.class, open).setup().get();
        // Only the label and the date's shape are checked, because the upload time depends on when
        // the test runs.
        assertTrue(((TextView) review.findViewById(R.id.fileTime_tv_view)).getText().toString().matches("上传时间:\\d{4}-\\d{2}-\\d{2} .*"));

        // Re-upload must return to ClockInActivity with the item data as the data extra, and must
        // close the review screen.
        review.findViewById(R.id.re_upload).performClick();
        Intent again = shadowOf(review).getNextStartedActivity();
        assertEquals(ClockInActivity.class.getName(), again.getComponent().getClassName());
        assertNotNull(again.getSerializableExtra("data"));
        assertTrue(review.isFinishing());
    }

    @Test
    public void readingClockInShowsItsRequirement() throws Exception {
        // ExampleActivity is the host activity handed to JumpUtils.
        ActivityController<ExampleActivity> host = Robolectric.buildActivity(ExampleActivity.class).setup();
        // For item 130 of book 1001, chapter 1, this call is expected to end in a dialog holding
        // the item's requirement.
        JumpUtils.INSTANCE.getMp20UserGetItemV2(host.get(), "1001", "1", "130", 130, new ArrayList<>());
        // The dialog appears only after a request, and an earlier dialog may still be the latest,
        // so the wait also demands the requirement view.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.requirement) != null);
        Dialog rule = ShadowDialog.getLatestDialog();
        assertEquals("Reading clock-in", ((TextView) rule.findViewById(R.id.templateName_tv)).getText().toString());
        assertEquals("Read 'Little Bear's Day' aloud for 10 minutes.", ((TextView) rule.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("What to do", ((TextView) rule.findViewById(R.id.title_2_view)).getText().toString());
        assertEquals("Read every day this week, then upload a photo of your reading.", ((TextView) rule.findViewById(R.id.requirement)).getText().toString());
        // clos_img must dismiss the dialog.
        rule.findViewById(R.id.clos_img).performClick();
        assertFalse(rule.isShowing());
        host.destroy();
    }
}
