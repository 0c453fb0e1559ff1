/*
 * Listener for a file's state changes, with the state passed separately, and errors.
 */
package com.tallerel.framework.download.core;

public interface IProgressListener {

    void onProgressChanged(DownloadFile file, int state);

    void onError(DownloadFile file, int errorCode);
}
