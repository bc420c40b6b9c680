/*
 * Describes a monthly parking card, serving both as the Gson target for server data and as a
 * Serializable object passed between screens in intent extras. Card status and due status are
 * string codes that are checked with equals against the constants, so null codes count as not
 * enabled and not overdue. The paycase field tells a new purchase (1) from a renewal (2), and
 * casetype records which payment channel applies. Most String getters turn null into "" or "0.00"
 * so callers can display them directly, while getMebtel, getCardstatus and getDuestatus return the
 * raw value.
 */
package com.lanlatro.epark.trinity.parking.entity;

import com.google.gson.annotations.SerializedName;

import com.lanlatro.epark.entity.ResMonthCardTypeInfo;

import java.io.Serializable;

public class ResMonthCardAmountInfo extends ResMonthCardTypeInfo implements Serializable {
    /**
     * Codes for cardstatus, and isEnabled checks only STATUS_NORMAL.
     */
    public static String STATUS_NORMAL = "1";
    public static String STATUS_ARCHIVE = "2";
    /**
     * Codes for duestatus; isOverdue in this class checks only OVERDUE_STATUS_ALREADY.
     */
    public static String OVERDUE_STATUS_NONE = "1";
    public static String OVERDUE_STATUS_DOING = "2";
    public static String OVERDUE_STATUS_ALREADY = "3";
    // 支付场景： 1 余额（账户）支付  2 第三方（无感）扣费 3 余额和第三方都可以
    public static int CASE_TYPE_BALANCE = 1;
    public static int CASE_TYPE_THIRD = 2;
    public static int CASE_TYPE_BOTH = 3;

    private String ploid;               //停车楼ID
    private String cardid;              //月卡ID
    private String mebtel;              //手机号
    private String carnumber;           //车牌
    private String cardstatus;          //月卡状态(1启用 2作废)
    private String duestatus;           //到期状态(1未到期 2即将到期  3已经到期)
    private String ploname;
    /**
     * Gson fills this field from either "starttime" or "carddate"; MonthCardAmountActivity passes
     * it to new Date, so it is read as epoch milliseconds.
     */
    @SerializedName(value = "starttime", alternate = "carddate")
    private long starttime;             //月卡开始时间
    /**
     * Filled from "endtime" or "enddate", and read as epoch milliseconds in the same way as
     * starttime.
     */
    @SerializedName(value = "endtime", alternate = "enddate")
    private long endtime;               //月卡到期时间
    private String unitprice;           //月卡单价
    private String unitpricestr;        //月租金描述（如：满1000减9）
    private String validitydays;        //月卡时长描述（如：2个月，11月1日-12月30日)
    private String totalprice;
    private int num;                    //续费月数
    private String cardcode;            //月卡编码

    private String updatetime;          //月卡更新时间

    private int paycase = 1; // 支付场景： 1 办理(默认) 2 续费 ；办理和续费的界面是复用的，主要差别是按钮文案和支付
    private int casetype = CASE_TYPE_BALANCE; // 支付场景： 1 余额（账户）支付（默认） 2 第三方（无感）扣费 3 余额和第三方都可以

    //是否为续费场景
    public boolean isRenew() {
        // Any paycase other than 2, including the default 1, counts as a new purchase.
        return paycase == 2;
    }

    public void setRenew(boolean renew) {
        // Only the values 1 and 2 are written here, which keeps isRenew and getPaycase consistent.
        paycase = renew ? 2 : 1;
    }

    public boolean isOverdue() {
        // Calling equals on the constant means a null duestatus gives false instead of throwing.
        return OVERDUE_STATUS_ALREADY.equals(duestatus);
    }

    /*
     * 判断当前月卡是否为启用状态
     */
    public boolean isEnabled() {
        return STATUS_NORMAL.equals(cardstatus);
    }

    // 月卡办理用的是该类，所以需要的参数通过方法赋值
    public void setPaySceneType(int typeCase) {
        // Stored as given without validation; callers are expected to pass one of the CASE_TYPE
        // constants.
        this.casetype = typeCase;
    }

    public int getPaycase() {
        return paycase;
    }

    public int getCasetype() {
        return casetype;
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

    //GET
    public String getPloid() {
        // Null becomes "" so the value can be shown or sent without a null check.
        return ploid == null ? "" : ploid;
    }

    public String getCardid() {
        return cardid == null ? "" : cardid;
    }

    public String getMebtel() {
        // Unlike most getters here, this returns null when the phone number is unset.
        return mebtel;
    }

    public String getCarnumber() {
        return carnumber == null ? "" : carnumber;
    }

    public String getCardstatus() {
        return cardstatus;
    }

    public String getDuestatus() {
        return duestatus;
    }

    public String getPloname() {
        return ploname == null ? "" : ploname;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getUnitprice() {
        // A missing price defaults to "0.00" so money formatting always gets a numeric string.
        return unitprice == null ? "0.00" : unitprice;
    }

    public String getUnitpricestr() {
        return unitpricestr == null ? "" : unitpricestr;
    }

    public String getValiditydays() {
        return validitydays == null ? "" : validitydays;
    }

    public String getTotalprice() {
        // Defaults to "0.00" when missing; MonthCardAmountActivity passes this to
        // MoneyUtil.formatMoney for the amount label.
        return totalprice == null ? "0.00" : totalprice;
    }

    public int getNum() {
        return num;
    }

    public String getCardcode() {
        return cardcode == null ? "" : cardcode;
    }

    public String getUpdatetime() {
        return updatetime == null ? "" : updatetime;
    }
}
