/*
 * Wraps an AlertDialog that shows a string list under a custom title which starts hidden; the
 * index of a tapped row goes to the listener, and then the framework dismisses the dialog. The
 * title row appears only after setTitle gets non-empty text.
 */
package com.lanlatro.epark.publics.helper.mvp.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 列表对话框：点击一项时通知监听并关闭
 */
public class ListDialog {
    private final AlertDialog dialog;
    /** 自定义标题，显示后也能修改 */
    private final TextView titleView;
    private ListDialogItemClickListener listener;

    public interface ListDialogItemClickListener {
        void onItemClick(int position);
    }

    public ListDialog(Activity activity, List<String> items) {
        titleView = new TextView(activity);
        // 16dp converted to pixels, e.g. density 2.0 gives 32 px; bottom padding stays 0 so the
        // title sits close to the rows.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setTextSize(16);
        titleView.setVisibility(View.GONE);
        dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(titleView)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // the framework dismisses the dialog after this
                        if (listener != null) listener.onItemClick(which);
                    }
                })
                .create();
    }

    /**
     * The listener is read only when a row is tapped, so it can be set or replaced after
     * construction or while the dialog is showing.
     */
    public void setOnItemClickListener(ListDialogItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // Null or empty text hides the title row again.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
