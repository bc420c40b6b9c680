/*
 * Tab page of back-payment records; subclasses supply the tabs, and the title is set after
 * super.initView has built them.
 */
package com.lanlatro.epark.parking.ui.activity;

import com.lanlatro.epark.publics.base.BasisTabActivity;

/**
 * 补缴记录：每个标签是一类停车的记录
 */
public abstract class RefreshBackRecordingActivity extends BasisTabActivity {
    @Override
    public void initView() {
        super.initView();
        setTitleText("补缴记录");
    }
}
