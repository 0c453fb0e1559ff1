/*
 * Process-wide holder of the Context that SDK code uses when it has none of its own; setContext
 * must run first, since it also fills AppDirs and starts ActivityUtils tracking when given an
 * Application.
 */
package com.tallerel.sdk.common.core;

import android.app.Application;
import android.content.Context;

import com.tallerel.sdk.base.util.AppDirs;
import com.tallerel.sdk.support.util.ActivityUtils;

public class AppContext {

    private static Context context;
    private static int currentPayType;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        // Prefers the application context, so a passed Activity is not kept alive by this static
        // field.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        AppDirs.init(context);
        if (context instanceof Application) {
            ActivityUtils.track((Application) context);
        }
    }

    public static void setCurrentPayType(int payType) {
        currentPayType = payType;
    }

    public static long getTimestamp() {
        // Whole seconds, truncated by integer division; e.g. 12,999 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }
}
