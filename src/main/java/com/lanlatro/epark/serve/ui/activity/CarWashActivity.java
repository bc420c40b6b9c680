/*
 * Opens the shared one-list service screen with service id "1", its only difference from sibling
 * screens.
 */
package com.lanlatro.epark.serve.ui.activity;

import com.lanlatro.epark.parking.ui.activity.zz.RefreshCarLifeOneListActivity;

/**
 * 洗车服务的商品
 */
public class CarWashActivity extends RefreshCarLifeOneListActivity {

    @Override
    protected String getServiceId() {
        return "1";
    }
}
