/*
 * Keeps one flag in its own private preferences file recording whether identity information was
 * submitted; it reads false until set.
 */
package com.tallerel.sdk.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallerel.sdk.common.core.AppContext;

public class LoginStateStore {

    private static final LoginStateStore instance = new LoginStateStore();

    public static LoginStateStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("tallerel_login_state", Context.MODE_PRIVATE);
    }

    public boolean isIdentitySubmitted() {
        return prefs().getBoolean("identity_submitted", false);
    }

    /**
     * apply writes to disk in the background, but the next isIdentitySubmitted call already sees
     * the new value.
     */
    public void setIdentitySubmitted(boolean submitted) {
        prefs().edit().putBoolean("identity_submitted", submitted).apply();
    }
}
