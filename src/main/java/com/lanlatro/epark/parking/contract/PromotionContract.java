/*
 * Defines the view callbacks of a promotion screen: showing a promotion with its id, showing a
 * parameter list, clearing the promotion, hiding progress and reporting messages.
 */
package com.lanlatro.epark.parking.contract;

import com.lanlatro.epark.publics.bean.ResParameterInfo;
import com.lanlatro.epark.publics.contract.BaseView;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;

import java.util.List;

public interface PromotionContract {

    interface PromotionView extends BaseView {
        void showPromotion(ResPromotionEntity t, String cid);
        void showParameters(List<ResParameterInfo> t);
        void hideProgress();

        void showMessage(String msg);
        void clearPromotion();
    }
}
