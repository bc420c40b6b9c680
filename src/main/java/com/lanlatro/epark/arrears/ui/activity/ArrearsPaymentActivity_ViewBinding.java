/*
 * Connects ArrearsPaymentActivity's annotated fields to views found by id, and routes clicks on
 * the start date, pay and check views to onViewClick through DebouncingOnClickListener. The
 * clickable views are kept so that unbind can detach their listeners; unbind then nulls every
 * bound field and the target, and a second call throws IllegalStateException.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class ArrearsPaymentActivity_ViewBinding implements Unbinder {
  private ArrearsPaymentActivity target;

  private View startDateView;

  private View payView;

  @UiThread
  public ArrearsPaymentActivity_ViewBinding(ArrearsPaymentActivity target) {
    // When only the activity is given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrearsPaymentActivity_ViewBinding(final ArrearsPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and the
    // message names the field or method that needed it.
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.arrears_payment_no_data, "field 'mNoData'", ListNoDataView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.arrears_payment_recycler_view, "field 'mPtr'", PullToRefreshRecyclerView.class);
    target.mTextTips = Utils.findRequiredViewAsType(source, R.id.arrears_payment_tips, "field 'mTextTips'", TextView.class);
    target.mEtCarnumber = Utils.findRequiredViewAsType(source, R.id.arrears_payment_carnumber, "field 'mEtCarnumber'", EditText.class);
    // The start date view is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.arrears_payment_start_date, "field 'mTxStartDate' and method 'onViewClick'");
    target.mTxStartDate = Utils.castView(view, R.id.arrears_payment_start_date, "field 'mTxStartDate'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a double
    // tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTxAmount = Utils.findRequiredViewAsType(source, R.id.arrears_payment_amount, "field 'mTxAmount'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.arrears_payment_all_cb, "field 'mCheckBox'", CheckBox.class);
    target.mSelectNumber = Utils.findRequiredViewAsType(source, R.id.arrears_select_number, "field 'mSelectNumber'", TextView.class);
    target.mLlIsShow = Utils.findRequiredViewAsType(source, R.id.is_show_ll, "field 'mLlIsShow'", LinearLayout.class);
    // The pay and check views are click targets only, not fields.
    view = Utils.findRequiredView(source, R.id.arrears_payment_pay, "method 'onViewClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrears_payment_check, "method 'onViewClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  private View checkView;

  @Override
  @CallSuper
  public void unbind() {
    ArrearsPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind fail at the check above.
    this.target = null;

    target.mNoData = null;
    target.mPtr = null;
    target.mTextTips = null;
    target.mEtCarnumber = null;
    target.mTxStartDate = null;
    target.mTxAmount = null;
    target.mCheckBox = null;
    target.mSelectNumber = null;
    target.mLlIsShow = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    startDateView.setOnClickListener(null);
    startDateView = null;
    payView.setOnClickListener(null);
    payView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
