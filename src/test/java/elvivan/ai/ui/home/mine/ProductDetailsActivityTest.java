/*
 * Checks how ProductDetailsActivity shows a product looked up by item id, and how it hands off to
 * RedeemNowActivity. fromShop builds the same Intent a shop row sends: a ShoppingMallModel holding
 * only item_id, under "data". RedeemNowActivityTest reuses fromShop to reach the redeem screen.
 * The views fill only after a load, so each check first waits for the title to appear.
 */
package elvivan.ai.ui.home.mine;

import static elvivan.ai.ui.home.mine.ShoppingMallActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.model.DetailInfoModel;
import elvivan.ai.model.ShoppingMallModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ProductDetailsActivity, opened by a shop row with the row's ShoppingMallModel as "data". */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {
    /** The Intent a shop row sends for the good with this item_id. */
    static Intent fromShop(String itemId) {
        // Only item_id is set, so the activity has to fetch every other field itself, and the
        // assertions below depend on that load.
        ShoppingMallModel m = new ShoppingMallModel();
        m.setItem_id(itemId);
        return new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("data", m);
    }

    @Test
    public void showsTheProductAndGoesOnToRedeem() throws Exception {
        StandIn.loggedIn();
        ActivityController<ProductDetailsActivity> c = Robolectric.buildActivity(ProductDetailsActivity.class, fromShop("301")).setup();
        ProductDetailsActivity a = c.get();
        // title_one stays empty until the details arrive, so it serves as the ready signal.
        StandIn.waitUntil(() -> text(a, R.id.title_one).length() > 0);
        assertEquals("Little Bear Picture Book", text(a, R.id.title_one));
        assertEquals("Hardcover, 32 pages", text(a, R.id.second_title));
        assertEquals("Wa币:500", text(a, R.id.coinPrice_tv));
        assertEquals("原价:￥29.90", text(a, R.id.price_tv));

        a.findViewById(R.id.redeem_now_btn).performClick();
        // Redeem passes on a DetailInfoModel rather than the incoming ShoppingMallModel, but the
        // item id stays the same.
        Intent redeem = shadowOf(a).getNextStartedActivity();
        assertEquals(RedeemNowActivity.class.getName(), redeem.getComponent().getClassName());
        assertEquals("301", ((DetailInfoModel) redeem.getSerializableExtra("data")).getItem_id());
        c.destroy();

        // A good without a subtitle hides that line.
        ActivityController<ProductDetailsActivity> other = Robolectric.buildActivity(ProductDetailsActivity.class, fromShop("303")).setup();
        StandIn.waitUntil(() -> text(other.get(), R.id.title_one).length() > 0);
        // Item 303 has no subtitle, so second_title is GONE rather than visible with empty text.
        assertEquals(View.GONE, other.get().findViewById(R.id.second_title).getVisibility());
        other.destroy();
    }
}
