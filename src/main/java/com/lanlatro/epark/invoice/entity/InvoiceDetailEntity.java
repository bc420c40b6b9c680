/*
 * Holds the details of one issued invoice as a flat set of String fields, each exposed through a
 * plain getter and setter that neither validates nor converts. Money amounts, rates, dates and
 * status codes are all kept as text, so any arithmetic, date handling or status test has to parse
 * or compare the strings outside this class. The class is Serializable and declares no
 * serialVersionUID, so the JVM derives one from the class shape. Adding, removing or retyping a
 * field changes that value, and objects serialized before the change no longer read back.
 */
package com.lanlatro.epark.invoice.entity;

import java.io.Serializable;

/*************
 *
 *   @Description: 发票信息（已开具）
 *
 **************/
public class InvoiceDetailEntity implements Serializable {


    private String address; //开票单位地址
    /**
     * Amounts are text, so summing them needs parsing. Nothing here checks that amount agrees with
     * sumincome plus sumtax, for example 106.00 against 100.00 and 6.00.
     */
    private String amount; //发票总金额
    private String appid; //平台id
    private String buyertel; //购买方电话
    private String cantonid; //商户ID
    private String cantonname; //中文名
    private String carnumber; //车牌号
    private String checkcode; //校验码
    /**
     * Held as a String, so compare it with "1" or "2" using equals; any other value is stored
     * without complaint.
     */
    private String clienttype; //电子（电子：1，纸质：2）
    private String comid; //子商户id
    private String content; //发票内容
    /**
     * createtime, drawdate, pdfdate and updatetime are free-form Strings. No date format is
     * enforced, so callers must parse them against whatever format the values arrive in.
     */
    private String createtime; //开票时间
    private String creator; //经办人
    private String drawdate; //开票日期
    private String email; //邮箱
    private String equipmentnum; //设备号码
    /**
     * ewm and fwmw are kept as raw text; neither is decoded or rendered in this class.
     */
    private String ewm; //二维码
    private String filename; //原始发票名
    private String fwmw; //发票密文
    private String id; //发票id
    private String invoicecode; //发票代码
    private String invoiceno; //发票号码
    /**
     * A String, so the negative codes compare as text: "-1".equals(value) matches. A numeric test
     * such as value < 0 needs Integer.parseInt first, which throws on null or non-numeric text.
     */
    private String invoicestate; //冲红 -2， 代开 -1,黑账 0，正常 1
    /**
     * The leading zero matters: "01" and "1" are different strings, so a check against "01" fails
     * for a value stored as "1".
     */
    private String isvalid; //01正票，02废票
    private String item; //项目内容,发票明细项目
    /**
     * mebid and mebtel are plain Strings, and no phone-number format is checked on mebtel.
     */
    private String mebid; //用户的唯一标示
    private String mebtel; //用户手机号
    private String pdfdate;//发票pdf保存时间
    /**
     * pdfurl and pic are stored as given with no URL check, and they are null when never set.
     */
    private String pdfurl; //发票pdf地址
    private String pic; //发票扫描地址
    private String remark; //备注
    private String requestno; //流水号
    /**
     * Like the amounts around it, sumcreadit is a String with no parsing or check.
     */
    private String sumcreadit;
    private String sumincome; //金额
    private String sumtax; //税额
    /**
     * taxpayernum is stored as text, which keeps any leading zeros or letters that a number type
     * would lose.
     */
    private String taxpayernum; //纳税人识别码
    private String title; //商户名称
    private String updatetime; //修改时间
    /**
     * The fee amounts and their rate fields are independent Strings. No rate is applied to any
     * amount here, so chargeRateAmount is never recomputed from chargeTxtrate, nor
     * serviceRateAmount from serviceTxtrate.
     */
    private String chargeRateAmount;    //手续费
    private String chargeTxtrate;       //手续费费率
    private String serviceRateAmount;   //服务费
    private String serviceTxtrate;      //服务费费率
    /**
     * The source fees are stored apart from chargeRateAmount and serviceRateAmount, and setting
     * one pair does not touch the other.
     */
    private String sourceChargeAmount;  //开票来源手续费
    private String sourceServiceAmount; //开票来源服务费
    /**
     * Set separately from invoicestate and not derived from it, so the two can disagree if only
     * one is updated.
     */
    private String invoiceStatStr;//发票状态值，未开票，已开票，红冲；

    public String getInvoiceStatStr() {
        return invoiceStatStr;
    }

    public void setInvoiceStatStr(String invoiceStatStr) {
        this.invoiceStatStr = invoiceStatStr;
    }

