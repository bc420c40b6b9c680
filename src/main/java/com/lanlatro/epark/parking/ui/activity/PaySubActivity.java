/*
 * Opens the pay page with flag, amount and tips packed into the intent, and waits for a result.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 本版本的支付页面
 */
public class PaySubActivity extends PayActivity {

    /**
     * 以请求码code打开支付页面
     */
    public static void start(Activity activity, int code, String amount, String tips, Bundle extras) {
        Intent intent = new Intent(activity, PaySubActivity.class);
        // Caller extras go in first, so the flag, amount and tips written below overwrite any keys
        // of the same name.
        if (extras != null) intent.putExtras(extras);
        intent.putExtra(INTENT_FROM_FLAG, code);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_TIPS, tips);
        // The code is both flag and request code, so a call with 260 gets 260 back in
        // onActivityResult.
        activity.startActivityForResult(intent, code);
    }
}
