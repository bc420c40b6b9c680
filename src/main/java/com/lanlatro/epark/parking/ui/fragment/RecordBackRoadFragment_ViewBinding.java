/*
 * Binds the two list views of RecordBackRoadFragment from its inflated layout and clears them
 * again on unbind. BasisActivity.bindViews finds this class by its "_ViewBinding" name and calls
 * the (RecordBackRoadFragment, View) constructor by reflection. BasisFragment calls unbind once,
 * from onDestroyView.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class RecordBackRoadFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private RecordBackRoadFragment target;

    @UiThread
    public RecordBackRoadFragment_ViewBinding(RecordBackRoadFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks either view or one has the wrong type.
        target.ptrRecord = Utils.findRequiredViewAsType(source, R.id.ptr_record, "field 'ptrRecord'", PullToRefreshRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.record_no_data, "field 'emptyView'", ListNoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordBackRoadFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the first unbind already marks the binding as used.
        this.target = null;

        // Dropping the references means the fragment no longer holds its destroyed view.
        target.ptrRecord = null;
        target.emptyView = null;
    }
}
