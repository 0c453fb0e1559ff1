package com.tallerel.framework.download.core;

public interface IProgressListener {
    void onProgressChanged(DownloadFile downloadFile, int progress);

    void onError(DownloadFile downloadFile, int errorCode);
}
