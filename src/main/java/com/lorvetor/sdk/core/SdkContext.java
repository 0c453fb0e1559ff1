/*
 * Keeps one process-wide context, preferring the application context so a passed Activity is not
 * retained; it is null until set.
 */
package com.lorvetor.sdk.core;

import android.content.Context;

public class SdkContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        SdkContext.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
