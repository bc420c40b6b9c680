/*
 * Carries what one payment needs onto a worker thread.
 */
package com.lanlatro.epark.wxapi;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * 在子线程中调起支付宝支付，结果交给AliPayHelper的handler
 */
class PayRunnable implements Runnable {
    private final AliPayHelper helper;
    private final Activity activity;
    private final String payParam;

    PayRunnable(AliPayHelper helper, Activity activity, String payParam) {
        this.helper = helper;
        this.activity = activity;
        this.payParam = payParam;
    }

    @Override
    public void run() {
        // payV2 blocks until the payment ends, which is why it runs off the main thread; its
        // result map goes to the handler as msg.obj with what 0.
        helper.handler.obtainMessage(0, new PayTask(activity).payV2(payParam, true)).sendToTarget();
    }
}
