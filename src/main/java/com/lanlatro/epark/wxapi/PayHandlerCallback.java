/*
 * Receives the result map that PayRunnable posts. It stores the memo in
 * AliPayHelper.lastPayMessage and reports 1 for success or 0 otherwise through the helper.
 */
package com.lanlatro.epark.wxapi;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 * 支付宝结果：resultStatus "9000"为支付成功，通过广播通知支付结果
 */
class PayHandlerCallback implements Handler.Callback {
    private final AliPayHelper helper;

    PayHandlerCallback(AliPayHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean handleMessage(Message msg) {
        @SuppressWarnings("unchecked")
        Map<String, String> result = (Map<String, String>) msg.obj;
        AliPayHelper.lastPayMessage = result.get("memo");
        // Any other status, including a missing one, reports 0.
        helper.sendPayState(helper.getAppContext(), "9000".equals(result.get("resultStatus")) ? 1 : 0);
        // Returning true marks the message as handled.
        return true;
    }
}
