/*
 * Connects the month-card layout's views to the fields of MonthCardTransactActivity and sends
 * their clicks back to it. bind finds each required view in source and stores it, casting where
 * the field is a TextView. It attaches a debouncing listener to six views, and all of them call
 * the same target.onClick, which tells them apart by view id. unbind clears the stored fields so
 * the activity no longer holds those views.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlatro.epark.pub.renqiu.R;

public class MonthCardTransactActivity$$ViewBinder<T extends MonthCardTransactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every one of these ids must exist in the inflated layout.
    target.mTvParkLot = finder.castView(finder.findRequiredView(source, R.id.month_card_park_lot, "field 'mTvParkLot'"), R.id.month_card_park_lot, "field 'mTvParkLot'");
    target.mTvCount = finder.castView(finder.findRequiredView(source, R.id.month_card_count, "field 'mTvCount'"), R.id.month_card_count, "field 'mTvCount'");
    View view;
    // The minus and plus controls are kept as plain View fields because the activity only toggles
    // their enabled state, so no cast is needed.
    view = finder.findRequiredView(source, R.id.month_card_minus, "field 'mViewMinus' and method 'onClick'");
    target.mViewMinus = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.month_card_plus, "field 'mViewPlus' and method 'onClick'");
    target.mViewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvValidTime = finder.castView(finder.findRequiredView(source, R.id.month_card_valid_time, "field 'mTvValidTime'"), R.id.month_card_valid_time, "field 'mTvValidTime'");
    target.mTvPlate = finder.castView(finder.findRequiredView(source, R.id.month_card_plate, "field 'mTvPlate'"), R.id.month_card_plate, "field 'mTvPlate'");
    target.mTvType = finder.castView(finder.findRequiredView(source, R.id.month_card_type, "field 'mTvType'"), R.id.month_card_type, "field 'mTvType'");
    target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.month_card_date, "field 'mTvDate'"), R.id.month_card_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.btn_transact, "field 'mBtnTransact' and method 'onClick'");
    // The same looked-up view is both cast for the mBtnTransact field and given the click
    // listener.
    target.mBtnTransact = finder.castView(view, R.id.btn_transact, "field 'mBtnTransact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three row layouts get only a click listener and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.month_card_plate_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.month_card_type_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.month_card_date_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvParkLot = null;
    target.mTvCount = null;
    target.mViewMinus = null;
    target.mViewPlus = null;
    target.mTvValidTime = null;
    target.mTvPlate = null;
    target.mTvType = null;
    target.mTvDate = null;
    target.mBtnTransact = null;
  }
}
