/*
 * Message callbacks every MVP view implements; BasisActivity and BasisFragment show both as
 * toasts.
 */
package com.lanlatro.epark.publics.contract;

/**
 * MVP的视图基类
 */
public interface BaseView {
    void showToast(String msg);

    void showErrorMessage(String msg);
}
