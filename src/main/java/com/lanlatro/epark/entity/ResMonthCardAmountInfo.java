/*
 * Holds one month card record as Gson parses it from the server, on top of the card type fields it
 * inherits, and turns the raw status codes into booleans. Most String getters replace null with ""
 * or, for prices, "0.00", so callers can show them without null checks, while getMebtel,
 * getCardstatus and getDuestatus return the raw value. The renew flag is stored as paycase 1 or 2
 * and is read and written through isRenew and setRenew.
 */
package com.lanlatro.epark.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>月卡列表实体类</p>
 */
public class ResMonthCardAmountInfo extends ResMonthCardTypeInfo implements Serializable {
    // 1正常(待激活)，2暂时封存
    public static String STATUS_NORMAL = "1";

    public static String STATUS_ARCHIVE = "2";


    // 1 无欠费   2 欠费未还   3 欠费已还
    public static String OVERDUE_STATUS_NONE = "1";

    public static String OVERDUE_STATUS_DOING = "2";

    public static String OVERDUE_STATUS_ALREADY = "3";


    private String ploid; // 停车场ID
    private String cardid;  // 月卡ID
    private String mebtel;  // 办卡人电话
    private String carnumber; // 车牌号
    private String cardstatus; // 停车证状态:1正常(待激活)，2暂时封存
    private String duestatus; // 欠费状态:1 无欠费   2 欠费未还   3 欠费已还
    private String ploname; // 停车场名称
    // 开始时间 搞了两个json key
    @SerializedName(value = "starttime", alternate = "carddate")
    private long starttime;

    // 结束时间 搞了两个json key
    @SerializedName(value = "endtime", alternate = "enddate")
    private long endtime;
    private String unitprice; // 月卡价格（单位元）
    private String unitpricestr; // 月卡价格
    private String validitydays; // 有效期
    private String totalprice; // 总金额
    private int num;  // 数量
    private String cardcode; // 停车证编号
    /**
     * Defaults to 1 (new card); because the class has a no-argument constructor, Gson runs this
     * initializer, so a response without paycase still reads as not a renewal.
     */
    private int paycase = 1;//续费办理表示，1--新增 2--续期
    private String updatetime;

    public ResMonthCardAmountInfo() {
    }

    /**
     * Only paycase 2 counts as a renewal; 1, the default, and any other number such as 0 or 3 give
     * false.
     */
    public boolean isRenew() {
        return paycase == 2;
    }

    /**
     * Writes 2 for true and 1 for false, so after setRenew(false) getPaycase returns 1 even if the
     * server had sent another value.
     */
    public void setRenew(boolean renew) {
        this.paycase = renew ? 2 : 1;
    }

    /**
     * True only for "2" (arrears unpaid). "3" (already paid), "1" (none) and null all give false.
     */
    public boolean isOverdue() {
        return OVERDUE_STATUS_DOING.equals(duestatus);
    }


    /**
     * Only cardstatus "1" counts as enabled; "2" (archived), null and any other code give false,
     * and because equals is called on the constant, a null status returns false instead of
     * throwing.
     */
    public boolean isEnabled() {
        //1正常(待激活) 启用中， 其余非启用中
        return STATUS_NORMAL.equals(cardstatus);
    }

    public int getPaycase() {
        return paycase;
    }

    public void setPloid(String ploid) {
        this.ploid = ploid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setMebtel(String mebtel) {
        this.mebtel = mebtel;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public void setCardstatus(String cardstatus) {
        this.cardstatus = cardstatus;
    }

    public void setDuestatus(String duestatus) {
        this.duestatus = duestatus;
    }

    public void setPloname(String ploname) {
        this.ploname = ploname;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public void setUnitpricestr(String unitpricestr) {
        this.unitpricestr = unitpricestr;
    }

    public void setValiditydays(String validitydays) {
        this.validitydays = validitydays;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setCardcode(String cardcode) {
        this.cardcode = cardcode;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Null-safe getters like this one return "" for missing text, so concatenating or displaying
     * the value never produces the text "null".
     */
    public String getPloid() {
        return ploid != null ? ploid : "";
    }

    public String getCardid() {
        return cardid != null ? cardid : "";
    }

    /**
     * Unlike most getters here, this one, getCardstatus and getDuestatus return the raw field,
     * which may be null.
     */
    public String getMebtel() {
        return mebtel;
    }

    public String getCarnumber() {
        return carnumber != null ? carnumber : "";
    }

    public String getCardstatus() {
        return cardstatus;
    }

    public String getDuestatus() {
        return duestatus;
    }

    public String getPloname() {
        return ploname != null ? ploname : "";
    }

    /**
     * Returns 0 when neither the starttime nor the carddate key was present in the parsed JSON,
     * since Gson leaves the primitive at its default.
     */
    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    /**
     * A missing price reads as "0.00" rather than "", so callers that parse it as a number get
     * zero instead of a NumberFormatException.
     */
    public String getUnitprice() {
        return unitprice != null ? unitprice : "0.00";
    }

    public String getUnitpricestr() {
        return unitpricestr != null ? unitpricestr : "";
    }

    public String getValiditydays() {
        return validitydays != null ? validitydays : "";
    }

    public String getTotalprice() {
        return totalprice != null ? totalprice : "0.00";
    }

    public int getNum() {
        return num;
    }

    public String getCardcode() {
        return cardcode != null ? cardcode : "";
    }

    public String getUpdatetime() {
        return updatetime != null ? updatetime : "";
    }
}
