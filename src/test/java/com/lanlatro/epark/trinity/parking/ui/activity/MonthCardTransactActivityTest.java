/*
 * Robolectric tests of the month card transact screen. The screen starts with the data extra: a
 * NearInfo lot for a new card, or a stored ResMonthCardAmountInfo card for a renewal. Helpers open
 * the plate, type and date pickers, answer their dialogs and idle the main looper after each
 * click. The casts to AlertDialog and DatePickerDialog hold because the picker classes on the test
 * classpath show those framework dialogs. A valid submit starts MonthCardAmountActivity with the
 * computed quote in its own data extra, and the tests check the validity text, the price and
 * months, the missing-field toasts and the count limits.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonthCardTransactActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private MonthCardTransactActivity activity;

    private void start(Serializable data) {
        // setup() runs create, so the data extra must be in the intent before the screen is built.
        activity = Robolectric.buildActivity(MonthCardTransactActivity.class,
                new Intent().putExtra("data", data)).setup().get();
    }

    private void startNewCard() {
        // Only comid and name are set; Gson leaves every other field of the NearInfo at its
        // default.
        start(new Gson().fromJson("{\"comid\":\"20000001\",\"name\":\"会战道停车场\"}", NearInfo.class));
    }

    /** Clicks and lets the click debouncer reset. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a picker row, waits for its dialog, checks an entry and confirms. */
    private void pick(int row, int position) throws Exception {
        // The previous latest dialog is kept, so the wait needs a new dialog and not one left over
        // from an earlier pick. The new dialog is awaited rather than read right after the click.
        final Dialog before = ShadowDialog.getLatestDialog();
        click(row);
        StandIn.await(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the item is enough: the picker's OK handler reads the list's checked position,
        // so position becomes the reported choice.
        dialog.getListView().setItemChecked(position, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a start day of next month in the date dialog; returns that month. */
    private Calendar pickDayOfNextMonth(int day) {
        click(R.id.month_card_date_layout);
        // The dialog is read without waiting, so the date dialog must be shown within the click
        // and the idle.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Calendar months are 0-based, as updateDate expects, so the month passes through
        // unchanged. Only the day is chosen by the caller.
        date.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    private ResMonthCardAmountInfo awaitQuote() throws Exception {
        // The intent is only peeked while waiting so the wait does not consume it;
        // getNextStartedActivity then takes it.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonthCardAmountActivity.class.getName(), next.getComponent().getClassName());
        return (ResMonthCardAmountInfo) next.getSerializableExtra("data");
    }

    @Test
    public void pickedChoicesFillTheValidityAndQuote() throws Exception {
        startNewCard();
        pick(R.id.month_card_plate_layout, 1);
        assertEquals("冀JA6688", text(R.id.month_card_plate));
        pick(R.id.month_card_type_layout, 2);
        assertEquals("半年卡", text(R.id.month_card_type));
        // the 10th of next month: no extra days
        pickDayOfNextMonth(10);
        // Two plus clicks take the count from 1 to 3. Three six-month cards give 18 months, shown
        // as one year six months and quoted as 18 months, and 2400.00 divided by 3 prices each
        // card at 800.00.
        click(R.id.month_card_plus);
        click(R.id.month_card_plus);
        assertEquals("3", text(R.id.month_card_count));
        assertEquals("1年6月", text(R.id.month_card_valid_time));
        click(R.id.btn_transact);
        ResMonthCardAmountInfo quote = awaitQuote();
        assertEquals("2400.00", quote.getTotalprice());
        assertEquals("18个月", quote.getValiditydays());
        assertEquals("冀JA6688", quote.getCarnumber());
        // A card started from a lot is not a renewal.
        assertFalse(quote.isRenew());
    }

    @Test
    public void submitSaysWhatIsMissing() throws Exception {
        startNewCard();
        // Validation reports the plate first: with nothing chosen, the plate toast shows. After a
        // plate is picked, the next submit shows the type toast.
        click(R.id.btn_transact);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        pick(R.id.month_card_plate_layout, 0);
        click(R.id.btn_transact);
        assertEquals("请选择月卡类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renewalIsQuotedForTheCard() throws Exception {
        // The stored card JSON is turned into the entity with Gson, so the screen opens in renewal
        // mode already showing the card's plate.
        start(new Gson().fromJson(standIn.server.store().find("cards", "cardid", "MC0001"),
                ResMonthCardAmountInfo.class));
        assertEquals("冀J12345", text(R.id.month_card_plate));
        click(R.id.btn_transact);
        ResMonthCardAmountInfo quote = awaitQuote();
        // The renewal quote keeps the card's id and is marked as a renewal.
        assertTrue(quote.isRenew());
        assertEquals("MC0001", quote.getCardid());
        assertEquals("800.00", quote.getTotalprice());
    }

    @Test
    public void countStaysBetweenOneAndTheTypesMaximum() throws Exception {
        // Type 0 at this lot allows at most 6 cards. The seven plus clicks show that further
        // clicks stop at the limit instead of going past it.
        start(new Gson().fromJson("{\"comid\":\"20000004\",\"name\":\"千禧广场停车场\"}", NearInfo.class));
        pick(R.id.month_card_plate_layout, 0);
        pick(R.id.month_card_type_layout, 0);
        assertEquals("1", text(R.id.month_card_count));
        // The count starts at 1 with minus disabled, so it cannot go below one.
        assertFalse(activity.findViewById(R.id.month_card_minus).isEnabled());
        for (int i = 0; i < 7; i++) click(R.id.month_card_plus);
        assertEquals("6", text(R.id.month_card_count));
        assertFalse(activity.findViewById(R.id.month_card_plus).isEnabled());
        assertTrue(activity.findViewById(R.id.month_card_minus).isEnabled());
    }

    @Test
    public void aStartInTheSecondHalfOfAMonthAddsItsRest() throws Exception {
        startNewCard();
        pick(R.id.month_card_plate_layout, 0);
        pick(R.id.month_card_type_layout, 0);
        Calendar next = pickDayOfNextMonth(20);
        // A start on the 20th adds the rest of that month to type 0's one month. In a 30-day month
        // the text reads one month and 10 days (30 − 20); getActualMaximum keeps the expectation
        // right in months of 28, 29 or 31 days.
        assertEquals("1月" + (next.getActualMaximum(Calendar.DAY_OF_MONTH) - 20) + "天", text(R.id.month_card_valid_time));
    }
}
