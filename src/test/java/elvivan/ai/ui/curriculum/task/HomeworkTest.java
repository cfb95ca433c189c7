/*
 * Runs the two homework screens of book 1001, unit 1, against the backend. Each test opens a
 * screen that already holds a submission, deletes it through the tips dialog, makes a new one (a
 * recognised recording, or a picture from the picker) and hands it in. It then checks the result
 * dialog and the file name the upload sent. Setup grants the permissions and mounts shared
 * storage, so the screens never stop at a permission prompt or a storage check. It also empties
 * FileProvider's root cache before each test.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** Voice homework (item 60) and written homework (item 65) of book 1001, unit 1: delete the submission, then hand in a new one. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    private Backend backend;

    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
        backend = StandIn.backend();
        // Granted up front so the record and picker flows run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every sound or recording the screens load lasts 1000 ms, so playback ends quickly when
        // the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // As on a phone: shared storage is mounted and holds the public folders (Robolectric keeps them apart);
        // FileProvider keeps its roots in a static cache, which still names an earlier test's folders.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Points external storage at the parent of the public Pictures folder, so the public
        // folders lie under the storage root the app asks for.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // sCache is a private static field of FileProvider, reached by reflection; if it is not
        // there, getDeclaredField throws and every test fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Clicks the view, then runs one waitUntil whose condition is already met.
     */
    private static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        StandIn.waitUntil(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Confirms the tips dialog ("确定") and waits for its request. */
    private static void confirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        StandIn.waitUntil(() -> true);
    }

    /** The dialog that tells the server's answer to a hand-in (DialogViceTipe). */
    private static Dialog handedIn() throws Exception {
        // Searches all shown dialogs, not just the latest, because other dialogs can be shown
        // after the result dialog; the tips dialog has no message_tv and is never matched.
        StandIn.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.message_tv) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.message_tv) != null).findFirst().get();
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.message_tv)).getText().toString();
    }

    @Test
    public void voiceHomeworkIsDeletedRecordedAndUploaded() throws Exception {
        // Item 60 with itemTypeNo 60 opens the voice homework page.
        Activity page = Robolectric.buildActivity(VoiceHomeworkActivity.class, StartTestTest.openItem("60", 60)).setup().get();
        // This label on dynamic_text is what the page shows while a submission exists, and the
        // my_voice_ll block is visible with it.
        StandIn.waitUntil(() -> "删除".equals(text(page, R.id.dynamic_text)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.my_voice_ll).getVisibility());

        tap(page, R.id.delete_satartReting);
        confirm();
        // After the delete request the same button switches to its record label, and the toast
        // reports the deletion.
        StandIn.waitUntil(() -> "录音".equals(text(page, R.id.dynamic_text)));
        assertEquals("删除完成", ShadowToast.getTextOfLatestToast());

        // With no submission, the button now opens the recording layout instead of deleting.
        tap(page, R.id.delete_satartReting);
        assertEquals(View.VISIBLE, page.findViewById(R.id.recordingLayout).getVisibility());
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("good morning mum")));
        // The recognizer is created by the countdown tap, so triggerOnResults must come after it;
        // triggering before the tap would find no recognizer or an old one.
        tap(page, R.id.Countdown_tv);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        // The recognised result moves the button to its re-record label, which shows the recording
        // is kept for upload.
        assertEquals("重录", text(page, R.id.dynamic_text));

        tap(page, R.id.upload_image);
        Dialog told = handedIn();
        assertEquals("作业提交成功，请等待老师点评", message(told));
        Backend.Call up = backend.last("Book/Mp20HomeworkUpload2");
        // The file name must be a public StudentUpload path with "ra", then 14 digits, then
        // ".mp3"; the actual name is the failure message.
        assertTrue(up.get("fileName"), up.get("fileName").matches(".*/wala-public/StudentUpload/ra\\d{14}.*\\.mp3"));
        // Once the hand-in is accepted, the page goes back to its delete label, and closing the
        // result dialog finishes the page.
        StandIn.waitUntil(() -> "删除".equals(text(page, R.id.dynamic_text)));
        told.findViewById(R.id.clos_img).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void writtenHomeworkIsDeletedPickedAndUploaded() throws Exception {
        // Item 65 with itemTypeNo 65 opens the written homework page; its grid starts with the one
        // picture already handed in, and submit stays hidden.
        Activity page = Robolectric.buildActivity(JobUploadActivity.class, StartTestTest.openItem("65", 65)).setup().get();
        RecyclerView grid = page.findViewById(R.id.glid_iamge_list);
        StandIn.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.submit_btn).getVisibility());

        tap(page, R.id.delete_btn);
        confirm();
        // The add button becomes visible once the deletion has come back.
        StandIn.waitUntil(() -> page.findViewById(R.id.add_one_iamge).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Submitting with no picture is refused with a toast, before any upload.
        tap(page, R.id.submit_btn);
        assertEquals("上传图片不能为空", ShadowToast.getTextOfLatestToast());

        tap(page, R.id.add_one_iamge);
        // The add tap starts the picker for a result; the Intent taken here is the one the result
        // must be matched to.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        File photo = new File(page.getCacheDir(), "page1.png");
        // Copies a seed picture into the app's cache folder; REPLACE_EXISTING lets a file left by
        // an earlier run be overwritten.
        Files.copy(Paths.get("stubs/backend/files/clock/writing1.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The grid grows from one entry to two once the picked file has been taken in.
        StandIn.waitUntil(() -> grid.getAdapter().getItemCount() == 2);

        tap(page, R.id.submit_btn);
        assertEquals("作业提交成功，请等待老师点评", message(handedIn()));
        // The uploaded name must be a StudentUpload path with "wr", then 14 digits, ending ".jpg",
        // even though the picked file is a .png.
        assertTrue(backend.last("Book/Mp20HomeworkUpload1").get("fileNames").matches(".*/wala-public/StudentUpload/wr\\d{14}.*\\.jpg"));

        // Opened again, the page shows the handed-in picture.
        Activity again = Robolectric.buildActivity(JobUploadActivity.class, StartTestTest.openItem("65", 65)).setup().get();
        RecyclerView shown = again.findViewById(R.id.glid_iamge_list);
        StandIn.waitUntil(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.submit_btn).getVisibility());
    }
}
