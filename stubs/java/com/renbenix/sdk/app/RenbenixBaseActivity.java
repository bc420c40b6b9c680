// Stand-in for the payment SDK's base screen: back and close buttons end the page, the "title" view
// shows the page title.
package com.renbenix.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbenix.sdk.util.ResourceUtil;

public class RenbenixBaseActivity extends Activity {
    protected ImageView backButton, closeButton;

    /** Does not call initViews: the subclasses call it after setContentView. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResourceUtil.init(this);
    }

    protected void initViews() {
        View.OnClickListener finish = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        if (backButton != null) backButton.setOnClickListener(finish);
        if (closeButton != null) closeButton.setOnClickListener(finish);
        View title = findViewById(ResourceUtil.getResId("title", "id"));
        if (title instanceof TextView) ((TextView) title).setText(getTitle());
    }
}
