/*
 * Service base that downloads one URL to one path per start command. Subclasses supply timeouts,
 * an operator for states and errors and an optional log file. Each file is queued on one worker
 * thread, so downloads run one at a time in arrival order; download streams into path.tmp, then
 * replaces the target, reporting steps through changeState and failures through fail.
 */
package com.tallerel.framework.download;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.tallerel.framework.download.core.DownloadFile;
import com.tallerel.framework.download.core.IConfig;
import com.tallerel.framework.download.core.IOperator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseDownloadService extends Service {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PATH = "path";

    private IConfig config;
    private IOperator operator;
    private DownloadLog log;
    private ExecutorService worker;
    private Handler mainHandler;

    protected abstract String getLogFilePath();

    protected abstract IConfig createConfig();

    protected abstract boolean needSaveLog();

    protected abstract IOperator createOperator();

    @Override
    public void onCreate() {
        super.onCreate();
        config = createConfig();
        operator = createOperator();
        if (needSaveLog()) {
            log = new DownloadLog(getLogFilePath());
        }
        // shutdown in onDestroy lets queued downloads finish but accepts no new ones.
        worker = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final DownloadFile file = new DownloadFile(intent.getStringExtra(EXTRA_URL), intent.getStringExtra(EXTRA_PATH));
        // This first state change runs on the main thread; all later operator callbacks come from
        // the worker thread.
        changeState(file, DownloadFile.STATE_WAITING);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                download(file);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // stopSelf with this start id stops the service only if no later start has
                        // arrived, so queued downloads keep it alive.
                        stopSelf(startId);
                    }
                });
            }
        });
        // If the process is killed, the service is not restarted until a new start command.
        return START_NOT_STICKY;
    }

    private void download(DownloadFile file) {
        File target = new File(file.getPath());
        // Data goes to a .tmp sibling first, so an interrupted transfer never overwrites the
        // target.
        File temp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            changeState(file, DownloadFile.STATE_CONNECTING);
            connection = (HttpURLConnection) new URL(file.getUrl()).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            // A non-200 status reports ERROR_HTTP and leaves the state at STATE_CONNECTING, since
            // fail does not change it.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                fail(file, DownloadFile.ERROR_HTTP, "http " + connection.getResponseCode());
                return;
            }
            changeState(file, DownloadFile.STATE_DOWNLOADING);
            target.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            changeState(file, DownloadFile.STATE_SAVING);
            // Reads as (target exists and cannot be deleted) or rename fails: an existing target
            // is removed first, and if that fails the rename is not tried.
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                fail(file, DownloadFile.ERROR_IO, "cannot save " + target);
                return;
            }
            changeState(file, DownloadFile.STATE_FINISHED);
        } catch (IOException e) {
            // The partial temp file is removed before ERROR_IO is reported.
            temp.delete();
            fail(file, DownloadFile.ERROR_IO, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void changeState(DownloadFile file, int state) {
        file.setState(state);
        if (log != null) {
            log.write(file.getUrl() + " state " + state);
        }
        // State is set before the log line and callback, so the operator reads the new state.
        operator.onStateChanged(file);
    }

    private void fail(DownloadFile file, int errorCode, String reason) {
        if (log != null) {
            log.write(file.getUrl() + " error " + errorCode + " " + reason);
        }
        operator.onError(file, errorCode);
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
