/*
 * One bound car as read from the server; its fields have only getters. Being Serializable, it can
 * be put in a Bundle or an Intent. The picker shows its plate, or an empty string when the plate
 * is missing.
 */
package com.lanlatro.epark.http.mode.trinity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 用户绑定的车辆
 */
public class BindCarInfo implements IPickerViewData, Serializable {
    private String carnumber;
    private boolean verified;
    private boolean energy;

    public String getCarnumber() {
        return carnumber;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isEnergyCar() {
        return energy;
    }

    @Override
    public String getPickerViewText() {
        return carnumber == null ? "" : carnumber;
    }
}
