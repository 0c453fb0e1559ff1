/*
 * Presenter base with its own worker thread: background messages and tasks run on that thread
 * through handleBackgroundMessage, UI ones on the main looper through handleUiMessage. Subclasses
 * override the two handlers; onDestroy stops the worker.
 */
package com.tallerel.framework.base;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class BaseWorkerPresenter<V> {

    protected V mView;
    private final HandlerThread worker;
    private final Handler backgroundHandler;
    private final Handler uiHandler;

    public BaseWorkerPresenter(V view) {
        mView = view;
        // One thread per presenter, named after the subclass; the handler needs its looper, which
        // exists only after start.
        worker = new HandlerThread(getClass().getSimpleName());
        worker.start();
        backgroundHandler = new Handler(worker.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleBackgroundMessage(msg);
            }
        };
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleUiMessage(msg);
            }
        };
    }

    public static void destroy(Object presenter) {
        // Takes any object so generic views can pass their presenter; null or another type does
        // nothing.
        if (presenter instanceof BaseWorkerPresenter) {
            ((BaseWorkerPresenter<?>) presenter).onDestroy();
        }
    }

    public void sendEmptyBackgroundMessageDelayed(int what, long delayMs) {
        backgroundHandler.sendEmptyMessageDelayed(what, delayMs);
    }

    public void handleBackgroundMessage(Message msg) {
    }

    public void sendEmptyUiMessage(int what) {
        uiHandler.sendEmptyMessage(what);
    }

    public Message obtainUiMessage() {
        return uiHandler.obtainMessage();
    }

    public void handleUiMessage(Message msg) {
    }

    public void runInBackground(Runnable task) {
        backgroundHandler.post(task);
    }

    public void runOnUi(Runnable task) {
        uiHandler.post(task);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
        // quit drops pending background messages and later background posts do not run; messages
        // already queued on uiHandler are still delivered.
        worker.quit();
    }
}
