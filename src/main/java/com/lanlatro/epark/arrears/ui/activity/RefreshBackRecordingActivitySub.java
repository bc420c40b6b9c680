/*
 * Shows the repayment record screen with a single roadside tab backed by
 * RecordBackRoadFragmentSub. super.addTabs is not called, so this tab replaces whatever tabs the
 * parent would add.
 */
package com.lanlatro.epark.arrears.ui.activity;

import com.lanlatro.epark.arrears.ui.fragment.RecordBackRoadFragmentSub;
import com.lanlatro.epark.parking.ui.activity.RefreshBackRecordingActivity;
import com.lanlatro.epark.publics.base.BasisFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：补缴记录
 */

public class RefreshBackRecordingActivitySub extends RefreshBackRecordingActivity{
    @Override
    protected void addTabs(List<String> mTabTitles, ArrayList<BasisFragment> fragments) {
        mTabTitles.add("路边");
        fragments.add(new RecordBackRoadFragmentSub());
    }
}
