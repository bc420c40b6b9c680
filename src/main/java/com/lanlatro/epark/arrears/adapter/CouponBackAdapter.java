/*
 * Coupon list adapter. CouponItemDelegate draws real coupons, marks the coupon matching couponNo
 * and passes clicks to the listener; EmptyCouponDelegate draws placeholder entries.
 */
package com.lanlatro.epark.arrears.adapter;

import android.content.Context;

import com.lanlatro.epark.mine.adapter.EmptyCouponDelegate;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class CouponBackAdapter extends MultiItemTypeAdapter<ResCouponEntity> {

    public interface CouponSelectListener{
        void onCouponSelected(ResCouponEntity entity);
    }

    public CouponBackAdapter(Context context, List<ResCouponEntity> datas, String couponNo,CouponSelectListener listener) {
        super(context, datas);

        addItemViewDelegate(new CouponItemDelegate(couponNo,listener));//优惠卷item
        addItemViewDelegate(new EmptyCouponDelegate());//Empty item
    }


}
