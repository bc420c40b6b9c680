/*
 * Declares the view callback for the month card confirmation page, which opens payment for a
 * priced card.
 */
package com.lanlatro.epark.trinity.parking.contract;

import com.lanlatro.epark.publics.contract.BaseView;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

/**
 * 月卡信息（确认办理）的契约
 */
public interface MonthCardAmountContract {
    interface MonthCardAmountView extends BaseView {
        /** 打开支付界面 */
        void openPaySub(ResMonthCardAmountInfo card);
    }
}
