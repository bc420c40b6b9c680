/*
 * Binds MonthCardAmountActivity's annotated fields to views looked up by id in the given source,
 * and connects the transact button's click to the activity's onClick through a debouncing
 * listener. unbind clears the same six fields so the activity stops holding the views.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlatro.epark.pub.renqiu.R;

public class MonthCardAmountActivity$$ViewBinder<T extends MonthCardAmountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description string when the layout lacks the id, naming
        // the field it was meant for; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.month_card_details_price, "field 'mTextUnitPrice'");
        target.mTextUnitPrice = finder.castView(view, R.id.month_card_details_price, "field 'mTextUnitPrice'");
        view = finder.findRequiredView(source, R.id.month_card_details_valid_time, "field 'mTextValidTime'");
        target.mTextValidTime = finder.castView(view, R.id.month_card_details_valid_time, "field 'mTextValidTime'");
        view = finder.findRequiredView(source, R.id.month_card_details_start_time, "field 'mTextTimeStart'");
        target.mTextTimeStart = finder.castView(view, R.id.month_card_details_start_time, "field 'mTextTimeStart'");
        view = finder.findRequiredView(source, R.id.month_card_details_end_time, "field 'mTextTimeEnd'");
        target.mTextTimeEnd = finder.castView(view, R.id.month_card_details_end_time, "field 'mTextTimeEnd'");
        view = finder.findRequiredView(source, R.id.month_card_details_amount, "field 'mTextAmount'");
        target.mTextAmount = finder.castView(view, R.id.month_card_details_amount, "field 'mTextAmount'");
        // This view both fills mBtnTransact and receives the click handler, which is why its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.btn_transact, "field 'mBtnTransact' and method 'onClick'");
        target.mBtnTransact = finder.castView(view, R.id.btn_transact, "field 'mBtnTransact'");
        // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap
        // does not start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the button view.
        target.mTextUnitPrice = null;
        target.mTextValidTime = null;
        target.mTextTimeStart = null;
        target.mTextTimeEnd = null;
        target.mTextAmount = null;
        target.mBtnTransact = null;
    }
}
