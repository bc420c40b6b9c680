/*
 * Stores the Application object in a static field during onCreate, so getInstance returns null if
 * it is called before that runs.
 */
package com.lanlatro.epark;

import android.app.Application;

/**
 * 应用入口，保存应用实例
 */
public class EparkApplication extends Application {
    private static EparkApplication instance;

    public static EparkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
