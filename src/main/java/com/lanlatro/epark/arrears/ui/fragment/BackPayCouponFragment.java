/*
 * A repayment coupon list that swaps in a CouponBackAdapter. The adapter marks the coupon whose
 * number arrives in the host activity's "extra_select_coupon_id" extra, and each tap is passed to
 * the inherited selectCoupon.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.app.Activity;

import com.lanlatro.epark.arrears.adapter.CouponBackAdapter;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.mine.ui.fragment.CouponFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * design: 补缴优惠券选择页面
 */
public class BackPayCouponFragment extends CouponFragment {
	public static CouponFragment newInstance() {
		return new BackPayCouponFragment();
	}

	@Override
	protected MultiItemTypeAdapter<ResCouponEntity> createAdapter(Activity activity, List<ResCouponEntity> list) {
		// Read from the host activity's intent, so the fragment must already be attached.
		String selectCouponID = getActivity().getIntent().getStringExtra("extra_select_coupon_id");
		return new CouponBackAdapter(activity, list, selectCouponID, new CouponBackAdapter.CouponSelectListener() {
			@Override
			public void onCouponSelected(ResCouponEntity resCouponEntity) {
				// 选择了优惠券
				BackPayCouponFragment.this.selectCoupon(resCouponEntity);
			}
		});
	}
}
