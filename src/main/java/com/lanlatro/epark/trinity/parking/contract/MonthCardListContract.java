/*
 * View callbacks for the user's month card list: showing the cards, with an empty list when there
 * are none, and reloading after a change.
 */
package com.lanlatro.epark.trinity.parking.contract;

import com.lanlatro.epark.publics.contract.BaseView;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

import java.util.List;

/**
 * 我的月卡列表的契约
 */
public interface MonthCardListContract {
    interface MonthCardListView extends BaseView {
        /** 用户的月卡，没有时为空列表 */
        void showCards(List<ResMonthCardAmountInfo> cards);

        /** 月卡有变化后重新加载列表 */
        void refresh();
    }
}
