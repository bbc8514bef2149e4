package com.bytedance.sdk.component.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the Pangle SDK's process utility: c(context) tells whether this is the app's main
 * process (the process named after the package; true when the name is unknown).
 */
public final class r {
    public static boolean c(Context context) {
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return name == null || name.equals(context.getPackageName());
    }
}
