/*
 * Fills in what the base download service asks for: the log path from AppDirs, a DownloadConfig
 * and a DownloadOperator, each bound to this service. needSaveLog always returns false, so log
 * saving is switched off for this service even though a path is supplied.
 */
package com.tallerel.sdk.common.download;

import com.tallerel.framework.download.BaseDownloadService;
import com.tallerel.framework.download.DownloadConfig;
import com.tallerel.framework.download.core.IConfig;
import com.tallerel.framework.download.core.IOperator;
import com.tallerel.sdk.base.util.AppDirs;

public class DownloadService extends BaseDownloadService {

    @Override
    protected String getLogFilePath() {
        return AppDirs.logFilePath;
    }

    @Override
    protected IConfig createConfig() {
        return new DownloadConfig(this);
    }

    @Override
    protected boolean needSaveLog() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected IOperator createOperator() {
        return new DownloadOperator(this);
    }
}
