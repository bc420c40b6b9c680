/*
 * Exercises the arrears details screens, mainly BackPayDetailsActivitySub, for seeded records
 * QF0001 and QF0002. open() starts a screen for a record and waits until its price is shown.
 * choose() clicks the coupon row, grabs the chooser launch and feeds back a result, with or
 * without a coupon. The tests then follow the arithmetic for record QF0002: 6.50 amount plus 1.50
 * late fee makes 8.00, and a 5.00 coupon leaves 3.00. They also check what reaches the pay page,
 * or, when a coupon covers the whole fee, what the server stores.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew;
import com.lanlatro.epark.parking.ui.activity.PayActivity;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.pub.renqiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackPayDetailsActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private <T extends Activity> T open(Class<T> type, String arrearid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("arrears_arrears_id", arrearid);
        final T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The price field fills only once the record arrives from the server, so a non-empty price
        // is the sign that the screen is ready.
        StandIn.await(() -> text(activity, R.id.backde_price).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** ButterKnife's click, then the main looper runs so its debouncer lets the next click through. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the coupon chooser from the coupon row and returns its result, with or without a coupon. */
    private IntentForResult choose(BackPayDetailsActivitySub activity, String couponno) {
        click(activity, R.id.backde_coupon_price_layout);
        // Taking the next started activity also removes it from the queue, so later calls see only
        // newer launches.
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // Every reply from choose() reports 3 coupons left; only the cancel test sends smaller
        // counts, by its own receiveResult calls.
        Intent result = new Intent().putExtra("result_coupon_count", 3);
        if (couponno != null) {
            ResCouponEntity coupon = new ResCouponEntity(ResCouponEntity.ITEM_COUPON);
            coupon.couponno = couponno;
            result.putExtra("result_coupon", coupon);
        }
        // receiveResult matches the reply to the started intent to recover its request code, so it
        // must be given the intent captured above.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, result);
        return chooser;
    }

    @Test
    public void newShowsTheRecord() throws Exception {
        BackPayDetailsActivityNew activity = open(BackPayDetailsActivityNew.class, "QF0002");
        assertEquals("冀JA6688", text(activity, R.id.carnum));
        assertEquals("6.50元", text(activity, R.id.totalmpney));
        assertEquals("1.50元", text(activity, R.id.zhinajin));
        // The total is the amount plus the late fee: 6.50 + 1.50 = 8.00.
        assertEquals("8.00元", text(activity, R.id.backde_price));
    }

    @Test
    public void couponRowOpensTheChooser() throws Exception {
        IntentForResult chooser = choose(open(BackPayDetailsActivitySub.class, "QF0002"), null);
        assertEquals(BackPayCouponActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The screen asks for the chooser with request code 7 and hands it 6.50, the amount
        // without the late fee, as the price to filter coupons by.
        assertEquals(7, chooser.requestCode);
        assertEquals("6.50", chooser.intent.getStringExtra("extra_price"));
    }

    @Test
    public void chosenCouponIsCheckedAndLateFeeAdded() throws Exception {
        final BackPayDetailsActivitySub activity = open(BackPayDetailsActivitySub.class, "QF0002");
        choose(activity, "CP001");
        // Actual pay is 8.00 minus the 5.00 coupon, that is 3.00; the screen updates this only
        // after a server round trip, hence the wait.
        StandIn.await(() -> text(activity, R.id.backde_actualpay).equals("3.00元"));
        assertEquals("5.00元", text(activity, R.id.backde_coupon_price));
        click(activity, R.id.backde_pay);
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("3.00", pay.getStringExtra(PayActivity.EXTRA_AMOUNT));
        // The pay page gets the reduced amount and the coupon number, so that the coupon is used
        // when the payment is made.
        assertEquals("CP001", pay.getStringExtra("couponno"));
    }

    @Test
    public void cancelKeepsTheCouponUnlessNoneAreLeft() throws Exception {
        final BackPayDetailsActivitySub activity = open(BackPayDetailsActivitySub.class, "QF0002");
        choose(activity, "CP001");
        StandIn.await(() -> text(activity, R.id.backde_actualpay).equals("3.00元"));
        // This launch ends in OK with no coupon, and its intent is reused below to deliver two
        // late cancel results.
        IntentForResult chooser = choose(activity, null);
        choose(activity, "CP001");
        StandIn.await(() -> text(activity, R.id.backde_actualpay).equals("3.00元"));
        // A cancel that still reports 2 coupons leaves CP001 applied at 5.00; a cancel that
        // reports 0 drops the coupon, and actual pay goes back to the full 8.00.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, new Intent().putExtra("result_coupon_count", 2));
        assertEquals("5.00元", text(activity, R.id.backde_coupon_price));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, new Intent().putExtra("result_coupon_count", 0));
        assertEquals("无可用", text(activity, R.id.backde_coupon_price));
        assertEquals("8.00元", text(activity, R.id.backde_actualpay));
    }

    @Test
    public void okWithoutCouponClearsIt() throws Exception {
        final BackPayDetailsActivitySub activity = open(BackPayDetailsActivitySub.class, "QF0002");
        choose(activity, "CP001");
        StandIn.await(() -> text(activity, R.id.backde_actualpay).equals("3.00元"));
        choose(activity, null);
        // An OK result without result_coupon means the user chose no coupon, so the row shows the
        // no-coupon text and the total goes back to 8.00.
        assertEquals("未使用优惠券", text(activity, R.id.backde_coupon_price));
        assertEquals("8.00元", text(activity, R.id.backde_actualpay));
    }

    @Test
    public void payWithoutCouponOpensPayPageWithLateFee() throws Exception {
        BackPayDetailsActivitySub activity = open(BackPayDetailsActivitySub.class, "QF0002");
        click(activity, R.id.backde_pay);
        IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaySubActivity.class.getName(), pay.intent.getComponent().getClassName());
        // Without a coupon the pay page opens with request code 3 for the full 8.00, late fee
        // included, and the record's order id.
        assertEquals(3, pay.requestCode);
        assertEquals("8.00", pay.intent.getStringExtra(PayActivity.EXTRA_AMOUNT));
        assertEquals("OD20261205002", pay.intent.getStringExtra("orderids"));
    }

    @Test
    public void couponCoveringTheFeeIsPaidFromBalance() throws Exception {
        final BackPayDetailsActivitySub activity = open(BackPayDetailsActivitySub.class, "QF0001");
        choose(activity, "CP002");
        // Coupon CP002 is worth 10.00 against record QF0001, enough to cover the fee.
        StandIn.await(() -> text(activity, R.id.backde_coupon_price).equals("10.00元"));
        click(activity, R.id.backde_pay);
        // When the coupon covers the fee, the screen settles with the server itself and finishes,
        // so no pay page is started.
        StandIn.await(activity::isFinishing);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The server store shows the record marked paid ("1") and the coupon marked used.
        assertEquals("1", standIn.server.store().find("arrears", "arrearid", "QF0001").get("paystatus").getAsString());
        assertTrue(standIn.server.store().find("coupons", "couponno", "CP002").get("used").getAsBoolean());
    }
}
