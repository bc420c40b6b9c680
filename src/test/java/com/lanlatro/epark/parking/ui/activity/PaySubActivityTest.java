/*
 * Exercises the pay page for a month-card renewal and for one arrears record. openRenewal() builds
 * the card as the month-card screens would and opens the page with from-flag 8; the arrears test
 * opens it with from-flag 3, an amount, an order id and a coupon. submitAndWait() presses submit
 * and waits until the page finishes or shows a toast. Balance payment, refusal for a short
 * balance, and Alipay paths are checked against the member's seeded balance of 200.00 and the
 * store's records.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.trinity.parking.ui.activity.MonthCardListActivity;
import com.lanlatro.epark.wxapi.AliPayHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaySubActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @After
    public void unpaid() {
        // setPaid is static, so an Alipay success left set by one test would carry into the next;
        // resetting it puts every test back on the failing default.
        PayTask.setPaid(false);
    }

    /** The month-card screens hand a renewal of the seed's current card to the pay page like this. */
    private PaySubActivity openRenewal(String total) {
        ResMonthCardAmountInfo card = new ResMonthCardAmountInfo();
        card.setCardid("MC0001");
        card.setRenew(true);
        card.setTotalprice(total);
        card.setStarttime(1830268800000L);
        card.setEndtime(1845907199999L);
        card.setNum(6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySubActivity.class)
                .putExtra(PayActivity.INTENT_FROM_FLAG, 8).putExtra("data", card);
        return Robolectric.buildActivity(PaySubActivity.class, intent).setup().get();
    }

    private void submitAndWait(final PaySubActivity activity) throws Exception {
        // Without this reset a toast from an earlier submit would end the wait at once.
        ShadowToast.reset();
        activity.findViewById(R.id.pay_submit).performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing() || ShadowToast.getLatestToast() != null;
            }
        });
    }

    private String balance() {
        return standIn.server.store().find("members", "phone", StandIn.MEMBER).get("balance").getAsString();
    }

    @Test
    public void balancePaymentDebitsAndOpensCardList() throws Exception {
        PaySubActivity activity = openRenewal("150.00");
        submitAndWait(activity);
        // The balance falls from 200.00 by the 150.00 total to 50.00, and the card takes the end
        // time it was sent with.
        assertEquals("50.00", balance());
        assertEquals(1845907199999L, standIn.server.store().find("cards", "cardid", "MC0001").get("endtime").getAsLong());
        assertEquals(MonthCardListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceBelowAmountShowsRefusal() throws Exception {
        PaySubActivity activity = openRenewal("300.00");
        submitAndWait(activity);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 300.00 is more than the 200.00 balance, so the page refuses, stays open and leaves the
        // balance as it was.
        assertEquals("200.00", balance());
    }

    @Test
    public void alipayFailsUnpaidAndCompletesWhenPaid() throws Exception {
        PaySubActivity activity = openRenewal("150.00");
        // Choosing Alipay moves payment off the balance; with PayTask unpaid the submit ends in
        // the failure toast.
        activity.findViewById(R.id.pay_type_alipay).performClick();
        submitAndWait(activity);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // a success code broadcast from outside the app is not taken as the payment result
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AliPayHelper.ACTION_PAY_RESULT)
                .putExtra(AliPayHelper.EXTRA_PAY_STATE, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // After PayTask reports paid, the same page can be submitted again and completes as the
        // balance path does.
        PayTask.setPaid(true);
        submitAndWait(activity);
        assertEquals(MonthCardListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneRecordWithCouponIsPaidFromBalance() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySubActivity.class)
                .putExtra(PayActivity.INTENT_FROM_FLAG, 3).putExtra(PayActivity.EXTRA_AMOUNT, "3.00")
                .putExtra("orderids", "OD20261205002").putExtra("couponno", "CP001");
        PaySubActivity activity = Robolectric.buildActivity(PaySubActivity.class, intent).setup().get();
        submitAndWait(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // 200.00 - 3.00 = 197.00, and the record for the order is stored as paid ("1").
        assertEquals("197.00", balance());
        assertEquals("1", standIn.server.store().find("arrears", "orderid", "OD20261205002").get("paystatus").getAsString());
    }
}
