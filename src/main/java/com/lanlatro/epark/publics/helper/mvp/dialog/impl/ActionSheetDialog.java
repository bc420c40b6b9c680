/*
 * Same row list, title and click behaviour as ListDialog, under its own type for action choices;
 * it adds nothing.
 */
package com.lanlatro.epark.publics.helper.mvp.dialog.impl;

import android.app.Activity;

import com.lanlatro.epark.publics.helper.mvp.dialog.ListDialog;

import java.util.List;

/**
 * 操作选项列表（如"删除"、"取消"）
 */
public class ActionSheetDialog extends ListDialog {

    public ActionSheetDialog(Activity activity, List<String> items) {
        super(activity, items);
    }
}
