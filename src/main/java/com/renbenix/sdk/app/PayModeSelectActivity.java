/*
 * Lets the user choose between opening a separate payment app and paying through a web page.
 * onCreate reads the order string from the intent, creates a reporter and wires both buttons.
 * onClick reports the choice with the order's appId and tells PayManager which path was taken. It
 * then either opens the other app and finishes this screen, or starts the web payment with the
 * same order string.
 */
package com.renbenix.sdk.app;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.renbenix.sdk.config.PayConfig;
import com.renbenix.sdk.report.PayReporter;
import com.renbenix.sdk.util.ParamUtil;
import com.renbenix.sdk.util.PayManager;
import com.renbenix.sdk.util.ResourceUtil;

/**
 * 选择下载新版本还是wap支付
 */
public class PayModeSelectActivity extends RenbenixBaseActivity implements View.OnClickListener {

    Button downloadButton,wapButton;

    String apkUrl;
    String orderInfo;
    PayReporter reporter;
    
    
    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(ResourceUtil.getResId("btn_back", "id"));
        backButton.setVisibility(View.VISIBLE);
        downloadButton = (Button) findViewById(ResourceUtil.getResId("btn_download", "id"));
        wapButton = (Button) findViewById(ResourceUtil.getResId("btn_wap", "id"));
        
        downloadButton.setOnClickListener(this);
        wapButton.setOnClickListener(this);
        
        super.initViews();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Resource ids are looked up by name at run time, so the branches compare against
        // looked-up ids and not R constants.
        if (id ==ResourceUtil.getResId("btn_download","id")) {
            reporter.report(ParamUtil.getParam(orderInfo, "appId"), "download", null, null);
            PayManager.getInstance().onDownloadChosen();
            ParamUtil.openApp("com.suning.mobile.epa", null, this);
            // Only the download path finishes this screen; the web path leaves it open after
            // calling startWapPay.
            finish();
        } else if (id==ResourceUtil.getResId("btn_wap","id")) {
            reporter.report(ParamUtil.getParam(orderInfo, "appId"), "wap", null, null);
            PayManager.getInstance().onWapChosen();
            PayManager.getInstance().startWapPay(this, orderInfo);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getResId("renbenix_activity_paymode", "layout"));
        orderInfo = getIntent().getStringExtra("orderInfo");
        apkUrl = PayConfig.getInstance().baseUrl+"goNewVersionApk.do?channel="+"yifubao";
        // The reporter is created before initViews wires the listeners, so it already exists when
        // a click reaches onClick.
        reporter = new PayReporter();

        initViews();
    }
}
