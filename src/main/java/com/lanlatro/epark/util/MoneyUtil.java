/*
 * Rounds amount strings to two decimals through BigDecimal.
 */
package com.lanlatro.epark.util;

import java.math.BigDecimal;

/**
 * 金额格式化，保留两位小数，如"12.5"显示为"12.50"
 */
public class MoneyUtil {
    /** 空或无法识别的金额显示为"0.00" */
    public static String formatMoney(String money) {
        try {
            // HALF_UP rounds "2.345" to "2.35"; a null argument throws inside the try and also
            // gives "0.00".
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String formatAmount(float amount) {
        // Goes through the float's decimal string, e.g. 12.5f becomes "12.5" and then "12.50".
        return formatMoney(Float.toString(amount));
    }
}
