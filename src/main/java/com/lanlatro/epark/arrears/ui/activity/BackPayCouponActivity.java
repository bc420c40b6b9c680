/*
 * Reuses CouponActivity's screen for picking a coupon during arrears payment, showing a single
 * untitled tab whose fragment asks for coupon status 2.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanlatro.epark.arrears.ui.fragment.BackPayCouponFragmentSub;
import com.lanlatro.epark.mine.ui.activity.CouponActivity;
import com.lanlatro.epark.publics.base.BasisFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 补缴费选择优惠券
 */
public class BackPayCouponActivity extends CouponActivity {

    /**
     * Started for a result with request code 7, carrying the price and the currently selected
     * coupon id as extras.
     */
    public static void start(Activity context, String price, String id) {
        Intent intent = new Intent(context, BackPayCouponActivity.class);
        intent.putExtra("extra_price", price);
        intent.putExtra("extra_select_coupon_id", id);
        context.startActivityForResult(intent, 7);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("选择优惠券");
    }

    @Override
    protected void addTabs(List<String> listTitle, ArrayList<BasisFragment> fragments) {
        // The empty title pairs with the single fragment added below.
        listTitle.add("");
        BackPayCouponFragmentSub fragment = BackPayCouponFragmentSub.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("couponstatus", "2");
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

}
