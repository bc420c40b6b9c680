/*
 * Abstract tab page that keeps the base setup from BasisTabActivity and then sets the title.
 */
package com.lanlatro.epark.mine.ui.activity;

import com.lanlatro.epark.publics.base.BasisTabActivity;

/**
 * 优惠券页面，子类添加各标签的优惠券列表
 */
public abstract class CouponActivity extends BasisTabActivity {
    @Override
    public void initView() {
        super.initView();
        setTitleText("优惠券");
    }
}
