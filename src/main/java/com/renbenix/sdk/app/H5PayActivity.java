/*
 * Shows a web checkout. onCreate reads the raw order string from the intent, takes its returnUrl
 * parameter and finds the views, then loads the payment page by POSTing the order string to the
 * configured wap pay address. A PayWebViewClient built with the title view, the web view and that
 * returnUrl handles the pages that follow, and onDestroy tears the web view down and empties the
 * window.
 */
package com.renbenix.sdk.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renbenix.sdk.config.PayConfig;
import com.renbenix.sdk.util.LogUtil;
import com.renbenix.sdk.util.ParamUtil;
import com.renbenix.sdk.util.ResourceUtil;
import com.renbenix.sdk.util.WebViewUtils;

public class H5PayActivity extends RenbenixBaseActivity{

    /** 原始订单数据 */
    String orderInfo;
    /** 订单中的返回地址 */
    String returnUrl;

    WebView webView;
    
    PayWebViewClient webViewClient;
    
    private void initWebView(){
        WebViewUtils.setup(webView);

        // This must run after initViews has set webView and after returnUrl is parsed, which is
        // the order onCreate follows.
        webViewClient = new PayWebViewClient(this,findViewById(ResourceUtil.getResId("title", "id")),webView,returnUrl);
        webView.setWebViewClient(webViewClient);

        // The order string goes as the POST body, encoded by getBytes with the platform default
        // charset.
        webView.postUrl(PayConfig.getInstance().wapPayUrl, orderInfo.getBytes());
    }

    @Override
    protected void initViews() {
        closeButton = (ImageView) findViewById(ResourceUtil.getResId("btn_close","id"));
        closeButton.setVisibility(View.VISIBLE);

        webView =(WebView) findViewById(ResourceUtil.getResId("pay_webview", "id"));
        super.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getResId("renbenix_activity_wap", "layout"));
        orderInfo = getIntent().getStringExtra("orderInfo");
        returnUrl = ParamUtil.getParam(orderInfo, "returnUrl");

        initViews();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears history and cache, detaches children and destroys the web view, then nulls the
        // field so a second pass does nothing.
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        // Removing every view from the decor view is wrapped, so a failure there is only logged
        // and does not stop destruction.
        try {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }
}
