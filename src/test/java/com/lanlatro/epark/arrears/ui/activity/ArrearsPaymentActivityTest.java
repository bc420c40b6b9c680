/*
 * Exercises the arrears list against the seeded ParkingServer data. It covers the summary line,
 * narrowing by plate and start date, selection totals, the pay intent, opening a detail and a full
 * payment from balance. Every test starts from the same three unpaid arrears, so the amounts add
 * up across tests. Row 0 is 12.00 and row 1 is 6.50; from the 28.50 total, row 2 is 10.00. Rows
 * are laid out again before every lookup, so they can be read after the data changes.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.parking.ui.activity.PayActivity;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.pub.renqiu.R;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArrearsPaymentActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private ArrearsPaymentActivity activity;
    private RecyclerView list;

    /** Opens the list and waits for the member's unpaid arrears: QF0003, QF0002, QF0001 (newest first). */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(ArrearsPaymentActivity.class).setup().get();
        // The pull-to-refresh wrapper holds the RecyclerView that the rows live in.
        list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.arrears_payment_recycler_view)).getRefreshableView();
        // Three rows mean the first answer has arrived.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
    }

    private View item(int position) {
        return StandIn.row(list, position);
    }

    private CheckBox box(int position) {
        // The row's checkbox is also the plate label, so its text is the car number.
        return item(position).findViewById(R.id.item_arrears_payment_carnumber);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a ButterKnife-bound view; idling lets its debouncer accept the next click. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickPay() {
        click(R.id.arrears_payment_pay);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses 查询 and waits for the summary of the narrowed list. */
    private void query(String summary) throws Exception {
        // Waits on the summary text rather than the row count, since the summary changes when the
        // narrowed answer lands; the count is checked once after that.
        click(R.id.arrears_payment_check);
        StandIn.await(() -> text(R.id.arrears_payment_tips).equals(summary));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private String berth(int position) {
        return ((TextView) item(position).findViewById(R.id.item_arrears_payment_berth_code)).getText().toString();
    }

    @Test
    public void loadsUnpaidArrearsWithSummary() throws Exception {
        start();
        assertEquals("共3笔欠费单，合计欠费金额：28.50元", text(R.id.arrears_payment_tips));
        assertEquals("冀J12345", box(0).getText().toString());
        assertEquals("12.00元", ((TextView) item(0).findViewById(R.id.item_arrears_payment_should_pay)).getText().toString());
        assertEquals("永丰路", ((TextView) item(1).findViewById(R.id.item_arrears_payment_station_name)).getText().toString());
    }

    @Test
    public void plateAndStartDateNarrowTheList() throws Exception {
        start();
        EditText plate = activity.findViewById(R.id.arrears_payment_carnumber);
        // The spaces around the plate test that it is trimmed before querying.
        plate.setText(" 冀JA6688 ");
        // 6.50 is row 1's amount, so the plate matches only that arrear.
        query("共1笔欠费单，合计欠费金额：6.50元");
        assertEquals("RQ0205", berth(0));

        // Clears the plate so only the date narrows the second query.
        plate.setText("");
        click(R.id.arrears_payment_start_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the dialog directly, then confirms with the positive button as a user would.
        date.updateDate(2026, Calendar.DECEMBER, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-08", text(R.id.arrears_payment_start_date));
        // 12.00 and berth RQ0102 belong to row 0 alone.
        query("共1笔欠费单，合计欠费金额：12.00元");
        assertEquals("RQ0102", berth(0));
    }

    @Test
    public void selectionUpdatesCountAmountAndSelectAll() throws Exception {
        start();
        box(0).performClick();
        box(1).performClick();
        assertEquals("2", text(R.id.arrears_select_number));
        // 12.00 + 6.50 = 18.50.
        assertEquals("18.50元", text(R.id.arrears_payment_amount));
        CheckBox all = activity.findViewById(R.id.arrears_payment_all_cb);
        // Select-all checks every row, and the total becomes 12.00 + 6.50 + 10.00 = 28.50.
        all.performClick();
        for (int i = 0; i < 3; i++) assertTrue(box(i).isChecked());
        assertEquals("28.50元", text(R.id.arrears_payment_amount));
        // Unchecking one row clears select-all, and the count falls from 3 to 2.
        box(2).performClick();
        assertFalse(all.isChecked());
        assertEquals("2", text(R.id.arrears_select_number));
    }

    @Test
    public void payOpensPayPageWithCheckedItems() throws Exception {
        start();
        // With nothing checked, the pay button starts no activity.
        assertNull(clickPay());
        box(0).performClick();
        box(2).performClick();
        Intent next = clickPay();
        assertEquals(PaySubActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(260, next.getIntExtra(PayActivity.INTENT_FROM_FLAG, 0));
        // Ids keep row order and are joined by commas: row 0, then row 2.
        assertEquals("OD20261210003,OD20261201001", next.getStringExtra("orderids"));
        assertEquals("QF0003,QF0001", next.getStringExtra("arrearids"));
        // 12.00 + 10.00 = 22.00, sent as a string.
        assertEquals(22.0, Double.parseDouble(next.getStringExtra(PayActivity.EXTRA_AMOUNT)), 0.001);
    }

    @Test
    public void itemOpensDetail() throws Exception {
        start();
        // Tapping the row body, not its checkbox, opens the detail page for that arrear.
        item(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew", next.getComponent().getClassName());
        assertEquals("QF0002", next.getStringExtra("arrears_arrears_id"));
    }

    @Test
    public void payPageSettlesTheCheckedArrearsByBalance() throws Exception {
        start();
        box(1).performClick();
        box(2).performClick();
        // The list's intent goes straight into PaySubActivity, so its amount comes from the
        // selection: 6.50 + 10.00 = 16.50.
        final PaySubActivity pay = Robolectric.buildActivity(PaySubActivity.class, clickPay()).setup().get();
        assertEquals("16.50元", ((TextView) pay.findViewById(R.id.pay_amount)).getText().toString());
        // Submitting pays from the member balance; the page then finishes with RESULT_OK.
        pay.findViewById(R.id.pay_submit).performClick();
        StandIn.await(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // Rows 1 and 2 are marked paid with paystatus "1", while row 0 stays "0".
        for (String orderid : new String[]{"OD20261205002", "OD20261201001"}) {
            assertEquals("1", standIn.server.store().find("arrears", "orderid", orderid).get("paystatus").getAsString());
        }
        assertEquals("0", standIn.server.store().find("arrears", "orderid", "OD20261210003").get("paystatus").getAsString());
        // The balance has dropped by exactly the 16.50 paid.
        assertEquals("183.50", standIn.server.store().find("members", "phone", StandIn.MEMBER).get("balance").getAsString());
    }
}
