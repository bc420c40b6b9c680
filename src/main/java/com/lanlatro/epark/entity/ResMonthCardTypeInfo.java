/*
 * Describes one month card type as Gson parses it, with null-safe getters, a today flag, and the
 * label shown when the type is listed in a picker through IPickerViewData.
 */
package com.lanlatro.epark.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.ecar.ecarnetwork.bean.ResBase;
import com.google.gson.annotations.SerializedName;

/**
 * <p>月卡ItemEntity</p>
 *
 */
public class ResMonthCardTypeInfo extends ResBase implements IPickerViewData {


    /**
     * Filled from either the id or the cardtypeid key; cid below is filled the same way from cid
     * or comid.
     */
    @SerializedName(value = "id", alternate = "cardtypeid")
    private String cardtypeid;    // 停车证-类型ID
    @SerializedName(value = "cid", alternate = "comid")
    private String cid;           // 公司ID
    private int maxnum;         // 最多可办卡量
    private int number;         // 已买量
    private String typename;  // 名字

    private String istoday;

    /**
     * True only when istoday is exactly "1"; null or any other value gives false.
     */
    public boolean isToday() {
        return "1".equals(getIstoday());
    }

    public ResMonthCardTypeInfo() {
    }

    public String getCid() {
        return cid != null ? cid : "";
    }

    public String getCardtypeid() {
        return cardtypeid != null ? cardtypeid : "";
    }

    public int getMaxnum() {
        return maxnum;
    }

    public int getNumber() {
        return number;
    }

    public String getTypename() {
        return typename != null ? typename : "";
    }

    public String getIstoday() {
        return istoday;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCardtypeid(String cardtypeid) {
        this.cardtypeid = cardtypeid;
    }

    public void setMaxnum(int maxnum) {
        this.maxnum = maxnum;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setIstoday(String istoday) {
        this.istoday = istoday;
    }

    @Override
    public String getPickerViewText() {
        // Unlike getTypename, which returns "" for a missing name, the picker shows 未知 so an
        // unnamed type still has a visible label.
        return typename != null ? typename : "未知";
    }
}
