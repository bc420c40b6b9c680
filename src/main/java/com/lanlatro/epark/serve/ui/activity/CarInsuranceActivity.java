/*
 * Opens the shared one-list service screen with service id "4", its only difference from the
 * sibling screens.
 */
package com.lanlatro.epark.serve.ui.activity;

import com.lanlatro.epark.parking.ui.activity.zz.RefreshCarLifeOneListActivity;

/**
 * 车险服务的商品
 */
public class CarInsuranceActivity extends RefreshCarLifeOneListActivity {

    @Override
    protected String getServiceId() {
        return "4";
    }
}
