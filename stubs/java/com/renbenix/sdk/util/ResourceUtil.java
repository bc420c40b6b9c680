// Stand-in for the payment SDK's resource lookup: finds its layouts and ids by name in the app's package.
package com.renbenix.sdk.util;

import android.content.Context;

public class ResourceUtil {
    private static Context context;

    /** RenbenixBaseActivity.onCreate calls this before any look-up. */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static int getResId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
