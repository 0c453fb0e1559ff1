/*
 * Singleton whose methods each read or write one key in the same private preferences file; nothing
 * is cached in this object.
 */
package com.lorvetor.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvetor.sdk.core.SdkContext;

/**
 * The SDK's settings, kept in SharedPreferences of SdkContext's context.
 */
public class SdkPreferences {
    private static final SdkPreferences INSTANCE = new SdkPreferences();

    public static SdkPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Resolved on every call from SdkContext, so SdkContext.setContext must have run first or
        // this throws.
        return SdkContext.getContext().getSharedPreferences("lorvetor_sdk", Context.MODE_PRIVATE);
    }

    public String getReyunAppId() {
        return prefs().getString("reyun_app_id", "");
    }

    public void setReyunAppId(String appId) {
        // apply updates memory at once and writes to disk in the background, so a following getter
        // already sees the new value.
        prefs().edit().putString("reyun_app_id", appId).apply();
    }

    public String getReyunAdAppKey() {
        return prefs().getString("reyun_ad_app_key", "");
    }

    public void setReyunAdAppKey(String adAppKey) {
        prefs().edit().putString("reyun_ad_app_key", adAppKey).apply();
    }

    public boolean isAgreePrivacy() {
        // Consent is false until set; the two key getters return an empty string until set.
        return prefs().getBoolean("agree_privacy", false);
    }

    public void setAgreePrivacy(boolean agree) {
        prefs().edit().putBoolean("agree_privacy", agree).apply();
    }

    public boolean isDeviceIdEnabled() {
        return prefs().getBoolean("device_id_enabled", true);
    }
}
