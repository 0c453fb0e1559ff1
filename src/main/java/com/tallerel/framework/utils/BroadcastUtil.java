/*
 * Broadcasts through AppContext's stored context, so XwSDK.init or AppContext.setContext must have
 * run first.
 */
package com.tallerel.framework.utils;

import android.content.Intent;

import com.tallerel.sdk.common.core.AppContext;

public class BroadcastUtil {

    public static void sendBroadcast(Intent intent) {
        AppContext.getContext().sendBroadcast(intent);
    }
}
