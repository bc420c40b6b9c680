/*
 * Acts as an intermediate activity for payment callbacks. On creation it attaches itself to
 * PayCallbackManager, stores itself as callbackActivity and tells PayManager it exists. onResume
 * and onStop keep the manager's foreground flag in step with whether this activity is visible.
 */
package com.renbenix.sdk.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renbenix.sdk.util.LogUtil;
import com.renbenix.sdk.util.PayManager;

import renbenix.core.pay.callback.PayCallbackManager;

/**
 * 支付回调中间态
 */
public class TransparentCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayCallbackManager.getInstance().attach(this);
        PayCallbackManager.getInstance().callbackActivity = this;
        PayManager.getInstance().onCallbackActivityCreated();
        LogUtil.log("TransparentCallBackActivity", "onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // New intents are only logged; setIntent is not called, so getIntent still returns the
        // original intent.
        LogUtil.log("TransparentCallBackActivity", "onNewIntent");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("TransparentCallBackActivity", "onResume");
        // Set true here and false in onStop, so the flag covers the span from resume to stop.
        PayCallbackManager.getInstance().setForeground(true);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.log("TransparentCallBackActivity", "onStop");
        PayCallbackManager.getInstance().setForeground(false);
    }
}
