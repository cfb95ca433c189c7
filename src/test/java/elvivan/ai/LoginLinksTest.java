package elvivan.ai;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The login screen's agreement links at the tests' phone size, with text measured as drawn (native
 * graphics), so a link that wraps is as tall as it shows. It needs no server and starts none: this
 * graphics mode runs in its own sandbox, beside the one whose stand-in holds the port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginLinksTest {
    @Test
    public void everyAgreementLinkShowsWhole() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("elvivan.ai");
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int id : new int[] {R.id.check_box, R.id.content_view_layout, R.id.content_view_layout1, R.id.content_view_layout2})
            StandIn.assertShown(login.findViewById(id));
    }
}
