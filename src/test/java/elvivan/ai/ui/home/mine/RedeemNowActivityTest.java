/*
 * Tests the coin redemption flow from end to end. balance() reads the current coin count from
 * ShoppingMallActivity. open() reaches RedeemNowActivity the way a user does, through
 * ProductDetailsActivity. redeem() steps through the address tips dialog and the password dialog,
 * then returns the toast that results. Comparing balance() before and after shows whether coins
 * were really taken. The toasts are reset before each redeem, so the toast read back belongs to
 * that attempt.
 */
package elvivan.ai.ui.home.mine;

import static elvivan.ai.ui.home.mine.ShoppingMallActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.Logistics.AddressManagerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** RedeemNowActivity, opened by ProductDetailsActivity with the product as "data": redeem with coins. */
@RunWith(RobolectricTestRunner.class)
public class RedeemNowActivityTest {
    /**
     * Opens a short-lived mall screen, trims the coin text and parses it as an int. The controller
     * is destroyed before returning, so the screen does not stay open between calls.
     */
    private static int balance() throws Exception {
        ActivityController<ShoppingMallActivity> c = Robolectric.buildActivity(ShoppingMallActivity.class).setup();
        StandIn.waitUntil(() -> text(c.get(), R.id.coin_tv_num).length() > 0);
        int coins = Integer.parseInt(text(c.get(), R.id.coin_tv_num).trim());
        c.destroy();
        return coins;
    }

    private static ActivityController<RedeemNowActivity> open(String itemId) throws Exception {
        // The redeem Intent is taken from what ProductDetailsActivity actually starts, so its
        // "data" extra has the type and content that RedeemNowActivity receives in the app.
        ActivityController<ProductDetailsActivity> p = Robolectric.buildActivity(ProductDetailsActivity.class, ProductDetailsActivityTest.fromShop(itemId)).setup();
        StandIn.waitUntil(() -> text(p.get(), R.id.title_one).length() > 0);
        p.get().findViewById(R.id.redeem_now_btn).performClick();
        Intent redeem = shadowOf(p.get()).getNextStartedActivity();
        p.destroy();
        ActivityController<RedeemNowActivity> c = Robolectric.buildActivity(RedeemNowActivity.class, redeem).setup();
        // The address block becomes visible only after the default address loads, which marks the
        // screen as ready.
        StandIn.waitUntil(() -> c.get().findViewById(R.id.detailed_address_ll).getVisibility() == View.VISIBLE);
        return c;
    }

    /** Confirms the address in the tips dialog and types the payment password. */
    private static String redeem(RedeemNowActivity a, String password) throws Exception {
        // The redeem button first shows a tips dialog. btnMain confirms the address and leads on
        // to the password dialog.
        a.findViewById(R.id.redeem_now_btn_v).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        Dialog pass = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) pass.findViewById(R.id.pasd_code)).getChildAt(0)).setText(password);
        // This accepts any toast that has been shown, so callers reset ShadowToast first to keep
        // an old toast from passing the check.
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void redeemsWithCoinsAndThePaymentPassword() throws Exception {
        StandIn.loggedIn();
        int before = balance();
        ActivityController<RedeemNowActivity> c = open("302");
        RedeemNowActivity a = c.get();
        // Item 302 is priced at 300 coins, which is the amount the balance check below expects to
        // be deducted.
        assertEquals("Wa币:300", text(a, R.id.coinPrice_tv_now));
        assertEquals("王芳", text(a, R.id.receiver_name_tv));

        // "更换地址" opens the address book for a result.
        a.findViewById(R.id.redeem_now_btn_v).performClick();
        // btnSecond on the same tips dialog is the change-address path. It opens
        // AddressManagerActivity for a result instead of going on to payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSecond).performClick();
        assertEquals(AddressManagerActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());

        ShadowToast.reset();
        // A wrong password fails and leaves the screen open, so the same activity can try again
        // with the right password.
        assertEquals("兑换密码错误", redeem(a, "87654321"));
        ShadowToast.reset();
        assertEquals("兑换成功", redeem(a, "12345678"));
        StandIn.waitUntil(a::isFinishing);
        // Exactly the 300-coin price is deducted; for example, a balance of 1000 becomes 700.
        assertEquals(before - 300, balance());
        c.destroy();
    }

    @Test
    public void tooFewCoinsAreRefused() throws Exception {
        StandIn.loggedIn();
        int before = balance();
        ActivityController<RedeemNowActivity> c = open("303");
        ShadowToast.reset();
        // The refusal toast comes back for item 303, and the unchanged balance shows no coins were
        // taken.
        assertEquals("Wa币不足", redeem(c.get(), "12345678"));
        assertEquals(before, balance());
        c.destroy();
    }
}
