package com.tallerel.sdk.base.install;

/** Installs a downloaded plugin apk; written with the plugin download (wechat plugin work). */
public class ApkInstaller {

    private static final ApkInstaller instance = new ApkInstaller();

    public static ApkInstaller getInstance() {
        return instance;
    }

    public void install(String apkPath) {
    }
}
