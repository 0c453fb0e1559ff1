/*
 * Relays download callbacks to the listener registered in DownloadHelper, always on the service's
 * main looper. The listener stays registered through intermediate states and is removed once the
 * file finishes or fails, so later callbacks for that path find no listener.
 */
package com.tallerel.sdk.common.download;

import android.os.Handler;

import com.tallerel.framework.download.core.DownloadFile;
import com.tallerel.framework.download.core.IOperator;
import com.tallerel.framework.download.core.IProgressListener;

public class DownloadOperator implements IOperator {

    private final Handler mainHandler;

    public DownloadOperator(DownloadService service) {
        mainHandler = new Handler(service.getMainLooper());
    }

    @Override
    public void onStateChanged(final DownloadFile file) {
        // The state is read now, on the reporting thread, so a later change on the file does not
        // alter what this post delivers.
        final int state = file.getState();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // On STATE_FINISHED the listener is removed as it is fetched, freeing the map
                // entry; other states only look it up.
                IProgressListener listener = state == DownloadFile.STATE_FINISHED
                        ? DownloadHelper.removeListener(file.getPath()) : DownloadHelper.getListener(file.getPath());
                if (listener != null) {
                    listener.onProgressChanged(file, state);
                }
            }
        });
    }

    @Override
    public void onError(final DownloadFile file, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Removed on error as well, so the entry for this path does not outlive the failed
                // download.
                IProgressListener listener = DownloadHelper.removeListener(file.getPath());
                if (listener != null) {
                    listener.onError(file, errorCode);
                }
            }
        });
    }
}
