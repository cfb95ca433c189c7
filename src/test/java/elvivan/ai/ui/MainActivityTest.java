/*
 * Tests MainActivity for a logged-in user who has bought book 1001. After the activity is set up,
 * the test waits until four independently loaded results are present: the book list, the user
 * name, the QR URL and the token refresh. It then checks the requests that were sent and what each
 * tap starts. An unbought book shows the buy QR dialog, a bought one opens CurriculumActivity with
 * its bookNo, and the settings and user-info areas open their screens. item() is a public helper
 * that other test classes use to get a laid-out row of any RecyclerView.
 */
package elvivan.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import core.library.com.Utils.Cacher;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.adapter.MainAiReadBookAdapter;
import elvivan.ai.model.AiReadBookModel;
import elvivan.ai.ui.curriculum.CurriculumActivity;
import elvivan.ai.ui.userinfo.UserInfoActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.Backend;

/** The legacy home, MainActivity: user header, AI reading books, and the way into settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
    }

    @After
    public void close() {
        // Null when a test fails before the activity was built.
        if (controller != null) controller.destroy();
    }

    @Test
    public void showsBooksAndHeaderAndOpensWhatIsTapped() throws Exception {
        StandIn.bought(1001);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        Backend b = StandIn.backend();
        RecyclerView books = a.findViewById(R.id.rc_airReadBook);
        TextView name = a.findViewById(R.id.userName_tv);
        // Each of these four results arrives from a separate request, so all four are awaited
        // together before any of them is asserted.
        StandIn.waitUntil(() -> books.getAdapter().getItemCount() > 0 && name.length() > 0
                && a.getQrUrl() != null && b.last("Login/RefreshToken") != null);
        StandIn.waitUntil(() -> true);
        // The displayed name must match the userName that the backend store holds for that account
        // id.
        assertEquals(b.store.byId("13800000000").userName, name.getText().toString());
        // The token refresh must have been written to Cacher, not just requested.
        assertNotNull("the refreshed token is kept", Cacher.get("token"));
        // The book list is requested with type "0".
        assertEquals("0", b.last("Book/AiReadBook").get("type"));
        assertNotNull(b.last("User/Mp20GetUserMessageNum"));

        MainAiReadBookAdapter adapter = (MainAiReadBookAdapter) books.getAdapter();
        // A value of -1 means no book of that kind has been found yet; each index keeps the first
        // position found for its kind.
        int notBought = -1, bought = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            // A buyFlag of "0" counts as not bought; any other value counts as bought.
            if ("0".equals(adapter.getData().get(i).getBuyFlag())) notBought = notBought < 0 ? i : notBought;
            else bought = bought < 0 ? i : bought;
        }
        item(books, notBought).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue("the buy QR dialog shows", qr != null && qr.isShowing());
        qr.dismiss();

        AiReadBookModel book = adapter.getData().get(bought);
        item(books, bought).performClick();
        // A bought book opens CurriculumActivity and passes its bookNo as a String extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(book.getBookNo(), next.getStringExtra("bookNo"));

        a.findViewById(R.id.seeting_btn_img).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(SystemSettingActivity.class.getName(), next.getComponent().getClassName());
        // The settings icon opens SystemSettingActivity with "postion" 3, the settings tab that
        // SettingsDialogsTest opens directly.
        assertEquals(3, next.getIntExtra("postion", -1));
        a.findViewById(R.id.userinfo_layout).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After the three expected starts no further activity was started, so nothing redirected
        // to the login screen.
        assertEquals("nothing sent the user back to login", null, shadowOf(a).getNextStartedActivity());
    }

    /** The item view at a position, scrolled into view and laid out. */
    public static View item(RecyclerView rv, int position) {
        // scrollToPosition alone creates no row without a layout pass. The list is measured 1080
        // px wide and at most 1920 px tall, then laid out at its measured size, so
        // findViewHolderForAdapterPosition finds the holder. A position that still is not laid out
        // returns null, which throws NullPointerException here.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
