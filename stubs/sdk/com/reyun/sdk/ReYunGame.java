package com.reyun.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ReYun game-tracking SDK (not served by any registry): only the members ReyunManager calls.
 * It records what it is told in the public fields below and gives a device id only after init.
 */
public class ReYunGame {
    public enum Gender { M, F }

    public static volatile String appKey;
    public static volatile String channelId;
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        ReYunGame.channelId = channelId;
        ReYunGame.appKey = appKey;
    }

    public static String getDeviceId() {
        return appKey == null ? "" : "reyun-device-1";
    }

    public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender, String age,
                                                String serverId, String role) {
        events.add("register " + Arrays.asList(accountId, accountType, gender, age, serverId, role));
    }

    public static void setLoginWithAccountID(String accountId, int loginType, String accountType, String serverId,
                                             Gender gender, String role) {
        events.add("login " + Arrays.asList(accountId, loginType, accountType, serverId, gender, role));
    }

    public static void setPaymentStart(String transactionId, String paymentType, String currencyType, float currencyAmount,
                                       float virtualCurrencyAmount, String iapType, int orderId) {
        events.add("payment " + Arrays.asList(transactionId, paymentType, currencyType, currencyAmount,
                virtualCurrencyAmount, iapType, orderId));
    }
}
