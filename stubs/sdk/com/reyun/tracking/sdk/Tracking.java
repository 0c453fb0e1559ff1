package com.reyun.tracking.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ReYun ad-tracking SDK (not served by any registry): only the members ReyunManager calls.
 * It records what it is told in the public fields below and gives a device id only after init.
 */
public class Tracking {
    public static volatile String appKey;
    public static volatile String channelId;
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Tracking.channelId = channelId;
        Tracking.appKey = appKey;
    }

    public static String getDeviceId() {
        return appKey == null ? "" : "tracking-device-1";
    }

    public static void setRegisterWithAccountID(String accountId) {
        events.add("register " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        events.add("login " + accountId);
    }
}
