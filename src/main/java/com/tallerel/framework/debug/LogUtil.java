/*
 * Debug logging; the one-argument form uses a fixed tag, and a null message is logged as the text
 * null.
 */
package com.tallerel.framework.debug;

import android.util.Log;

public class LogUtil {

    public static void d(String msg) {
        d("tallerel", msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
