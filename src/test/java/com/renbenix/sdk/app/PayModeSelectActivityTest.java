/*
 * Tests the SDK's payment mode screen and holds the setup shared by the other SDK screen tests:
 * ORDER is the order string, and build makes any screen's controller with that order in the
 * orderInfo extra. The tests check that the web option passes the same order to H5PayActivity.
 * They also check that the download option writes a report under the PayReporter log tag, launches
 * the installed wallet app and finishes.
 */
package com.renbenix.sdk.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanlatro.epark.pub.renqiu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayModeSelectActivityTest {
    /**
     * Other tests look inside this string: the report log must contain appId A100, and
     * H5PayActivityTest finishes the page on this returnUrl.
     */
    static final String ORDER = "appId=A100&orderId=O1&returnUrl=http://localhost:8686/return&amount=10.00";

    /** A screen started with the order, as the SDK starts its screens. */
    static <T extends Activity> ActivityController<T> build(Class<T> screen) {
        // The intent names the screen class explicitly, so the same helper works for any activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderInfo", ORDER);
        return Robolectric.buildActivity(screen, intent);
    }

    @Test
    public void wapOpensWebPayWithTheOrder() {
        PayModeSelectActivity activity = build(PayModeSelectActivity.class).setup().get();
        activity.findViewById(R.id.btn_wap).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5PayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ORDER, started.getStringExtra("orderInfo"));
    }

    @Test
    public void downloadReportsAndOpensTheWalletApp() throws Exception {
        ComponentName wallet = new ComponentName("com.suning.mobile.epa", "com.suning.mobile.epa.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(wallet);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The wallet component gets a main launcher filter, so the package manager resolves a
        // launch intent for that package to it. The test then expects this component as the
        // started activity.
        packages.addIntentFilterForActivity(wallet, launcher);

        PayModeSelectActivity activity = build(PayModeSelectActivity.class).setup().get();
        activity.findViewById(R.id.btn_download).performClick();
        // Only the first log entry for the tag is read, so the report must be that tag's first
        // message; a substring match is enough.
        assertTrue(ShadowLog.getLogsForTag("PayReporter").get(0).msg.contains("appId=A100 action=download"));
        assertEquals(wallet, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }
}
