/*
 * Shared steps of the lesson tests. They open an item from the course grid, set up Robolectric
 * media, advance the main looper, find and click views in shown dialogs, turn a NumberPicker, and
 * reach the backend directly. Most of them end with idle or waitUntil, so the UI has settled
 * before the caller asserts. newCall compares a call with the last one seen before an action, so
 * it finds only the calls that action caused.
 */
package elvivan.ai.ui.curriculum.task;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.curriculum.CurriculumActivity;
import elvivan.ai.utils.IntentParmsUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import standin.Backend;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Small helpers of the lesson tests: open an item from the course grid, find a shown dialog, pick in a picker. */
public final class Lesson {
    /** Opens the course, taps the item of the first module's grid with that name and returns the Intent it starts. */
    public static Intent open(String bookNo, String itemName) throws Exception {
        // The course page is opened for the given book, with the book number in the extra that
        // IntentParmsUtils names.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class)
                .putExtra(IntentParmsUtils.INSTANCE.getBOOKNO_KEY(), bookNo);
        ActivityController<CurriculumActivity> c = Robolectric.buildActivity(CurriculumActivity.class, i).setup();
        RecyclerView list = c.get().findViewById(R.id.book_list);
        StandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            // Each position is scrolled to and the looper idled so its row is laid out;
            // findViewByPosition returns null for rows that are not laid out, hence the null
            // check.
            list.scrollToPosition(k);
            idle(10);
            View row = list.getLayoutManager().findViewByPosition(k);
            if (row != null && itemName.equals(((TextView) row.findViewById(R.id.moduleName)).getText().toString())) {
                row.performClick();
                StandIn.waitUntil(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
                Intent next = shadowOf(c.get()).getNextStartedActivity();
                // The course page is shut down only after its started Intent has been taken.
                c.pause().stop().destroy();
                return next;
            }
        }
        // No row of the grid had that module name.
        throw new AssertionError("no item " + itemName);
    }

    /**
     * Lets the host's MediaPlayer play the seed's lesson videos (in their three qualities) as 60 s videos,
     * and any other sound (the dialogs' raw sounds, quiz audio) as a 1 s sound.
     */
    public static void media(String... videos) {
        String root = System.getProperty("elvivan.server") + "files/courses/";
        for (String v : videos)
            for (String q : new String[]{"", "-720p", "-360p"})
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root + v + q + ".mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Any source not registered above, or by the caller later, falls back to 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Waits until the stand-in has had a call of the endpoint newer than `before` (its last call before the
     * action; the stand-in keeps the calls of earlier tests too) that satisfies the check, and returns it.
     */
    public static Backend.Call newCall(Backend be, String endpoint, Backend.Call before, Predicate<Backend.Call> check)
            throws InterruptedException {
        // before is compared by identity, so it may be null when the endpoint had no call yet; the
        // check runs on the newest call only.
        StandIn.waitUntil(() -> be.last(endpoint) != null && be.last(endpoint) != before && check.test(be.last(endpoint)));
        return be.last(endpoint);
    }

    /** Lets the main looper's clock run on (the player plays, dialogs time out). */
    public static void idle(long ms) {
        // Advances the main looper's clock and runs the tasks that fall due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The latest dialog that the activity shows and that holds a view with that id, or null. */
    public static Dialog dialogWith(Activity a, int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest, so the latest match wins.
        for (int k = shown.size() - 1; k >= 0; k--) {
            Dialog d = shown.get(k);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != a) c = ((ContextWrapper) c).getBaseContext();
            // Dismissed dialogs stay in the shown list, so isShowing is checked as well.
            if (c == a && d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** Clicks the view with that id in the activity's latest dialog that holds it. */
    public static void clickInDialog(Activity a, int id) {
        Dialog d = dialogWith(a, id);
        // On failure the message names the id's resource entry, not its number.
        assertNotNull("no dialog with " + a.getResources().getResourceEntryName(id), d);
        d.findViewById(id).performClick();
        idle(10);
    }

    /** In the picker dialog shown last, turns the wheel to the item with that text and confirms. */
    public static void pick(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The first NumberPicker found in the dialog's view tree, depth first.
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class);
        assertNotNull(wheel);
        String[] values = wheel.getDisplayedValues();
        for (int k = 0; k < values.length; k++)
            if (values[k].equals(text)) {
                int old = wheel.getValue();
                wheel.setValue(k);
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, k);
            }
        ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    /**
     * Returns the view itself if it is of that type, otherwise the first match in child order,
     * depth first, or null.
     */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(k), type);
                if (t != null) return t;
            }
        return null;
    }

    /** Taps the answer option at that position in the quiz screen's option list. */
    public static void tapOption(Activity a, int k) {
        option(a, k).performClick();
        idle(10);
    }

    /** The row of the answer option at that position, scrolled into view. */
    public static View option(Activity a, int k) {
        RecyclerView rv = a.findViewById(R.id.topic_list);
        rv.scrollToPosition(k);
        idle(10);
        // Returns null if the row is still not laid out after the scroll and idle.
        return rv.getLayoutManager().findViewByPosition(k);
    }

    /**
     * A quiz taken earlier, as the quiz screen takes it: fetches the item's questions and submits one letter
     * per question through the stand-in; returns the test's number.
     */
    public static int takeQuiz(String token, String book, int chapter, int item, String... letters) throws Exception {
        // The reply holds a "quiz" array of questions, each with a recNo, and the testNo of this
        // attempt.
        JsonObject quiz = get("Quiz/Mp20ReadQuizChoice?bookNo=" + book + "&chapterNo=" + chapter + "&itemNo=" + item + "&token=" + token).getAsJsonObject();
        StringBuilder answers = new StringBuilder();
        for (int k = 0; k < letters.length; k++)
            answers.append(k == 0 ? "" : ",").append(quiz.getAsJsonArray("quiz").get(k).getAsJsonObject().get("recNo").getAsInt()).append(',').append(letters[k]);
        int testNo = quiz.get("testNo").getAsInt();
        get("Quiz/Mp20QuizChoiceSubmit?testNo=" + testNo + "&answerStr=" + answers + "&token=" + token);
        return testNo;
    }

    /** A GET of an endpoint of the stand-in ("Folder/Method?params"), answered as JSON. */
    public static JsonElement get(String path) throws Exception {
        // path is put after "api/" on the server base URL, and the body is parsed as JSON.
        return JsonParser.parseString(StandIn.fetch(System.getProperty("elvivan.server") + "api/" + path));
    }
}
