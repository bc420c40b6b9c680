package com.lanlatro.epark.configure.controls;

/**
 * 子控制类,继承IntentControls类,重写需要修改的方法,若不重写父类则同时拥有父类方法在这里进行控制
 */
public final class IntentControlsSub extends IntentControls {
}
