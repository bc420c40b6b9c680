/*
 * Binds the pull-to-refresh list and the empty view of BackPayCouponFragmentSub by id from the
 * fragment's root view; binding fails at once if the layout lacks either id. unbind sets both
 * fields to null and throws if it is called twice.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class BackPayCouponFragmentSub_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private BackPayCouponFragmentSub target;

    @UiThread
    public BackPayCouponFragmentSub_ViewBinding(BackPayCouponFragmentSub target, View source) {
        this.target = target;

        target.ptrCoupon = Utils.findRequiredViewAsType(source, R.id.ptr_mcoupon, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackPayCouponFragmentSub target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrCoupon = null;
        target.emptyView = null;
    }
}
