/*
 * Starts DownloadService for a URL and target path and keeps the caller's progress listener in a
 * static map keyed by that path, where DownloadOperator finds it as callbacks arrive.
 */
package com.tallerel.sdk.common.download;

import android.content.Context;
import android.content.Intent;

import com.tallerel.framework.download.BaseDownloadService;
import com.tallerel.framework.download.core.IProgressListener;
import com.tallerel.sdk.common.core.AppContext;

import java.util.HashMap;
import java.util.Map;

public class DownloadHelper {

    private static final Map<String, IProgressListener> listeners = new HashMap<>();

    public static void download(String url, String filePath, IProgressListener listener) {
        // A second download to the same path replaces the earlier listener, so only the latest
        // caller hears about that file.
        listeners.put(filePath, listener);
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(BaseDownloadService.EXTRA_URL, url);
        intent.putExtra(BaseDownloadService.EXTRA_PATH, filePath);
        // The URL and path travel as intent extras under the keys BaseDownloadService defines.
        context.startService(intent);
    }

    static IProgressListener getListener(String filePath) {
        return listeners.get(filePath);
    }

    static IProgressListener removeListener(String filePath) {
        return listeners.remove(filePath);
    }
}
