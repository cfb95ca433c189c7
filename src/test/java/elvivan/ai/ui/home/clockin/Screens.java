/*
 * Shared view and backend helpers for the clock-in tests. row brings a RecyclerView position onto
 * a real bound view, and texts and the tests' own name lookups build on it through text, which
 * reads only visible TextViews. pick and file stand in for the user choosing files: file writes a
 * file into the app cache, and pick delivers its path as the result the image picker would return.
 * sent reads back what the backend last received, so tests check requests instead of screens.
 */
package elvivan.ai.ui.home.clockin;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.StandIn;
import core.library.com.widget.imagepicker.ImagePickerActivity;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.Backend;

/** Small helpers for the clock-in tests: a list row as the user sees it, the image picker's answer, a picked file. */
final class Screens {
    /** Answers the image picker the activity has just started, as ImagePickerActivity does, with these paths. */
    static void pick(Activity a, String... paths) {
        // Taking the started-for-result Intent consumes it, so pick works once for each picker
        // start.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), r.intent.getComponent().getClassName());
        // receiveResult matches the recorded Intent to its request code, so the activity's
        // onActivityResult gets RESULT_OK with the paths under "selectItems".
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(paths))));
    }

    /** A file on the device, as the picker would return it: a copy of a stand-in file, or the bytes given. */
    static String file(String name, byte[] bytes) throws IOException {
        // Written to the app cache directory under the given name, so a second call with the same
        // name replaces the file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // With null bytes, the file is copied from the test folder stubs/backend/files/clock, a
        // path resolved against the working directory of the test run.
        Files.write(f.toPath(), bytes != null ? bytes : Files.readAllBytes(Paths.get("stubs/backend/files/clock", name)));
        return f.getAbsolutePath();
    }

    /** The row view at an adapter position, scrolled into sight as a user would (laid out by hand if the list is not on screen). */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Idling the main looper runs the layout that scrollToPosition requested, so the holder
        // for that position can exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            // A list that is not attached to a sized window has no children. It is laid out by
            // hand at 1080 pixels wide, with up to 20000 pixels of height.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            // The height is at least 2400 pixels, so a list that measures short still has room to
            // bind its first rows.
            rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 2400));
            h = rv.findViewHolderForAdapterPosition(position);
        }
        // Returns null when the position still has no holder, for example when it is beyond the
        // adapter's count. texts stops at that null.
        return h == null ? null : h.itemView;
    }

    /** What a text view shows: its text, or nothing while it is hidden (a hidden row view may keep an old text). */
    static String text(View root, int id) {
        TextView t = root.findViewById(id);
        // INVISIBLE and GONE both read as an empty string. A missing id makes the call throw,
        // because the lookup returns null.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** A finger drag on the view by dy pixels (down when positive), as a pull to refresh or to load more. */
    static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The touch goes down, takes a first step of a tenth of dy, then moves and lifts at the
        // full distance. For dy of 300, y runs through y, y+30, y+300 and y+300.
        float[] at = {y, y + dy / 10f, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            // The events are 10 ms apart, all sharing the same down time. Each is recycled once
            // dispatched.
            MotionEvent e = MotionEvent.obtain(t, t + 10L * i, actions[i], x, at[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The parameter the stand-in last received at the endpoint, or null. */
    static String sent(String endpoint, String key) {
        try {
            Backend.Call c = StandIn.backend().last(endpoint);
            return c == null ? null : c.get(key);
        } catch (Exception e) {
            // The checked exception from StandIn.backend is wrapped, so sent can be used inside
            // waitUntil lambdas.
            throw new AssertionError(e);
        }
    }

    /** The text of one view in every row, top to bottom (as far as the rows hold while replies arrive). */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> t = new ArrayList<>();
        // count is read again on each pass, so a list that changes size while it is read is
        // followed. A short list ends the loop early.
        for (int p = 0; p < count(rv); p++) {
            View r = row(rv, p);
            if (r == null) break;
            t.add(text(r, id));
        }
        return t;
    }

    static int count(RecyclerView rv) {
        // Returns 0 while the list has no adapter yet, which lets waits poll before the screen has
        // set one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
