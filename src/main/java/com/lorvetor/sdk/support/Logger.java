/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.lorvetor.sdk.support;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("lorvetor", msg);
    }
}
