package com.lorvetor.sdk.api;

import android.content.Context;

import com.lorvetor.sdk.core.SdkContext;
import com.lorvetor.sdk.storage.SdkPreferences;
import com.lorvetor.sdk.support.ReyunManager;

/**
 * The game's entry to the SDK.
 */
public class XwSDK {

    public static void init(Context context) {
        SdkContext.setContext(context);
        ReyunManager.init(SdkContext.getContext());
    }

    public static boolean isAgreePrivacy() {
        return SdkPreferences.getInstance().isAgreePrivacy();
    }

    public static void setAgreePrivacy(boolean agree) {
        SdkPreferences.getInstance().setAgreePrivacy(agree);
    }
}
