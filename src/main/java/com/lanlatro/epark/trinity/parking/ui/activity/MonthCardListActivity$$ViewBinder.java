/*
 * Binds MonthCardListActivity's empty-state view and RecyclerView by id, and sends taps on the
 * month card button to onViewClick through a debouncing listener. unbind clears the two bound
 * fields.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.view.ListNoDataView;

public class MonthCardListActivity$$ViewBinder<T extends com.lanlatro.epark.trinity.parking.ui.activity.MonthCardListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes the lookup fail with a message that names the field.
        view = finder.findRequiredView(source, R.id.month_card_no_data, "field 'mListNoDataView'");
        target.mListNoDataView = finder.castView(view, R.id.month_card_no_data, "field 'mListNoDataView'");
        view = finder.findRequiredView(source, R.id.month_card_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.month_card_recycler_view, "field 'mRecyclerView'");
        // The button has no field, only a click handler, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_month_card, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mListNoDataView = null;
        target.mRecyclerView = null;
    }
}
