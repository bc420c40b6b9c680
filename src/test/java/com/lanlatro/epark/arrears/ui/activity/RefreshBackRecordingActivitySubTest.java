/*
 * Exercises the arrears record list screen against the seeded server store, which holds four
 * records. start() opens the screen, waits until the adapter holds the expected count and the
 * empty view matches that count, then lays the list out. The tests read the summary line and its
 * coloured spans through coloured(), change the store before reopening, and check where a row or
 * its pay button leads.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.pub.renqiu.R;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefreshBackRecordingActivitySubTest {
    @Rule
    public StandIn standIn = new StandIn();

    private RefreshBackRecordingActivitySub activity;
    private RecyclerView list;

    /** Opens the records and waits for the given number of them (all four of the seed, newest first). */
    private void start(int count) throws Exception {
        activity = Robolectric.buildActivity(RefreshBackRecordingActivitySub.class).setup().get();
        // The refresh list view may not exist right after setup, so it is looked up only once it
        // is found.
        StandIn.await(() -> activity.findViewById(R.id.ptr_record) != null);
        list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.ptr_record)).getRefreshableView();
        StandIn.await(() -> list.getAdapter().getItemCount() == count
                && activity.findViewById(R.id.record_no_data).getVisibility() == (count == 0 ? View.VISIBLE : View.GONE));
        // Rows must be laid out before findViewHolderForAdapterPosition can return them.
        StandIn.layOut(list, 4000);
    }

    private TextView summary() {
        return activity.findViewById(R.id.tx_back_total);
    }

    /** The coloured parts of the summary, in order. */
    private String coloured() {
        Spanned text = (Spanned) summary().getText();
        StringBuilder parts = new StringBuilder();
        // getSpans gives no order of its own; the result depends on the order in which the screen
        // added its spans, and the expected strings rely on it.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            parts.append('[').append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append(']');
        }
        return parts.toString();
    }

    @Test
    public void listsRecordsWithLateFeeSummary() throws Exception {
        start(4);
        assertEquals("共4笔，合计：32.50元,其中滞纳金：1.50元", summary().getText().toString());
        // The count, the total and the late fee are each coloured, giving three spans.
        assertEquals("[4][32.50元][1.50元]", coloured());
    }

    @Test
    public void summaryWithoutLateFeeAndHiddenWithoutRecords() throws Exception {
        // QF0002 carries the seed's late fee; without delayfee the summary loses its late-fee
        // clause and its third span, while the total stays 32.50.
        standIn.server.store().find("arrears", "arrearid", "QF0002").remove("delayfee");
        start(4);
        assertEquals("共4笔，合计：32.50元", summary().getText().toString());
        assertEquals("[4][32.50元]", coloured());
        activity.finish();
        // Putting an empty array under arrears leaves no records, so the reopened screen shows its
        // empty view and hides the summary.
        standIn.server.store().root().add("arrears", new JsonArray());
        start(0);
        assertEquals(View.GONE, summary().getVisibility());
    }

    @Test
    public void recordAndItsPayActionOpenTheDetailWithCoupons() throws Exception {
        start(4);
        // Records come newest first: the record at position 0 is paid and has no pay button, and
        // position 2 is QF0002, still unpaid.
        View paid = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, paid.findViewById(R.id.record_pay).getVisibility());
        View unpaid = list.findViewHolderForAdapterPosition(2).itemView;
        unpaid.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackPayDetailsActivitySub.class.getName(), detail.getComponent().getClassName());
        assertEquals("QF0002", detail.getStringExtra("arrears_arrears_id"));
        // The pay button opens the same details screen for the same record as a click on the row.
        unpaid.findViewById(R.id.record_pay).performClick();
        assertEquals("QF0002", shadowOf(activity).getNextStartedActivity().getStringExtra("arrears_arrears_id"));
    }
}
