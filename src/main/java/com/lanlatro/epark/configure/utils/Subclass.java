/*
 * Maps base classes to the Sub classes that override them and builds an instance of the mapped
 * class by reflection. The map is filled once in the static block and only read after that.
 * Callers such as MainActivity pass the base class and get back a Sub instance typed as the base.
 */
package com.lanlatro.epark.configure.utils;

import com.lanlatro.epark.configure.controls.FlagControls;
import com.lanlatro.epark.configure.controls.FlagControlsSub;
import com.lanlatro.epark.configure.controls.IntentControls;
import com.lanlatro.epark.configure.controls.IntentControlsSub;
import com.lanlatro.epark.main.ui.fragment.HomeFragmentSub;
import com.lanlatro.epark.main.ui.fragment.MineFragmentSub;
import com.lanlatro.epark.trinity.main.ui.fragment.HomeFragment;
import com.lanlatro.epark.trinity.main.ui.fragment.MineFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 本版本的子类登记：基类 -> 重写它的*Sub类
 */
public class Subclass {
    private static final Map<Class<?>, Class<?>> REGISTRY = new HashMap<>();

    static {
        REGISTRY.put(FlagControls.class, FlagControlsSub.class);
        REGISTRY.put(IntentControls.class, IntentControlsSub.class);
        REGISTRY.put(HomeFragment.class, HomeFragmentSub.class);
        REGISTRY.put(MineFragment.class, MineFragmentSub.class);
    }

    /** 登记的子类的实例；未登记返回null */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> base) {
        Class<?> sub = REGISTRY.get(base);
        // A base with no entry gives null, so any caller that uses the result straight away needs
        // its base listed in the static block.
        if (sub == null) return null;
        try {
            // newInstance needs an accessible no-argument constructor on the Sub class. Any
            // failure is rethrown unchecked with the class name.
            return (T) sub.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + sub.getName(), e);
        }
    }
}
