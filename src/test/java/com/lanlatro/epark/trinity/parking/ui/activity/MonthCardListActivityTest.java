/*
 * Robolectric tests of the month card list screen. Each test builds the activity and waits until
 * the recycler view holds the expected number of rows from the cards in the StandIn server store.
 * The tests then check row texts, that only an overdue card can be deleted through a dialog, and
 * that the renew button hands the card to the transact screen. The screen loads during setup, so a
 * test that changes the store's cards must do it before start.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.gson.JsonArray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonthCardListActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private MonthCardListActivity activity;
    private RecyclerView list;

    /**
     * The wait needs both the adapter count and the right view shown: the no-data view for 0
     * cards, otherwise the recycler view. A matching count with the wrong empty state therefore
     * never satisfies it.
     */
    private void start(final int cards) throws Exception {
        activity = Robolectric.buildActivity(MonthCardListActivity.class).setup().get();
        list = activity.findViewById(R.id.month_card_recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == cards
                && activity.findViewById(cards == 0 ? R.id.month_card_no_data : R.id.month_card_recycler_view).isShown());
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMembersCards() throws Exception {
        start(2);
        // Row 1 is the overdue card, which the delete test shows to be MC0002, and row 0 is the
        // card in use, MC0001, as the renew test shows.
        View overdue = StandIn.row(list, 1);
        assertEquals("永丰路停车场", text(overdue, R.id.item_month_card_lot));
        assertEquals("冀JA6688", text(overdue, R.id.item_month_card_plate));
        assertEquals("已到期", text(overdue, R.id.item_month_card_state));
        assertEquals("使用中", text(StandIn.row(list, 0), R.id.item_month_card_state));
    }

    @Test
    public void showsTheEmptyViewWithoutCards() throws Exception {
        // The array is emptied in place before the activity starts, because the list is loaded
        // during setup. Removing index 0 until the size is 0 works for any number of cards.
        JsonArray cards = standIn.server.store().array("cards");
        while (cards.size() > 0) cards.remove(0);
        // No assertion follows: start(0) is satisfied only once the adapter is empty and the
        // no-data view is shown.
        start(0);
    }

    @Test
    public void onlyAnOverdueCardCanBeDeleted() throws Exception {
        start(2);
        StandIn.row(list, 0).performClick();
        // A card still in use opens no dialog, so the latest dialog stays null; none was shown
        // earlier in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        StandIn.row(list, 1).performClick();
        // Item 0 of the dialog list is the delete choice. The test then needs one row left and
        // MC0002 gone from the store, so the delete must reach the server and not only the
        // adapter.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertNull(standIn.server.store().find("cards", "cardid", "MC0002"));
    }

    @Test
    public void renewOpensTransactWithTheCard() throws Exception {
        start(2);
        // The renew button inside the row starts the transact screen; a click on row 0 itself
        // opens nothing, as the delete test shows.
        StandIn.row(list, 0).findViewById(R.id.item_month_card_renew).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonthCardTransactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MC0001", ((ResMonthCardAmountInfo) next.getSerializableExtra("data")).getCardid());
    }
}
