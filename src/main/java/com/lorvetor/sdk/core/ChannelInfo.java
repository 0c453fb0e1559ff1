/*
 * Holds the channel id in a public static field that any code can reassign; getChannelId reads it.
 */
package com.lorvetor.sdk.core;

/**
 * The game's distribution channel; the host sets it before XwSDK.init ("" = the default channel).
 */
public class ChannelInfo {
    public static String channelId = "";

    public static String getChannelId() {
        return channelId;
    }
}
