/*
 * Forwards login outcomes to the single registered listener on the main thread, by posting through
 * a Handler on the main looper. With no listener set, post drops the notice instead of queuing it.
 */
package com.tallerel.sdk.common.core;

import android.os.Handler;
import android.os.Looper;

public class SdkRouter {

    public interface LoginListener {
        void onLoginSuccess(String userId, String token, String extra);

        void onLoginFailed(String msg);
    }

    private static LoginListener loginListener;

    public static void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public static void notifyLoginSuccess(final String userId, final String token, final String extra) {
        post(new Runnable() {
            @Override
            public void run() {
                // The field is read again when the task runs, so the listener current at that
                // moment receives the call.
                loginListener.onLoginSuccess(userId, token, extra);
            }
        });
    }

    public static void notifyLoginFailed(final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                loginListener.onLoginFailed(msg);
            }
        });
    }

    private static void post(Runnable task) {
        if (loginListener != null) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
