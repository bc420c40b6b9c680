/*
 * Binds the coupon, price, plate and late-fee views of BackPayDetailsActivitySub by id and wires
 * the coupon row to onClickSub. The constructor calls the parent binding first, so inherited
 * fields are filled before these. unbind clears this class's fields and listener before handing
 * over to the parent. Every lookup goes through findRequiredView, so a layout missing any of these
 * ids fails at bind time with the quoted field or method name in the message.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew_ViewBinding;
import com.lanlatro.epark.pub.renqiu.R;

public class BackPayDetailsActivitySub_ViewBinding extends BackPayDetailsActivityNew_ViewBinding {
    /**
     * Held only until unbind; null marks the bindings as cleared.
     */
    private BackPayDetailsActivitySub target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View viewCouponPriceLayout;

    @UiThread
    public BackPayDetailsActivitySub_ViewBinding(BackPayDetailsActivitySub target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BackPayDetailsActivitySub_ViewBinding(final BackPayDetailsActivitySub target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.txCouponprice = Utils.findRequiredViewAsType(source, R.id.backde_coupon_price, "field 'txCouponprice'", TextView.class);
        target.txActualpay = Utils.findRequiredViewAsType(source, R.id.backde_actualpay, "field 'txActualpay'", TextView.class);
        target.carnum = Utils.findRequiredViewAsType(source, R.id.carnum, "field 'carnum'", TextView.class);
        target.carcolor = Utils.findRequiredViewAsType(source, R.id.carcolor, "field 'carcolor'", TextView.class);
        target.totalmpney = Utils.findRequiredViewAsType(source, R.id.totalmpney, "field 'totalmpney'", TextView.class);
        target.zhinajin = Utils.findRequiredViewAsType(source, R.id.zhinajin, "field 'zhinajin'", TextView.class);
        target.backdeprice = Utils.findRequiredViewAsType(source, R.id.backde_price, "field 'backdeprice'", TextView.class);
        target.zhinajin_layout = Utils.findRequiredView(source, R.id.zhinajin_layout, "field 'zhinajin_layout'");
        view = Utils.findRequiredView(source, R.id.backde_coupon_price_layout, "method 'onClickSub'");
        viewCouponPriceLayout = view;
        // The debouncing listener drops repeat taps that arrive before the current one is handled,
        // so the picker is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSub(v);
            }
        });
    }

    @Override
    public void unbind() {
        BackPayDetailsActivitySub target = this.target;
        // A second unbind throws instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txCouponprice = null;
        target.txActualpay = null;
        target.carnum = null;
        target.carcolor = null;
        target.totalmpney = null;
        target.zhinajin = null;
        target.backdeprice = null;
        target.zhinajin_layout = null;

        // Removing the listener stops the row from keeping a reference to the activity.
        viewCouponPriceLayout.setOnClickListener(null);
        viewCouponPriceLayout = null;

        // The parent unbind runs last, mirroring the order in the constructor.
        super.unbind();
    }
}
