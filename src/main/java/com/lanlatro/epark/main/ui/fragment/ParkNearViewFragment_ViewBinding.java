/*
 * Connects ParkNearViewFragment's ViewPager field to the frag_viewpager view of an inflated layout
 * and clears it on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.pub.renqiu.R;

public class ParkNearViewFragment_ViewBinding implements Unbinder
{
    private ParkNearViewFragment target;
    
    @UiThread
    public ParkNearViewFragment_ViewBinding(final ParkNearViewFragment target, View source)
    {
        this.target = target;
        
        target.mViewPager =
            Utils.findRequiredViewAsType(source, R.id.frag_viewpager, "field 'mViewPager'", ViewPager.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        ParkNearViewFragment target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mViewPager = null;
    }
}
