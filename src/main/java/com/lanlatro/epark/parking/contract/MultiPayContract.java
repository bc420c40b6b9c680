/*
 * View callbacks the payment presenter needs beyond BaseView, which here is only the balance
 * display.
 */
package com.lanlatro.epark.parking.contract;

import com.lanlatro.epark.publics.contract.BaseView;

/**
 * 支付页面的契约
 */
public interface MultiPayContract {
    interface MultiPayView extends BaseView {
        /** 账户余额 */
        void showBalance(Double balance);
    }
}
