/*
 * Read-only parking lot entry exposed through getters. name and address come back as empty strings
 * rather than null, so views can show them directly, while id and comid may still be null.
 */
package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * 附近可办月卡的停车场
 */
public class NearInfo implements Serializable {
    private String id;
    private String comid;
    private String name;
    private String address;
    /** 距离（米） */
    private int distance;

    public String getId() {
        return id;
    }

    public String getComid() {
        return comid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public int getDistance() {
        return distance;
    }
}
