/*
 * Extends the parent record-list binding with the summary text view. It binds this view after the
 * parent's views and clears it before the parent's unbind, so the two levels fill and clear in
 * mirrored order. A second unbind throws.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanlatro.epark.parking.ui.fragment.RecordBackRoadFragment_ViewBinding;
import com.lanlatro.epark.pub.renqiu.R;

public class RecordBackRoadFragmentSub_ViewBinding extends RecordBackRoadFragment_ViewBinding {
    private RecordBackRoadFragmentSub target;

    @UiThread
    public RecordBackRoadFragmentSub_ViewBinding(RecordBackRoadFragmentSub target, View source) {
        super(target, source);

        this.target = target;

        target.txBackTotal = Utils.findRequiredViewAsType(source, R.id.tx_back_total, "field 'txBackTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordBackRoadFragmentSub target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txBackTotal = null;

        super.unbind();
    }
}
