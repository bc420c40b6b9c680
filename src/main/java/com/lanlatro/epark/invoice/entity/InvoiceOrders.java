/*
 * Holds one historical invoice order record as plain fields with getters and setters. Times and
 * types are kept as preformatted Strings, while price is a double. It is Serializable with no
 * declared serialVersionUID.
 */
package com.lanlatro.epark.invoice.entity;

import java.io.Serializable;

/*************
 *
 *   @Description: 历史开票记录
 *
 **************/
public class InvoiceOrders implements Serializable {
    private String createTimeStr;

    private String description;

    private String invoiceTypeStr;

    private String orderId;

    /**
     * Because this is a double, summed prices can pick up binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double price;


    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDescription() {
        return description;
    }

    public String getInvoiceTypeStr() {
        return invoiceTypeStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInvoiceTypeStr(String invoiceTypeStr) {
        this.invoiceTypeStr = invoiceTypeStr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

}
