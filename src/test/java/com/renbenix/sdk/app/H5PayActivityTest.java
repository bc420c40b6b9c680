/*
 * Tests the web payment screen. A WebView shadow keeps what postUrl is given, so the test can
 * check that the order from PayModeSelectActivityTest is posted to the configured wap pay URL. The
 * other tests check that the page's WebViewClient keeps pay-page URLs in the view, finishes the
 * screen on the order's return URL, and that the close button finishes it.
 */
package com.renbenix.sdk.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlatro.epark.pub.renqiu.R;
import com.renbenix.sdk.config.PayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = H5PayActivityTest.PostingWebView.class)
public class H5PayActivityTest {
    /** Keeps what postUrl sent. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String url;
        byte[] data;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            // The arguments are only stored and nothing loads, so after setup the last post can be
            // read from the shadow.
            this.url = url;
            this.data = data;
        }
    }

    private H5PayActivity open() {
        return PayModeSelectActivityTest.build(H5PayActivity.class).setup().get();
    }

    @Test
    public void postsTheOrderToThePayPage() {
        PostingWebView web = Shadow.extract(open().findViewById(R.id.pay_webview));
        assertEquals(PayConfig.getInstance().wapPayUrl, web.url);
        // The body is the order string's bytes, compared as text; the order is plain ASCII, so the
        // default charset gives the same string.
        assertEquals(PayModeSelectActivityTest.ORDER, new String(web.data));
    }

    @Test
    public void returnUrlClosesThePage() {
        H5PayActivity activity = open();
        WebView web = activity.findViewById(R.id.pay_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A URL under the pay page is not overridden (false) and the screen stays open. A URL
        // beginning with the order's returnUrl is handled (true) and finishes the screen.
        assertFalse(client.shouldOverrideUrlLoading(web, PayConfig.getInstance().wapPayUrl + "?step=2"));
        assertFalse(activity.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost:8686/return?status=paid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeClosesThePage() {
        H5PayActivity activity = open();
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
