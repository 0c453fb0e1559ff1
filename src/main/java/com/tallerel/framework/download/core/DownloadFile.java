/*
 * One download: fixed url and path and a state that BaseDownloadService moves from STATE_WAITING
 * towards STATE_FINISHED in numeric order, 0 before the first change. Error codes are a separate
 * series passed to IOperator.onError; ERROR_HTTP shares the value 1 with STATE_WAITING.
 */
package com.tallerel.framework.download.core;

public class DownloadFile {

    public static final int STATE_WAITING = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_SAVING = 4;
    public static final int STATE_FINISHED = 5;

    public static final int ERROR_HTTP = 1;
    public static final int ERROR_IO = 2;

    private final String url;
    private final String path;
    private int state;

    public DownloadFile(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
