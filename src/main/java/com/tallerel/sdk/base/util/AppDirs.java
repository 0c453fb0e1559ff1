package com.tallerel.sdk.base.util;

import com.tallerel.sdk.common.core.AppContext;

public class AppDirs {

    private static final String filesDir = AppContext.getContext().getFilesDir().getAbsolutePath();
    public static String imageDir = filesDir + "/image/";
    public static String downloadDir = filesDir + "/download/";
    public static String logFilePath = filesDir + "/download.log";
}
