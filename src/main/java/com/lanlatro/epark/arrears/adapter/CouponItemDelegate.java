/*
 * Renders one non-placeholder coupon row in one of three states: usable, expired, or below its
 * spending limit or otherwise unusable. Each state is shown by switching the enabled and selected
 * flags of the texts, the use button and the expired badge. Tapping the use button passes the
 * coupon to CouponSelectListener, and the coupon whose number equals couponNo is shown as
 * selected. A last check hides the use button for coupons not usable for roadside parking.
 */
package com.lanlatro.epark.arrears.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.pub.renqiu.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 优惠卷适配器
 */

public class CouponItemDelegate implements ItemViewDelegate<ResCouponEntity> {
    private CouponBackAdapter.CouponSelectListener listener;
    private String couponNo;

    public CouponItemDelegate(String couponNo, CouponBackAdapter.CouponSelectListener listener) {
        this.couponNo = couponNo;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.jz_item_coupon_back_pay;
    }

    @Override
    public boolean isForViewType(ResCouponEntity item, int position) {
        return isValidEntity(item, position);
    }

    public boolean isValidEntity(ResCouponEntity item, int position) {
        // Placeholder entities are rejected here, which leaves them to the empty delegate;
        // position is not used.
        return !item.isEmptyEntity();
    }

    @Override
    public void convert(ViewHolder holder, ResCouponEntity couponEntity, int position) {
        bindCoupon(holder, couponEntity, position);
    }

    public void bindCoupon(ViewHolder holder, final ResCouponEntity entity, int position) {

        View root = holder.getView(R.id.rl_item_coupont_root);
        TextView moneyText = holder.getView(R.id.tx_coupon_money);//金额
        TextView moneyLimit = holder.getView(R.id.tx_coupon_money_limit);//消费金额限制
        TextView channelLimit = holder.getView(R.id.tx_coupon_channel_limit);//渠道限制
        TextView overdue = holder.getView(R.id.tx_coupon_overdue);//过期时间
        ImageView overdueIv = holder.getView(R.id.iv_overdue);
        View useCoupone = holder.getView(R.id.iv_use_coupon);

        moneyText.setText(entity.title);
        moneyLimit.setText(entity.consumelimit);
        channelLimit.setText(entity.channellimit);
        overdue.setText(entity.timelimit);

        // The checks run in order. The usable state needs both COUPON_ENABLE and usable; expiry is
        // checked next, whatever usable says; the last branch catches the limit status or
        // usable=false. A usable coupon with any other status matches none, so its views keep the
        // state from their previous binding.
        if (entity.couponstatus == ResCouponEntity.COUPON_ENABLE && entity.usable) {
            //优惠卷可用
            moneyText.setEnabled(true);
            moneyLimit.setEnabled(true);
            channelLimit.setEnabled(false);
            overdue.setEnabled(false);

            moneyText.setSelected(false);
            moneyLimit.setSelected(false);
            channelLimit.setSelected(false);
            overdue.setSelected(false);

            useCoupone.setVisibility(View.VISIBLE);
            overdueIv.setVisibility(View.GONE);
            root.setEnabled(true);//控制点击事件

            useCoupone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                listener.onCouponSelected(entity);

                }
            });//设置点击事件
            // An empty couponNo leaves every use button unselected.
            if (!TextUtils.isEmpty(couponNo) && couponNo.equals(entity.couponno)) {
                useCoupone.setSelected(true);
            } else {
                useCoupone.setSelected(false);
            }

        } else if (entity.couponstatus == ResCouponEntity.COUPON_OVERDUE) {
            //优惠卷过期
            moneyText.setEnabled(true);
            moneyLimit.setEnabled(true);
            channelLimit.setEnabled(true);
            overdue.setEnabled(true);


            moneyText.setSelected(true);
            moneyLimit.setSelected(true);
            channelLimit.setSelected(true);
            overdue.setSelected(true);


            useCoupone.setVisibility(View.GONE);
            overdueIv.setVisibility(View.VISIBLE);
            // Disabling the root, with the use button hidden, leaves expired rows with no enabled
            // action.
            root.setEnabled(false);//控制点击事件

        } else if (entity.couponstatus == ResCouponEntity.COUPON_CONSUMPTION_LIMIT || !entity.usable) {
            //消费未达到规定金额或者该优惠卷不可用
            moneyText.setEnabled(true);
            moneyLimit.setEnabled(true);
            channelLimit.setEnabled(false);
            overdue.setEnabled(false);

            moneyText.setSelected(false);
            moneyLimit.setSelected(false);
            channelLimit.setSelected(false);
            overdue.setSelected(false);


            useCoupone.setVisibility(View.GONE);
            overdueIv.setVisibility(View.GONE);
            root.setEnabled(false);//控制点击事件
        }
        // Runs after the status branches and overrides them, hiding the use button and removing
        // its listener even for an otherwise usable coupon.
        if(!entity.isRoadUsable()){
            //路边停车不可用
            useCoupone.setVisibility(View.GONE);
            useCoupone.setOnClickListener(null);
        }

    }
}
