/*
 * Describes how one payment is made. type is given at construction, and paytype and the other
 * strings are filled in later. MultiPayPresenter reads the scene caseType to choose between
 * handling the server result at once and going through AliPayHelper.
 */
package com.lanlatro.epark.http.mode;

/**
 * 支付方式：余额（TYPE_OWN，paytype "1"）或支付宝（TYPE_ALIPAY，paytype "2"）
 */
public class MultiPayInfo {
    // 支付场景： 1 余额（账户）支付  2 第三方支付
    public static int CASE_TYPE_BALANCE = 1;
    public static int CASE_TYPE_THIRD = 2;

    public String type;
    public String paytype;
    public String channel;
    public String sub_type;
    /**
     * Holds the balance scene until setPaySceneType is called.
     */
    private int caseType = CASE_TYPE_BALANCE;

    public MultiPayInfo(String type) {
        this.type = type;
    }

    public void setPaySceneType(int caseType) {
        this.caseType = caseType;
    }

    public int getCaseType() {
        return caseType;
    }

    /** 选定了支付类型才可支付 */
    public boolean isUsable() {
        return paytype != null && !paytype.isEmpty();
    }
}
