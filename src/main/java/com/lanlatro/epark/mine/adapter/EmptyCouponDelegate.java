/*
 * Renders the placeholder row of a coupon list. It claims only entities built with ITEM_EMPTY, and
 * because its layout is static, convert binds nothing.
 */
package com.lanlatro.epark.mine.adapter;

import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.pub.renqiu.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 优惠券列表的占位项："暂无可用优惠券"
 */
public class EmptyCouponDelegate implements ItemViewDelegate<ResCouponEntity> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.jz_item_coupon_empty;
    }

    @Override
    public boolean isForViewType(ResCouponEntity item, int position) {
        // Real coupons made through ResCouponEntitySub use ITEM_COUPON, so they fall to other
        // delegates.
        return item.isEmptyEntity();
    }

    @Override
    public void convert(ViewHolder holder, ResCouponEntity entity, int position) {
    }
}
