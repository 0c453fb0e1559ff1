/*
 * Hands an APK file to the system installer: the file path becomes a content URI through
 * FileProvider and is opened with a view intent from the shared context.
 */
package com.tallerel.sdk.base.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tallerel.sdk.common.core.AppContext;

import java.io.File;

public class ApkInstaller {

    private static final ApkInstaller instance = new ApkInstaller();

    public static ApkInstaller getInstance() {
        return instance;
    }

    public void install(String apkPath) {
        Context context = AppContext.getContext();
        // The authority must match a FileProvider declared as package name plus this suffix, and
        // the file must lie under a path that provider shares, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".xw.fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because AppContext holds an application context, not an Activity; the
        // read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
