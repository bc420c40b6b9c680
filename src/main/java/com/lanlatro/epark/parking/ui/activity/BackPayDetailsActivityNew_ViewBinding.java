/*
 * Binds the detail page's views by id into its package-private fields and wires the pay button to
 * target.pay. The findRequired calls throw if an id is missing from the inflated layout, and the
 * message names the field. unbind clears every field and the click listener and may run only once;
 * a second call throws.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.pub.renqiu.R;

public class BackPayDetailsActivityNew_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses null to detect a repeated call.
     */
    private BackPayDetailsActivityNew target;

    /**
     * Kept so unbind can remove the click listener from the pay button.
     */
    private View viewPay;

    @UiThread
    public BackPayDetailsActivityNew_ViewBinding(final BackPayDetailsActivityNew target, View source) {
        this.target = target;

        View view;
        // Plate, fees and total share their ids with the Sub's layout, so both bindings fill the
        // same views.
        target.plate = Utils.findRequiredViewAsType(source, R.id.carnum, "field 'plate'", TextView.class);
        target.plateColor = Utils.findRequiredViewAsType(source, R.id.carcolor, "field 'plateColor'", TextView.class);
        target.street = Utils.findRequiredViewAsType(source, R.id.backde_secname, "field 'street'", TextView.class);
        target.berth = Utils.findRequiredViewAsType(source, R.id.backde_berthcode, "field 'berth'", TextView.class);
        target.inTime = Utils.findRequiredViewAsType(source, R.id.backde_intime, "field 'inTime'", TextView.class);
        target.outTime = Utils.findRequiredViewAsType(source, R.id.backde_outtime, "field 'outTime'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.backde_duration, "field 'duration'", TextView.class);
        target.fee = Utils.findRequiredViewAsType(source, R.id.totalmpney, "field 'fee'", TextView.class);
        target.lateFee = Utils.findRequiredViewAsType(source, R.id.zhinajin, "field 'lateFee'", TextView.class);
        target.lateFeeRow = Utils.findRequiredView(source, R.id.zhinajin_layout, "field 'lateFeeRow'");
        target.total = Utils.findRequiredViewAsType(source, R.id.backde_price, "field 'total'", TextView.class);
        // The description string names the method in the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.backde_pay, "method 'pay'");
        viewPay = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start pay
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BackPayDetailsActivityNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind fails the check above.
        this.target = null;

        target.plate = null;
        target.plateColor = null;
        target.street = null;
        target.berth = null;
        target.inTime = null;
        target.outTime = null;
        target.duration = null;
        target.fee = null;
        target.lateFee = null;
        target.lateFeeRow = null;
        target.total = null;

        // Removes the listener so the button no longer holds a reference to the target.
        viewPay.setOnClickListener(null);
        viewPay = null;
    }
}
