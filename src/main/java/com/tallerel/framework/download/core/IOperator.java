/*
 * Receives every state change and error of BaseDownloadService downloads.
 */
package com.tallerel.framework.download.core;

public interface IOperator {

    void onStateChanged(DownloadFile file);

    void onError(DownloadFile file, int errorCode);
}
