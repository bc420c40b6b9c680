/*
 * Opens a URL in a WebView, with its options passed as Intent extras. start packs the url, the
 * title and three flags, and initView reads them back with defaults. The title bar shows unless
 * the caller hides it, while JavaScript and DOM storage stay off unless the caller turns them on.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;

/**
 * 网页：标题栏与加载地址的WebView
 */
public class WebViewActivity extends BasisActivity<MvpPresenter> {

    /**
     * @param showTitle  是否显示标题栏
     * @param javaScript 是否允许JavaScript
     * @param domStorage 是否允许网页本地存储
     */
    public static void start(Activity activity, String url, String title, boolean showTitle, boolean javaScript, boolean domStorage) {
        // The extra keys here must match the ones initView reads.
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", url).putExtra("title", title)
                .putExtra("showTitle", showTitle).putExtra("javaScript", javaScript).putExtra("domStorage", domStorage));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        setTitleText(intent.getStringExtra("title"));
        findViewById(R.id.ll_title).setVisibility(intent.getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(intent.getBooleanExtra("javaScript", false));
        webView.getSettings().setDomStorageEnabled(intent.getBooleanExtra("domStorage", false));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
