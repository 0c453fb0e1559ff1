/*
 * Derives the image and download directories and the log file path under the app's internal files
 * directory; the fields stay null until init runs, which AppContext.setContext does.
 */
package com.tallerel.sdk.base.util;

import android.content.Context;

public class AppDirs {

    public static String imageDir;
    public static String downloadDir;
    public static String logFilePath;

    public static void init(Context context) {
        String filesDir = context.getFilesDir().getAbsolutePath();
        imageDir = filesDir + "/image/";
        downloadDir = filesDir + "/download/";
        logFilePath = filesDir + "/download.log";
    }
}
