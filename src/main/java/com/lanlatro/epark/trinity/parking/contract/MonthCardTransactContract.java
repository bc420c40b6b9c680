/*
 * View callbacks for issuing or renewing a month card: the user's bound cars, the lot's card
 * types, and the server quote that opens the amount page.
 */
package com.lanlatro.epark.trinity.parking.contract;

import com.lanlatro.epark.entity.ResMonthCardTypeInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.contract.BaseView;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

import java.util.List;

/**
 * 办理/续费月卡的契约
 */
public interface MonthCardTransactContract {
    interface MonthCardTransactView extends BaseView {
        /** 用户绑定的车辆 */
        void showCars(List<BindCarInfo> cars);

        /** 停车场的月卡类型 */
        void showCardTypes(List<ResMonthCardTypeInfo> types);

        /** 服务器的报价，打开月卡信息界面 */
        void openAmountPage(ResMonthCardAmountInfo info);
    }
}
