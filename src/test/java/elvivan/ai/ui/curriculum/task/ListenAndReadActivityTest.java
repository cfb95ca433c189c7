/*
 * Plays the Listen and Read lesson from the course grid under Robolectric. Every created
 * MediaPlayer is collected, so the lesson audio's player can be found by its source. The test then
 * checks mute, loop on and off, the end dialog's replay, and the media events and exit call the
 * page sends.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import elvivan.ai.R;
import elvivan.ai.StandIn;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class ListenAndReadActivityTest {
    private Backend be;
    /**
     * Filled by the create listener with every player the app makes during the test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandIn.loggedIn();
        be = StandIn.backend();
        Lesson.media();
        // The lesson audio is given 30000 ms, overriding the 1000 ms fallback that Lesson.media
        // sets.
        ShadowMediaPlayer.addMediaInfo(lessonAudio(), new ShadowMediaPlayer.MediaInfo(30000, 0));
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(shadow));
    }

    /** The lesson audio plays; loop keeps it going, mute silences it, the end offers a replay, leaving reports. */
    @Test
    public void listenLoopMuteAndLeave() throws Exception {
        android.content.Intent open = Lesson.open("1001", "Listen and Read");
        // The newest calls before the page opens, so newCall only accepts calls made by this run.
        Backend.Call event = be.last("Book/Mp20UserMediaEvent"), exit = be.last("Book/Mp20UserMediaExitV2");
        ActivityController<ListenAndReadActivity> c = Robolectric.buildActivity(ListenAndReadActivity.class, open).setup();
        ListenAndReadActivity a = c.get();
        assertEquals("play", Lesson.newCall(be, "Book/Mp20UserMediaEvent", event, e -> true).get("p_event"));
        ShadowMediaPlayer audio = audio();
        assertEquals(ShadowMediaPlayer.State.STARTED, audio.getState());

        a.findViewById(R.id.volume_btn).performClick();
        // Mute sets the lesson player's volume to zero.
        assertEquals(0f, audio.getLeftVolume(), 0f);
        a.findViewById(R.id.cycle_btn).performClick();
        assertEquals("已打开循环播放", ShadowToast.getTextOfLatestToast());
        // With the audio at 30000 ms, 61000 ms carries it past its end twice.
        Lesson.idle(61000); // past the end twice: it starts again, no end dialog
        assertEquals(ShadowMediaPlayer.State.STARTED, audio.getState());
        assertNull(Lesson.dialogWith(a, R.id.btn_retry));

        // Taken before looping is turned off, so the end event found next is the one that follows.
        event = be.last("Book/Mp20UserMediaEvent");
        a.findViewById(R.id.cycle_btn).performClick();
        assertEquals("已关闭循环播放", ShadowToast.getTextOfLatestToast());
        // 30000 ms more is enough for one full play through to the end.
        Lesson.idle(30000);
        assertNotNull(Lesson.dialogWith(a, R.id.btn_retry));
        Lesson.newCall(be, "Book/Mp20UserMediaEvent", event, e -> "end".equals(e.get("p_event")));
        audio.setCurrentPosition(0); // a device's player starts a finished track from the beginning; the host's stays at the end
        Lesson.clickInDialog(a, R.id.btn_retry); // listen again
        assertEquals(ShadowMediaPlayer.State.STARTED, audio.getState());

        a.findViewById(R.id.icon_back_image).performClick();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // The exit call sent on destroy must name item 3, the Listen and Read item.
        assertEquals("3", Lesson.newCall(be, "Book/Mp20UserMediaExitV2", exit, e -> true).get("itemNo"));
    }

    private static DataSource lessonAudio() {
        return DataSource.toDataSource(System.getProperty("elvivan.server") + "files/courses/hello.wav");
    }

    /** The player of the lesson's audio (the dialogs' sounds have players of their own). */
    private ShadowMediaPlayer audio() {
        // Matches by data source, so the dialogs' sound players are skipped.
        for (ShadowMediaPlayer p : players) if (lessonAudio().equals(p.getDataSource())) return p;
        throw new AssertionError("no player for the lesson audio");
    }
}
