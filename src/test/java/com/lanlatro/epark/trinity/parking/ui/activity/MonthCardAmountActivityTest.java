/*
 * Exercises the month-card screen's transact button for renewing and for buying a card. transact()
 * reads seed card MC0001 from the store into a ResMonthCardAmountInfo with Gson, sets whether it
 * is a renewal, opens the screen with it and presses the button. It then waits until the pay page
 * is started and checks it was given from-flag 8. A renewal goes to pay as it is; a new card is
 * first ordered on the server, and the pay page gets the new order.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonthCardAmountActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Opens the screen for the seed card MC0001 as a new card or a renewal and presses the button. */
    private Intent transact(boolean renew) throws Exception {
        ResMonthCardAmountInfo card = new Gson().fromJson(
                standIn.server.store().find("cards", "cardid", "MC0001"), ResMonthCardAmountInfo.class);
        card.setRenew(renew);
        final MonthCardAmountActivity activity = Robolectric.buildActivity(MonthCardAmountActivity.class,
                new Intent().putExtra("data", card)).setup().get();
        activity.findViewById(R.id.btn_transact).performClick();
        // Idling the looper lets the click's posted work run before polling for the started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent queued so that getNextStartedActivity can take it.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySubActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra(PaySubActivity.INTENT_FROM_FLAG, 0));
        return next;
    }

    @Test
    public void renewalGoesStraightToPay() throws Exception {
        int cards = standIn.server.store().array("cards").size();
        ResMonthCardAmountInfo paid = (ResMonthCardAmountInfo) transact(true).getSerializableExtra("data");
        assertEquals("MC0001", paid.getCardid());
        // A renewal creates no card, so the number of stored cards is unchanged.
        assertEquals(cards, standIn.server.store().array("cards").size());
    }

    @Test
    public void newCardIsOrderedThenPaid() throws Exception {
        ResMonthCardAmountInfo order = (ResMonthCardAmountInfo) transact(false).getSerializableExtra("data");
        assertNotEquals("MC0001", order.getCardid());
        assertFalse(order.isRenew());
        // The new order gets its own card id and is stored with cardstatus "0" until it is paid.
        assertEquals("0", standIn.server.store().find("cards", "cardid", order.getCardid())
                .get("cardstatus").getAsString());
    }
}
