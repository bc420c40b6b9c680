/*
 * Declares the callbacks a charge-pile screen implements to receive looked-up pile details and to
 * stop its progress indicator.
 */
package com.lanlatro.epark.parking.contract;

import com.lanlatro.epark.publics.contract.BaseView;
import com.lanlatro.epark.trinity.entity.ResChargePileInfo;

public interface ChargePileContract {

    interface ChargePileView extends BaseView {
        void showChargePile(ResChargePileInfo data);
        void hideProgress();
    }
}
