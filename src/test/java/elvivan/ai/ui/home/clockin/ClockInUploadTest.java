/*
 * Robolectric tests for clocking in from a book's hub with photos, a video or a voice recording,
 * and for the refusals that stop an upload. Each flow chains activities: it builds the next screen
 * from the intent the previous one started. Fixed views are clicked, and picked files are injected
 * through Screens.pick. After an upload, confirmUploaded presses the dialog's button and checks
 * that the whole chain is finishing. The test then reads the parameters of the last
 * Clock/Mp20ClockInUpload call with Screens.sent and fetches the stored files back with
 * StandIn.bytes. diaryNotes opens a fresh hub to confirm that the note was saved, and the refusal
 * tests compare toasts and the upload count before and after.
 */
package elvivan.ai.ui.home.clockin;

import static elvivan.ai.ui.home.clockin.Screens.count;
import static elvivan.ai.ui.home.clockin.Screens.file;
import static elvivan.ai.ui.home.clockin.Screens.pick;
import static elvivan.ai.ui.home.clockin.Screens.row;
import static elvivan.ai.ui.home.clockin.Screens.sent;
import static elvivan.ai.ui.home.clockin.Screens.text;
import static elvivan.ai.ui.home.clockin.Screens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import core.library.com.widget.imagepicker.ImagePickerActivity;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** Clock in reading with photos, a video or a voice recording, from a book's hub. */
@RunWith(RobolectricTestRunner.class)
public class ClockInUploadTest {
    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
        // Book 1003 is left unbought for refusedForABookNotBought.
        StandIn.bought(1001, 1002);
    }

    /** The hub of a bought book: "打卡" passes the pre-check and opens the next screen. */
    private static Intent clockInFromHub(int bookNo) throws Exception {
        // buyFlag 1 copies what the clock-in list sends for a bought book; whether clock-in goes
        // ahead is left to the pre-check.
        ActivityController<GotoClockinActivity> hub = Robolectric.buildActivity(GotoClockinActivity.class,
                new Intent().putExtra("bookNo", bookNo).putExtra("buyFlag", 1)).setup();
        hub.get().findViewById(R.id.jumpAttendclass_view).performClick();
        // The pre-check answers asynchronously. peekNextStartedActivity waits without consuming
        // the intent, so the get on the next line still finds it.
        StandIn.waitUntil(() -> shadowOf(hub.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(hub.get()).getNextStartedActivity();
        // The hub is destroyed before returning, and the caller builds the next screen from the
        // returned intent.
        hub.destroy();
        return next;
    }

    /** Confirms the "uploaded" dialog; the screen closes itself and the ones before it. */
    private static void confirmUploaded(Activity upload, Activity... before) throws Exception {
        // The dialog only appears once the upload completes, and its confirm button may be
        // inflated after the dialog shows, so both are awaited.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        // Each screen passed in must be finishing, so confirming closes the whole chain back to
        // the hub.
        assertTrue(upload.isFinishing());
        for (Activity a : before) assertTrue(a.isFinishing());
    }

    @Test
    public void clockInWithPhotos() throws Exception {
        // Book 1001 goes through the pre-check to the type selection screen.
        Intent toType = clockInFromHub(1001);
        ActivityController<Clock_Select_TypeActivity> type = Robolectric.buildActivity(Clock_Select_TypeActivity.class, toType).setup();
        type.get().findViewById(R.id.pic_view).performClick();
        ActivityController<UploadImageActivity> up = Robolectric.buildActivity(UploadImageActivity.class,
                shadowOf(type.get()).getNextStartedActivity()).setup();
        RecyclerView pictures = up.get().findViewById(R.id.upload_list);
        // At first the list holds only the add tile, so row 0 is the tile.
        row(pictures, 0).performClick(); // the "+" tile
        pick(up.get(), file("photo1.png", null), file("photo2.png", null));
        // Three rows: the two picked photos plus the add tile, which stays in the list.
        assertEquals(3, count(pictures));
        ((EditText) up.get().findViewById(R.id.mediaNote_edt)).setText("Two pages of pictures.");
        up.get().findViewById(R.id.upload_btn).performClick();
        confirmUploaded(up.get(), type.get());
        // The test expects mediaTypeNo 3 for photos; the other flows expect 5 for video and 4 for
        // voice.
        assertEquals("3", sent("Clock/Mp20ClockInUpload", "mediaTypeNo"));
        List<byte[]> uploaded = new ArrayList<>();
        // fileName holds one URL per uploaded file, separated by commas. Each URL is fetched back
        // to compare its bytes.
        for (String url : sent("Clock/Mp20ClockInUpload", "fileName").split(",")) uploaded.add(StandIn.bytes(url.trim()));
        assertEquals(2, uploaded.size());
        byte[] second = bytes("photo2.png");
        // anyMatch is used because the order of the URLs is not checked, only that the second
        // photo arrived unchanged.
        assertTrue(uploaded.stream().anyMatch(b -> java.util.Arrays.equals(b, second)));
        assertTrue(diaryNotes(1001).contains("Two pages of pictures."));
    }

    @Test
    public void clockInExtendedReadingWithAVideo() throws Exception {
        // Book 9920 sends the pre-check to the bookshelf instead of the type selection screen.
        Intent toShelf = clockInFromHub(9920); // extended reading: pick the book from my shelf first
        assertEquals(BookshelfActivity.class.getName(), toShelf.getComponent().getClassName());
        ActivityController<BookshelfActivity> shelf = Robolectric.buildActivity(BookshelfActivity.class, toShelf).setup();
        RecyclerView grid = shelf.get().findViewById(R.id.book_list_view);
        // The test waits for more than one shelf row before tapping the first.
        StandIn.waitUntil(() -> count(grid) > 1);
        row(grid, 0).performClick();
        ActivityController<BookShlfDetialActivity> book = Robolectric.buildActivity(BookShlfDetialActivity.class,
                shadowOf(shelf.get()).getNextStartedActivity()).setup();
        // The bookName extra set by the shelf row must appear in the detail header, which loads
        // asynchronously.
        String name = book.get().getIntent().getStringExtra("bookName");
        StandIn.waitUntil(() -> name.equals(text(book.get().getWindow().getDecorView(), R.id.userExtBookName)));
        book.get().findViewById(R.id.shoot_car).performClick();
        ActivityController<ClockinVideoActivity> video = Robolectric.buildActivity(ClockinVideoActivity.class,
                shadowOf(book.get()).getNextStartedActivity()).setup();
        assertEquals(View.VISIBLE, video.get().findViewById(R.id.tet_9920_ll_video).getVisibility());
        // upload_btn_select is clicked twice. The first click opens the picker; after a file is
        // picked, its label changes and the second click publishes.
        video.get().findViewById(R.id.upload_btn_select).performClick();
        byte[] clip = "a short clip".getBytes(StandardCharsets.UTF_8);
        pick(video.get(), file("clip.mp4", clip));
        assertEquals("发布打卡", text(video.get().getWindow().getDecorView(), R.id.select_tv));
        ((EditText) video.get().findViewById(R.id.page_edt_video)).setText("12");
        video.get().findViewById(R.id.upload_btn_select).performClick();
        // Confirming closes the video screen, the book detail and the shelf.
        confirmUploaded(video.get(), book.get(), shelf.get());
        assertEquals("5", sent("Clock/Mp20ClockInUpload", "mediaTypeNo"));
        assertEquals("12", sent("Clock/Mp20ClockInUpload", "studyPageNo"));
        // A single file was uploaded, so fileName is one URL, and its bytes must equal the clip
        // exactly.
        assertArrayEquals(clip, StandIn.bytes(sent("Clock/Mp20ClockInUpload", "fileName")));
    }

    @Test
    public void clockInWithAVoiceRecording() throws Exception {
        ActivityController<Clock_Select_TypeActivity> type = Robolectric.buildActivity(Clock_Select_TypeActivity.class, clockInFromHub(1002)).setup();
        type.get().findViewById(R.id.recording_car_view).performClick();
        ActivityController<ClockinVoiceActivity> voice = Robolectric.buildActivity(ClockinVoiceActivity.class,
                shadowOf(type.get()).getNextStartedActivity()).setup();
        View record = voice.get().findViewById(R.id.play_view_one);
        // The first click starts recording and creates the recognizer that the shadow looks up
        // next.
        record.performClick(); // start recording
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("the red kite")));
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // triggerOnResults delivers the bundle as if the phrase had been heard.
        recognizer.triggerOnResults(heard);
        record.performClick(); // stop
        // After the second click, the test expects the record view's tag to be "2".
        assertEquals("2", record.getTag());
        ((EditText) voice.get().findViewById(R.id.mediaNote_edt_voice)).setText("Reading the kite story.");
        voice.get().findViewById(R.id.upload_img_r).performClick();
        confirmUploaded(voice.get(), type.get());
        assertEquals("4", sent("Clock/Mp20ClockInUpload", "mediaTypeNo"));
        // A recording has no source file to compare against, so the test only requires the
        // uploaded file to be non-empty.
        assertTrue(StandIn.bytes(sent("Clock/Mp20ClockInUpload", "fileName")).length > 0);
        assertTrue(diaryNotes(1002).contains("Reading the kite story."));
    }

    /** The picker offers the camera too (the screen asks for it): the photo taken is what it returns. */
    @Test
    public void photoTakenWithTheCameraIsPicked() throws Exception {
        // UploadImageActivity is built directly with a bookNo, skipping the hub and the pre-check.
        ActivityController<UploadImageActivity> up = Robolectric.buildActivity(UploadImageActivity.class, new Intent().putExtra("bookNo", 1001)).setup();
        row(up.get().findViewById(R.id.upload_list), 0).performClick(); // the "+" tile
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(up.get()).getNextStartedActivityForResult().intent).setup().get();
        // The picker starts a chooser for a result, and its first initial intent is expected to be
        // the camera capture.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = bytes("photo1.png");
        // The photo bytes are written to the picker's EXTRA_OUTPUT uri, which is where a camera
        // app would store the shot.
        try (OutputStream out = picker.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        // The result carries null data, so the picker must read the photo from the output uri it
        // chose, not from the result intent.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, null);
        StandIn.waitUntil(picker::isFinishing);
        // selectItems holds file paths, and reading that path must give back exactly the bytes
        // written to the camera uri.
        ArrayList<String> picked = shadowOf(picker).getResultIntent().getStringArrayListExtra("selectItems");
        assertEquals(1, picked.size());
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(picked.get(0))));
        up.destroy();
    }

    /** Nothing is sent without a picture or a recording, nor, for extended reading, without the page read. */
    @Test
    public void refusedWithoutMediaOrPageRead() throws Exception {
        // This baseline makes the final check count only uploads sent during this test.
        int sent = uploads();
        // userExtBookNo and bookName mark the screens as extended reading, which also requires the
        // page read.
        Intent extended = new Intent().putExtra("bookNo", 9920).putExtra("userExtBookNo", 1).putExtra("bookName", "Frog and Toad");
        ActivityController<UploadImageActivity> up = Robolectric.buildActivity(UploadImageActivity.class, extended).setup();
        // The header text ends where the page number field begins.
        assertEquals("今日读到《Frog and Toad》第", text(up.get().getWindow().getDecorView(), R.id.book_page_view));
        up.get().findViewById(R.id.upload_btn).performClick();
        // With no picture, the first refusal asks for one. The pick below gets past it, so the
        // second refusal is about the missing page.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        row(up.get().findViewById(R.id.upload_list), 0).performClick();
        pick(up.get(), file("photo1.png", null));
        up.get().findViewById(R.id.upload_btn).performClick();
        assertEquals("请填写阅读第几页", ShadowToast.getTextOfLatestToast());
        // The voice screen gets the same extras and refuses first because nothing has been
        // recorded.
        ActivityController<ClockinVoiceActivity> voice = Robolectric.buildActivity(ClockinVoiceActivity.class, extended).setup();
        voice.get().findViewById(R.id.upload_img_r).performClick();
        assertEquals("请录制语音", ShadowToast.getTextOfLatestToast());
        StandIn.waitUntil(() -> true);
        // An unchanged count means none of the three refused clicks reached the upload endpoint.
        assertEquals(sent, uploads());
        up.destroy();
        voice.destroy();
    }

    /** A book not bought: the pre-check refuses the clock-in and says why. */
    @Test
    public void refusedForABookNotBought() throws Exception {
        // buyFlag 1 is passed even though 1003 is unbought, so the refusal comes from the server
        // pre-check, not from the extra.
        ActivityController<GotoClockinActivity> hub = Robolectric.buildActivity(GotoClockinActivity.class,
                new Intent().putExtra("bookNo", 1003).putExtra("buyFlag", 1)).setup();
        hub.get().findViewById(R.id.jumpAttendclass_view).performClick();
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您还没有购买《Sam and the Sea》，不能打卡", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtMessage));
        // Null means the refusal started no next screen.
        assertNull(shadowOf(hub.get()).getNextStartedActivity());
        hub.destroy();
    }

    private static int uploads() throws Exception {
        // Counts the calls the backend has received on the upload endpoint.
        return StandIn.backend().count("Clock/Mp20ClockInUpload");
    }

    private static byte[] bytes(String name) throws Exception {
        // Reads the source file from disk so uploaded bytes can be compared with it.
        return Files.readAllBytes(Paths.get("stubs/backend/files/clock", name));
    }

    /** The notes in a book's diary, as its hub shows them afterwards. */
    private static List<String> diaryNotes(int bookNo) throws Exception {
        // A new hub is built on each call so the diary is loaded after the upload.
        ActivityController<GotoClockinActivity> hub = Robolectric.buildActivity(GotoClockinActivity.class,
                new Intent().putExtra("bookNo", bookNo).putExtra("buyFlag", 1)).setup();
        View tabs = hub.get().findViewById(R.id.content_fragment);
        // The diary tab fills asynchronously, so the test waits for at least one row before
        // reading mediaNote from each.
        StandIn.waitUntil(() -> tabs.findViewById(R.id.drary_list_view) != null && count(tabs.findViewById(R.id.drary_list_view)) > 0);
        List<String> notes = texts(tabs.findViewById(R.id.drary_list_view), R.id.mediaNote);
        hub.destroy();
        return notes;
    }
}
