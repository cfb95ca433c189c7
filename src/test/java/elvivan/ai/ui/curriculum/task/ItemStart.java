/*
 * Test helpers for starting task screens as the item grid would. open calls JumpUtils with a small
 * unit-1 module list from a throwaway ETaskActivity and returns the Intent that the call started.
 * device and say set the Robolectric player durations, the permissions and the recognizer results
 * that the task screens need.
 */
package elvivan.ai.ui.curriculum.task;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import elvivan.ai.StandIn;
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel;
import elvivan.ai.utils.JumpUtils;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

/** Opens a course item as the item grid does (JumpUtils with the item's itemTypeNo) and hands back the Intent it starts. */
final class ItemStart {
    /** Book 1001, unit 1, module 1, as the item grid lists it: {itemNo, itemTypeNo}. */
    private static final String[][] UNIT_1 = {{"20", "20"}, {"200", "200"}, {"220", "220"}, {"40", "40"}};

    /**
     * Builds the module list that JumpUtils receives; only book, chapter, item number and item
     * type are set, one model per row of UNIT_1.
     */
    static List<Mp20ReadItemV2ModelItemModel> unit1() {
        List<Mp20ReadItemV2ModelItemModel> list = new ArrayList<>();
        for (String[] r : UNIT_1) {
            Mp20ReadItemV2ModelItemModel m = new Mp20ReadItemV2ModelItemModel();
            m.setBookNo("1001");
            m.setChapterNo("1");
            m.setItemNo(r[0]);
            m.setItemTypeNo(r[1]);
            list.add(m);
        }
        return list;
    }

    static Intent open(String itemNo, int itemTypeNo) throws Exception {
        // A throwaway host that serves only as the Context for the jump; it is destroyed once the
        // Intent has been taken.
        ActivityController<ETaskActivity> host = Robolectric.buildActivity(ETaskActivity.class).setup();
        JumpUtils.INSTANCE.getMp20UserGetItemV2(host.get(), "1001", "1", itemNo, itemTypeNo, unit1());
        // peek leaves the Intent in place for the wait, then getNextStartedActivity takes it, so a
        // later call on this host would not see it again.
        StandIn.waitUntil(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        host.destroy();
        return next;
    }

    /** The permissions the task screens ask for are granted; every sound or video plays (the AI class video 50 s, sounds 1 s). */
    static void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DataSource video = DataSource.toDataSource(System.getProperty("elvivan.server") + "files/courses/ai-good-morning.mp4");
        // Only the AI class video matches and gets 50000 ms; every other source gets 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(video.equals(ds) ? 50000 : 1000, 0));
    }

    /** The child says the text; the recognizer hands it on. */
    static void say(String text) {
        Bundle b = new Bundle();
        ArrayList<String> heard = new ArrayList<>();
        heard.add(text);
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        // Goes to the latest recognizer, so the screen must already have started listening.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(b);
    }

    private ItemStart() {}
}
