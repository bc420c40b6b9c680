// Stand-in for the payment SDK's web client of the pay page: the order's return address ends the page,
// a loaded page's title goes to the title view.
package com.renbenix.sdk.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class PayWebViewClient extends WebViewClient {
    private final Activity activity;
    private final View titleView;
    private final String returnUrl;

    public PayWebViewClient(Activity activity, View titleView, WebView webView, String returnUrl) {
        this.activity = activity;
        this.titleView = titleView;
        this.returnUrl = returnUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return returned(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (returned(url)) view.stopLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (titleView instanceof TextView && view.getTitle() != null) {
            ((TextView) titleView).setText(view.getTitle());
        }
    }

    /** The billing service sends the user back to returnUrl when the payment is over: end the pay page. */
    private boolean returned(String url) {
        if (returnUrl == null || url == null || !url.startsWith(returnUrl)) return false;
        activity.finish();
        return true;
    }
}
