/*
 * Exercises the coupon chooser screen under Robolectric against the seeded server data. The setup
 * opens it for a price of 10.00 with CP001 preselected and waits for the list to fill. Each test
 * then finds rows through button(), which lays the list out and matches a row by its money text.
 * The tests cover which coupons can be picked, that a pick returns the chosen entity with
 * RESULT_OK, and that leaving cancels but still reports how many coupons there were.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.pub.renqiu.R;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackPayCouponActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private BackPayCouponActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackPayCouponActivity.class)
                .putExtra("extra_price", "10.00").putExtra("extra_select_coupon_id", "CP001");
        activity = Robolectric.buildActivity(BackPayCouponActivity.class, intent).setup().get();
        list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.ptr_mcoupon)).getRefreshableView();
        // The list loads asynchronously, so without this wait the adapter could still be empty
        // when a test counts or searches rows.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
    }

    /** The select button of the coupon with this title. */
    private View button(String title) {
        // Rows are child views only after layout, and the loop below sees only children, so a row
        // left outside the laid-out area ends in the AssertionError.
        StandIn.layOut(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.tx_coupon_money)).getText().toString())) {
                return item.findViewById(R.id.iv_use_coupon);
            }
        }
        // The message is the title, so a failing test names the coupon it could not find.
        throw new AssertionError(title);
    }

    @Test
    public void listsTheCouponsWithTheirState() {
        assertEquals("选择优惠券", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
        assertEquals(5, list.getAdapter().getItemCount());
        // The CP001 coupon starts selected because its id was passed in the intent; the coupons
        // whose buttons are hidden are the ones this test treats as not choosable for this price.
        assertTrue(button("5元停车券").isSelected());
        assertTrue(button("10元停车券").isShown());
        assertFalse(button("10元停车券").isSelected());
        assertFalse(button("8元停车券").isShown());
        assertFalse(button("20元停车券").isShown());
        assertFalse(button("15元停车场券").isShown());
    }

    @Test
    public void choosingACouponReturnsIt() {
        button("10元停车券").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The pick comes back as a serialized ResCouponEntity under result_coupon, and in the seed
        // the coupon titled 10元停车券 is CP002.
        ResCouponEntity coupon = (ResCouponEntity) shadowOf(activity).getResultIntent().getSerializableExtra("result_coupon");
        assertEquals("CP002", coupon.couponno);
    }

    @Test
    public void leavingReportsTheCount() {
        // Back press gives RESULT_CANCELED, yet the result intent still carries
        // result_coupon_count, which the details screen reads on a cancel.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("result_coupon_count", 0));
    }
}
