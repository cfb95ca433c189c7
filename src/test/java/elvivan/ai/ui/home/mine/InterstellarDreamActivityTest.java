/*
 * Opens InterstellarDreamActivity as a logged-in user, sets the parent and child signatures and a
 * dream, and checks which planets accept a dream. The signatures and the dream are all typed into
 * the same dialog layout by writeInDialog. Each result is then waited for, because the screen
 * updates only after the backend replies. The planet list is laid out by hand, so that getChildAt
 * returns rows.
 */
package elvivan.ai.ui.home.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** InterstellarDreamActivity ("星级梦想"), opened by MineFragment's card (no extras): signatures and dreams. */
@RunWith(RobolectricTestRunner.class)
public class InterstellarDreamActivityTest {
    private static void writeInDialog(String s) {
        // The signature and dream dialogs share one layout, so the same field and save button
        // serve all three inputs.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.parentSign_tv_v)).setText(s);
        d.findViewById(R.id.save_ben_v).performClick();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void setsSignaturesAndADream() throws Exception {
        StandIn.loggedIn();
        ActivityController<InterstellarDreamActivity> c = Robolectric.buildActivity(InterstellarDreamActivity.class).setup();
        InterstellarDreamActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.list_interstellar);
        // Four planets are expected before any tap.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 4);

        a.findViewById(R.id.parentSign_tv).performClick();
        writeInDialog("妈妈");
        StandIn.waitUntil(() -> text(a.findViewById(R.id.parentSign_tv)).equals("妈妈"));
        a.findViewById(R.id.kidSign_tv).performClick();
        writeInDialog("Lily");
        StandIn.waitUntil(() -> text(a.findViewById(R.id.kidSign_tv)).equals("Lily"));
        // The sign date appears once the signatures are saved, and it must be exactly 10
        // characters long.
        assertEquals(10, text(a.findViewById(R.id.signDateStr_tv)).length());

        // Without a window, the list has no children until it is measured and laid out. 4000
        // pixels is enough for all four rows, so child index matches position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // 45 stars: planet 1 is reached and planet 2 is next, so both take a dream; planets 3 and 4 do not yet.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.hint_edt).getVisibility());
        // Row 1 is planet 2, the next planet, which still takes a dream.
        View next = list.getChildAt(1).findViewById(R.id.hint_edt);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        writeInDialog("去海洋馆");
        StandIn.waitUntil(() -> {
            // Saving rebinds the list, so it is laid out again on each check before the new text
            // can be read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return text(list.getChildAt(1).findViewById(R.id.hint_edt)).equals("去海洋馆");
        });
        c.destroy();
    }
}
