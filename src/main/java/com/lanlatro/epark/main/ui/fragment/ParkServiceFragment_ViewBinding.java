/*
 * Wires ParkServiceFragment's header, list and empty-state fields to views of the inflated layout
 * and routes header taps to onViewClick. The constructor keeps the two clickable views in its own
 * fields so that unbind can detach their listeners after it has nulled the fragment's references.
 * unbind is valid only once.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class ParkServiceFragment_ViewBinding implements Unbinder
{
    private ParkServiceFragment target;
    
    /**
     * Held apart from target.headSearch so that its listener can still be removed after the
     * fragment field is cleared.
     */
    private View headSearchView;
    
    private View txHeadRightView;
    
    @UiThread
    public ParkServiceFragment_ViewBinding(final ParkServiceFragment target, View source)
    {
        this.target = target;
        
        View view;
        view = Utils.findRequiredView(source, R.id.head_right_search, "field 'headSearch' and method 'onViewClick'");
        target.headSearch = view;
        this.headSearchView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap triggers
        // onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_right_tv, "field 'txHeadRigh' and method 'onViewClick'");
        // castView throws if head_right_tv is not a TextView, naming the field in the message.
        target.txHeadRigh = Utils.castView(view, R.id.head_right_tv, "field 'txHeadRigh'", TextView.class);
        this.txHeadRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        target.ptrCoupon =
            Utils.findRequiredViewAsType(source, R.id.ptr_mcoupon, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
        target.emptyView =
            Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        ParkServiceFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.headSearch = null;
        target.txHeadRigh = null;
        target.ptrCoupon = null;
        target.emptyView = null;
        
        // Removing the listeners releases the anonymous classes that hold target, so the views
        // stop referencing the fragment.
        headSearchView.setOnClickListener(null);
        headSearchView = null;
        txHeadRightView.setOnClickListener(null);
        txHeadRightView = null;
    }
}
