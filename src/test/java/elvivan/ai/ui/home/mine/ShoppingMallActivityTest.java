/*
 * Covers the coin mall screen: its balance, the list of goods, and the taps that open a product or
 * the coin page. The static text helper is shared with ProductDetailsActivityTest and
 * RedeemNowActivityTest. The balance and the list both load in the background, so the test waits
 * for three goods and a non-empty balance before reading either one.
 */
package elvivan.ai.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.model.ShoppingMallModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** ShoppingMallActivity ("Wa商城"), opened by MineFragment's shop cards (no extras), and the coin page it opens. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallActivityTest {
    /**
     * Package-private so the sibling tests in this package can import it statically.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceAndGoodsAndOpensAProduct() throws Exception {
        StandIn.loggedIn();
        ActivityController<ShoppingMallActivity> c = Robolectric.buildActivity(ShoppingMallActivity.class).setup();
        ShoppingMallActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.list_view);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 3 && text(a, R.id.coin_tv_num).length() > 0);
        int coins = Integer.parseInt(text(a, R.id.coin_tv_num).trim());
        // coin_money shows the balance as coins divided by 100, with two decimal places and a
        // trailing space. For example, 1234 coins shows as "12.34 ", and 5 coins as "0.05 ".
        assertEquals(String.format("%d.%02d ", coins / 100, coins % 100), text(a, R.id.coin_money));

        // The adapter can report 3 items before any row is attached, so the test waits separately
        // for a child view.
        StandIn.waitUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Little Bear Picture Book", ((TextView) row.findViewById(R.id.title_v)).getText().toString());
        assertEquals("￥29.90", ((TextView) row.findViewById(R.id.price_v)).getText().toString());
        // Tapping the first row opens its product and passes the row's model as "data"; here that
        // is item 301.
        StandIn.tap(row);
        Intent product = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("301", ((ShoppingMallModel) product.getSerializableExtra("data")).getItem_id());

        StandIn.tap(a.findViewById(R.id.mine_money));
        Intent money = shadowOf(a).getNextStartedActivity();
        assertEquals(MineMoneyActivity.class.getName(), money.getComponent().getClassName());
        ActivityController<MineMoneyActivity> page = Robolectric.buildActivity(MineMoneyActivity.class, money).setup();
        assertEquals("Wa币", text(page.get(), R.id.basetitle_tv));
        View content = page.get().findViewById(R.id.content_view);
        // The first child of content_view holds the page's only picture, one level further down.
        View art = ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildAt(0); // the page's static content, one picture
        // The picture must be shown, have height, and match the content view's width, which means
        // it is scaled to the full width.
        assertTrue(art.isShown() && art.getHeight() > 0);
        assertEquals(content.getWidth(), art.getWidth());
        page.destroy();
        c.destroy();
    }
}
