/*
 * Maps a configured item key string to an Android drawable resource ID so that home-page entries,
 * "mine" page entries, payment methods and bottom tabs can show their icons. Callers pass a key
 * and get back a resource ID, or 0 when the key is null or matches no case, so a 0 result means
 * "no icon". The mapping is one string switch with no state, and a subclass can override
 * getIconRes to add or replace keys before falling back to this one.
 */
package com.lanlatro.epark.configure.controls;

import android.support.annotation.DrawableRes;

import com.lanlatro.epark.pub.renqiu.R;

/**
 * 图标配置项标记处理，根据标记项返回对应的图标资源。
 */
public class FlagControls {

    @DrawableRes
    public int getIconRes(String spKey) {
        // Starts at 0 and is returned unchanged for a null key or for any key that matches no
        // case; Android never assigns 0 as a real resource ID.
        int res = 0;
        // The null guard is required because switching on a null String throws
        // NullPointerException, so without it a null key would crash instead of returning 0.
        if (spKey != null) {
            // Matching uses String.equals, so keys are exact and case-sensitive:
            // "item_home_month_card", or "ITEM_HOME_MONTH_CARD " with a trailing space, yields 0.
            switch (spKey) {
                //首页
                case "ITEM_HOME_PARK_ROAD":          //路内停车
                    // Keys fall into four groups by prefix: ITEM_HOME_ for the home page,
                    // ITEM_MINE_ for the mine page, ITEM_PAY_ for payment methods and TAB_MAIN_
                    // for the bottom tabs.
                    res = R.mipmap.home_park_road_ic;
                    break;
                case "ITEM_HOME_PARK_LOT":           //路外停车
                    res = R.mipmap.home_park_lot_ic;
                    break;
                case "ITEM_HOME_PARK_CHARGE":        //停车服务
                    res = R.mipmap.home_park_charge_ic;
                    break;
                case "ITEM_HOME_QUICK_RECHARGE":     //快速充值
                    res = R.mipmap.home_recharge_ic;
                    break;
                case "ITEM_HOME_PARK_RECORD":        //停车记录
                    res = R.mipmap.home_order_ic;
                    break;
                case "ITEM_HOME_PAYMENT_ARREARS":    //缴纳欠费
                    res = R.mipmap.home_payback_ic;
                    break;
                case "ITEM_HOME_PAYMENT_OTHERS":     //代缴停车费
                    res = R.mipmap.home_topay_ic;
                    break;
                case "ITEM_HOME_ARREARS_RECORD":     //补缴订单
                    res = R.mipmap.home_bujiao_ic;
                    break;
                // This key resolves to the same icon as ITEM_HOME_PAYMENT_OTHERS, so those two
                // home entries look identical.
                case "ITEM_HOME_PARK_RESERVED":      //停车预约
                    res = R.mipmap.home_topay_ic;
                    break;
                case "ITEM_HOME_MONTH_CARD":         //月卡
                    res = R.mipmap.home_banliyuka_ic;
                    break;
                case "ITEM_HOME_MORROW_RESERVED":    //他日预约
                    res = R.mipmap.home_yuyue_ic;
                    break;
                case "ITEM_HOME_PAYMENT_RECORD":    //缴费记录
                    res = R.mipmap.home_paymentrecord_ic;
                    break;
                case "ITEM_HOME_MERCHANT_SERVICES"://商户服务
                    res = R.mipmap.home_merchants_ic;
                    break;
                case "ITEM_HOME_CAR_SERVICES"://汽车服务
                    res = R.mipmap.home_car_services_ic;
                    break;
                //"我的"
                case "ITEM_MINE_WALLET"://钱包
                    res = R.mipmap.mine_wallet_icon;
                    break;
                case "ITEM_MINE_MONTH_CARD"://月卡
                    res = R.mipmap.mine_yk_icon;
                    break;
                case "ITEM_MINE_COUPON"://优惠券
                    res = R.mipmap.mine_coupon_icon;
                    break;
                case "ITEM_MINE_DISCOUNT"://优惠
                    res = R.mipmap.mine_discount_icon;
                    break;
                case "ITEM_MINE_INTEGRAL"://积分
                    res = R.mipmap.mine_integral_icon;
                    break;
                case "ITEM_MINE_VIOLATION_INQUIRY"://违章查询
                    res = R.mipmap.mine_violation_icon;
                    break;
                case "ITEM_MINE_BIND_PLATES"://绑定车牌
                    res = R.mipmap.mine_bind_icon;
                    break;
                case "ITEM_MINE_INVOICE"://电子发票
                    res = R.mipmap.mine_invoice_icon;
                    break;
                case "ITEM_MINE_INVOICE_APPLY"://发票申领
                    res = R.mipmap.mine_fpsl_icon;
                    break;
                case "ITEM_MINE_PARK_RECORD"://停车记录
                    res = R.mipmap.mine_parkingrecords_icon;
                    break;
                case "ITEM_MINE_RESERVED_RECORD"://预定记录
                    res = R.mipmap.mine_yuyue_icon;
                    break;
                case "ITEM_MINE_OFFLINE_MAP"://离线地图
                    res = R.mipmap.mine_offlinemap_icon;
                    break;
                case "ITEM_MINE_OPERATION_GUID"://操作指南
                    res = R.mipmap.mine_operationguide_icon;
                    break;
                case "ITEM_MINE_FEEDBACK"://意见反馈
                    res = R.mipmap.mine_opinion_icon;
                    break;
                case "ITEM_MINE_ABOUT_US"://关于我们
                    res = R.mipmap.mine_about_icon;
                    break;
                case "ITEM_MINE_SETTING"://设置
                    res = R.mipmap.mine_setup_icon;
                    break;

                //支付类型
                case "ITEM_PAY_ALIPAY":     //支付宝
                    // Payment icons come from both the mipmap and drawable folders (the CCB and
                    // XACBANK cases use R.drawable), so renaming or moving an icon means checking
                    // which resource type its case refers to.
                    res = R.mipmap.public_pay_zhifubao_ic;
                    break;
                case "ITEM_PAY_CCB":     //中国建设银行
                    res = R.drawable.icon_pay_ccb;
                    break;
                case "ITEM_PAY_XACBANK":     //西安银行
                    res = R.drawable.public_pay_xianyinhang_ic;
                    break;
                case "ITEM_PAY_WECHAT":     //微信
                    res = R.mipmap.public_pay_wechat_icon;
                    break;
                case "ITEM_PAY_ICBC":     //工商
                    res = R.mipmap.public_pay_gongshang_ic;
                    break;
                case "ITEM_PAY_CMB":     //招商
                    res = R.mipmap.pub_payment_ic_zhaohang;
                    break;
                case "ITEM_PAY_ABC":     //农行
                    res = R.mipmap.public_pay_nonghang_ic;
                    break;

                //首页底部标签
                case"TAB_MAIN_HOME":    //首页
                    res = R.drawable.home_label_home_selector;
                    break;
                // TAB_MAIN_SERVICE has no body of its own and falls through to TAB_MAIN_NEAR, so
                // both tabs get the near-tab selector; putting a break or statements here would
                // change that.
                case"TAB_MAIN_SERVICE":   //服务
                case"TAB_MAIN_NEAR":    //附近
                    res = R.drawable.home_label_near_selector;
                    break;
                case"TAB_MAIN_MINE":    //我的
                    res = R.drawable.home_label_mine_selector;
                    break;

            }
        }

        return res;
    }


}
