/*
 * A centered TextView for empty lists that shows a default message when the layout gives none.
 */
package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 列表无数据时显示的提示
 */
public class ListNoDataView extends TextView {
    public ListNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Only empty text from the layout is replaced, so a layout's own text wins.
        if (getText().length() == 0) setText("暂无数据");
    }

    public void setContent(String content) {
        setText(content);
    }
}
