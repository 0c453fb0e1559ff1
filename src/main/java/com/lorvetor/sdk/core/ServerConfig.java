package com.lorvetor.sdk.core;

/**
 * Where the SDK's server is. The host (or a test) points these at its server before XwSDK.init.
 */
public class ServerConfig {
    /** Every command is posted here. */
    public static String apiUrl = "http://127.0.0.1/api";
    /** Base address of the SDK's web pages (rules, records, lists). */
    public static String webUrl = "http://127.0.0.1/web/";
}
