/*
 * Checks the two paths out of SecuritySettingActivity. The password card forwards the phoneNumber
 * extra to SecuritySettingsActivity. The log-out button asks for confirmation through a tips
 * dialog. The Backend's recorded calls and the token in Cacher tell a cancelled log-out apart from
 * a real one, both on the device and in the server's user store.
 */
package elvivan.ai.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import core.library.com.Utils.Cacher;
import elvivan.ai.LoginActivity;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.Backend;

/** SecuritySettingActivity, opened by MineFragment with "phoneNumber": log out, or go on to the coin password. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingActivityTest {
    @Test
    public void logsOutToTheLoginScreen() throws Exception {
        // Backend is obtained up front so that its recorded calls and user store can be inspected
        // after the UI actions.
        Backend backend = StandIn.backend();
        String userNo = StandIn.loggedIn().getUserNo();
        Intent from = new Intent(RuntimeEnvironment.getApplication(), SecuritySettingActivity.class).putExtra("phoneNumber", userNo);
        ActivityController<SecuritySettingActivity> c = Robolectric.buildActivity(SecuritySettingActivity.class, from).setup();
        SecuritySettingActivity a = c.get();

        a.findViewById(R.id.password_carview).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SecuritySettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(userNo, next.getStringExtra("phoneNumber"));

        // The secondary button of the tips dialog keeps the user logged in.
        int before = backend.calls.size();
        a.findViewById(R.id.log_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSecond).performClick();
        StandIn.waitUntil(() -> true);
        // An unchanged call count and a token still in the cache show that cancelling sent no
        // request and kept the session.
        assertEquals(before, backend.calls.size());
        assertNotNull(Cacher.get("token"));

        a.findViewById(R.id.log_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        // Confirming with btnMain logs out, and the activity finishes once that flow completes.
        StandIn.waitUntil(a::isFinishing);
        assertNotNull(backend.last("Login/UserLogout"));
        // Logout clears the token in two places, Cacher on the device and the user's record in the
        // server store, and it starts LoginActivity.
        assertNull(Cacher.get("token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.store.byId(userNo).token == null);
        c.destroy();
    }
}