    public String getChargeRateAmount() {
        return chargeRateAmount;
    }

    public void setChargeRateAmount(String chargeRateAmount) {
        this.chargeRateAmount = chargeRateAmount;
    }

    public String getChargeTxtrate() {
        return chargeTxtrate;
    }

    public void setChargeTxtrate(String chargeTxtrate) {
        this.chargeTxtrate = chargeTxtrate;
    }

    public String getServiceRateAmount() {
        return serviceRateAmount;
    }

    public void setServiceRateAmount(String serviceRateAmount) {
        this.serviceRateAmount = serviceRateAmount;
    }

    public String getServiceTxtrate() {
        return serviceTxtrate;
    }

    public void setServiceTxtrate(String serviceTxtrate) {
        this.serviceTxtrate = serviceTxtrate;
    }

    public String getSourceChargeAmount() {
        return sourceChargeAmount;
    }

    public void setSourceChargeAmount(String sourceChargeAmount) {
        this.sourceChargeAmount = sourceChargeAmount;
    }

    public String getSourceServiceAmount() {
        return sourceServiceAmount;
    }

    public void setSourceServiceAmount(String sourceServiceAmount) {
        this.sourceServiceAmount = sourceServiceAmount;
    }

    /**
     * Every accessor from here on returns or assigns the field as is, with no trimming, null check
     * or format check. A getter on an unset field returns null.
     */
    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppid() {
        return appid;
    }

    public String getBuyertel() {
        return buyertel;
    }

    public String getCantonid() {
        return cantonid;
    }

    public String getCantonname() {
        return cantonname;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public String getCheckcode() {
        return checkcode;
    }

    public String getClienttype() {
        return clienttype;
    }

    public String getComid() {
        return comid;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDrawdate() {
        return drawdate;
    }

    public String getEmail() {
        return email;
    }

    public String getEquipmentnum() {
        return equipmentnum;
    }

    public String getEwm() {
        return ewm;
    }

    public String getFilename() {
        return filename;
    }

    public String getFwmw() {
        return fwmw;
    }

    public String getId() {
        return id;
    }

    public String getInvoicecode() {
        return invoicecode;
    }

    public String getInvoiceno() {
        return invoiceno;
    }

    public String getInvoicestate() {
        return invoicestate;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public String getItem() {
        return item;
    }

    public String getMebid() {
        return mebid;
    }

    public String getMebtel() {
        return mebtel;
    }

    public String getPdfdate() {
        return pdfdate;
    }

    public String getPdfurl() {
        return pdfurl;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestno() {
        return requestno;
    }

    public String getSumcreadit() {
        return sumcreadit;
    }

    public String getSumincome() {
        return sumincome;
    }

    public String getSumtax() {
        return sumtax;
    }

    public String getTaxpayernum() {
        return taxpayernum;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    /**
     * Setters accept null and empty strings alike, so a missing value and a blank one can both end
     * up stored.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBuyertel(String buyertel) {
        this.buyertel = buyertel;
    }

    public void setCantonid(String cantonid) {
        this.cantonid = cantonid;
    }

    public void setCantonname(String cantonname) {
        this.cantonname = cantonname;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public void setCheckcode(String checkcode) {
        this.checkcode = checkcode;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public void setComid(String comid) {
        this.comid = comid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDrawdate(String drawdate) {
        this.drawdate = drawdate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEquipmentnum(String equipmentnum) {
        this.equipmentnum = equipmentnum;
    }

    public void setEwm(String ewm) {
        this.ewm = ewm;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFwmw(String fwmw) {
        this.fwmw = fwmw;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoicecode(String invoicecode) {
        this.invoicecode = invoicecode;
    }

    public void setInvoiceno(String invoiceno) {
        this.invoiceno = invoiceno;
    }

    public void setInvoicestate(String invoicestate) {
        this.invoicestate = invoicestate;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setMebid(String mebid) {
        this.mebid = mebid;
    }

    public void setMebtel(String mebtel) {
        this.mebtel = mebtel;
    }

    public void setPdfdate(String pdfdate) {
        this.pdfdate = pdfdate;
    }

    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequestno(String requestno) {
        this.requestno = requestno;
    }

    public void setSumcreadit(String sumcreadit) {
        this.sumcreadit = sumcreadit;
    }

    public void setSumincome(String sumincome) {
        this.sumincome = sumincome;
    }

    public void setSumtax(String sumtax) {
        this.sumtax = sumtax;
    }

    public void setTaxpayernum(String taxpayernum) {
        this.taxpayernum = taxpayernum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

}
