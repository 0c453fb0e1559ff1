/*
 * Fixed timeouts in milliseconds, 15 s to connect and 30 s per read; the constructor ignores its
 * context.
 */
package com.tallerel.framework.download;

import android.content.Context;

import com.tallerel.framework.download.core.IConfig;

public class DownloadConfig implements IConfig {

    public DownloadConfig(Context context) {
    }

    @Override
    public int getConnectTimeout() {
        return 15000;
    }

    @Override
    public int getReadTimeout() {
        return 30000;
    }
}
