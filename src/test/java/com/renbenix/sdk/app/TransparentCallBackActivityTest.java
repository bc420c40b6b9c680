/*
 * Checks that TransparentCallBackActivity registers itself with the PayCallbackManager singleton
 * and that the manager's foreground flag follows the lifecycle: true after start and resume, false
 * after pause and stop.
 */
package com.renbenix.sdk.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import renbenix.core.pay.callback.PayCallbackManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransparentCallBackActivityTest {
    @Test
    public void attachesAndTracksForeground() {
        ActivityController<TransparentCallBackActivity> controller =
                PayModeSelectActivityTest.build(TransparentCallBackActivity.class).create();
        PayCallbackManager manager = PayCallbackManager.getInstance();
        // Only create has run here, so the screen must register itself during onCreate.
        assertSame(controller.get(), manager.callbackActivity);
        controller.start().resume();
        assertTrue(manager.isForeground());
        controller.pause().stop();
        assertFalse(manager.isForeground());
    }
}
