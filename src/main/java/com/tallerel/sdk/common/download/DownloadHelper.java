package com.tallerel.sdk.common.download;

import com.tallerel.framework.download.core.IProgressListener;

/** Background download; written with DownloadService (download work). Until then every download fails. */
public class DownloadHelper {

    public static void download(String url, String filePath, IProgressListener listener) {
        listener.onError(null, -1);
    }
}
