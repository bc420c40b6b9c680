package com.lanlatro.epark.configure.controls;

/**
 * 页面跳转配置项处理，子类IntentControlsSub重写需要修改的方法
 */
public class IntentControls {
}
