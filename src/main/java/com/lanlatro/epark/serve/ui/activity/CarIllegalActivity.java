/*
 * Opens the shared one-list service screen with service id "3", its only difference from the
 * sibling screens.
 */
package com.lanlatro.epark.serve.ui.activity;

import com.lanlatro.epark.parking.ui.activity.zz.RefreshCarLifeOneListActivity;

/**
 * 违章查询服务的商品
 */
public class CarIllegalActivity extends RefreshCarLifeOneListActivity {

    @Override
    protected String getServiceId() {
        return "3";
    }
}
