// Stand-in for the Alipay SDK's PayTask (a payment service, not rebuilt): answers unpaid (cancelled)
// unless a test's own call sets it paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paid;

    /** Only a test's own call sets this. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public PayTask(Activity activity) {
    }

    /**
     * The answer is fixed and comes at once, unlike the real SDK, which runs a payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "支付成功" : "用户取消");
        return result;
    }
}
