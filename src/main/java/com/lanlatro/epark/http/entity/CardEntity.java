/*
 * Holds one card record as plain mutable fields, each read and written through a matching getter
 * and setter with no check or conversion. It extends ResBase, so one object carries the card's
 * values alongside whatever fields that base class defines. Amounts and counters are ints, the
 * three timestamps are longs, and identifiers, images and text are Strings. A field that is never
 * set stays at its Java default: 0 for numbers and null for Strings.
 */
package com.lanlatro.epark.http.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/*************
 *
 *   @Description: 粤通卡实体
 *
 **************/
public class CardEntity extends ResBase {

    /**
     * Kept as a plain int with no unit or range check, so a negative value passed to setBalance is
     * stored as given.
     */
    private int balance;//余额
    private String bgImage;
    /**
     * The three time fields are longs whose unit is not fixed here. Nothing checks that
     * expiryStart comes before expiryEnd, or compares either one with the current time.
     */
    private long createTime;
    private long expiryEnd;
    private long expiryStart;
    private String id;
    /**
     * An int flag rather than a boolean, so any int is accepted; a card where it was never set
     * reads 0.
     */
    private int isExpired;
    private int isF;
    private String issuer;
    private String logo;
    private String name;
    private String no;
    private String partnerId;
    private int picth;
    /**
     * restValue, useValue and value are independent ints. None is derived from the others here, so
     * setting one leaves the rest unchanged.
     */
    private int restValue;
    private int reusage;
    private String ruleDesc;
    private String type;
    private int useAmount;
    private int useCount;
    /**
     * useLimit is never compared with useCount in this class, so a count above the limit is stored
     * without complaint.
     */
    private int useLimit;
    private int useStatus;
    private int useValue;
    private int value;//有效金额，原值


    public int getBalance() {
        return balance;
    }

    public String getBgImage() {
        return bgImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpiryEnd() {
        return expiryEnd;
    }

    public long getExpiryStart() {
        return expiryStart;
    }

    public String getId() {
        return id;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public int getIsF() {
        return isF;
    }

    public String getIssuer() {
        return issuer;
    }


    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public int getPicth() {
        return picth;
    }

    public int getRestValue() {
        return restValue;
    }

    public int getReusage() {
        return reusage;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getType() {
        return type;
    }

    public int getUseAmount() {
        return useAmount;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getUseLimit() {
        return useLimit;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public int getUseValue() {
        return useValue;
    }

    public int getValue() {
        return value;
    }

    /**
     * Setters only assign. They neither validate nor send any change notice, so the object can
     * hold any mix of values.
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpiryEnd(long expiryEnd) {
        this.expiryEnd = expiryEnd;
    }

    public void setExpiryStart(long expiryStart) {
        this.expiryStart = expiryStart;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsF(int isF) {
        this.isF = isF;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPicth(int picth) {
        this.picth = picth;
    }

    public void setRestValue(int restValue) {
        this.restValue = restValue;
    }

    public void setReusage(int reusage) {
        this.reusage = reusage;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUseAmount(int useAmount) {
        this.useAmount = useAmount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setUseLimit(int useLimit) {
        this.useLimit = useLimit;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public void setUseValue(int useValue) {
        this.useValue = useValue;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
