// Stand-in for the payment SDK's pay manager: keeps the chosen way and opens the web pay page.
package com.renbenix.sdk.util;

import android.app.Activity;
import android.content.Intent;

import com.renbenix.sdk.app.H5PayActivity;

public class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private String chosenWay;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void onDownloadChosen() {
        chosenWay = "download";
    }

    public void onWapChosen() {
        chosenWay = "wap";
    }

    public void startWapPay(Activity activity, String orderInfo) {
        activity.startActivity(new Intent(activity, H5PayActivity.class).putExtra("orderInfo", orderInfo));
    }

    public void onCallbackActivityCreated() {
        LogUtil.log("PayManager", "callback screen created, chosen way: " + chosenWay);
    }
}
