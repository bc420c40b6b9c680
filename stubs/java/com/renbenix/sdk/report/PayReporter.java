// Stand-in for the payment SDK's reporting service: it only logs the reports.
package com.renbenix.sdk.report;

import com.renbenix.sdk.util.LogUtil;

public class PayReporter {
    public void report(String appId, String action, String extra1, String extra2) {
        LogUtil.log("PayReporter", "appId=" + appId + " action=" + action + " extra=" + extra1 + "," + extra2);
    }
}
