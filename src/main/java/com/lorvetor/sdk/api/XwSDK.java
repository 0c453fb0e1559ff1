/*
 * Starts the SDK and exposes the stored privacy-consent flag. init stores the context for both
 * SdkContext and AppContext, passes the stored one to ReyunManager.init, then runs SdkCore's
 * loadConfig on a new thread so init returns without waiting; the privacy methods read
 * SdkPreferences and so need init first.
 */
package com.lorvetor.sdk.api;

import android.content.Context;

import com.lorvetor.sdk.core.SdkContext;
import com.lorvetor.sdk.storage.SdkPreferences;
import com.lorvetor.sdk.support.ReyunManager;
import com.tallerel.sdk.common.core.AppContext;
import com.tallerel.sdk.common.core.SdkCore;

/**
 * The game's entry to the SDK.
 */
public class XwSDK {

    public static void init(Context context) {
        SdkContext.setContext(context);
        AppContext.setContext(context);
        ReyunManager.init(SdkContext.getContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                SdkCore.getInstance().loadConfig();
            }
        }).start();
    }

    public static boolean isAgreePrivacy() {
        return SdkPreferences.getInstance().isAgreePrivacy();
    }

    public static void setAgreePrivacy(boolean agree) {
        SdkPreferences.getInstance().setAgreePrivacy(agree);
    }
}
