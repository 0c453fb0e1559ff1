/*
 * Eagerly created singleton. onIdentityVerified sets LoginStateStore's identity-submitted flag to
 * true, and nothing here ever sets it back.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.sdk.internal.util.LoginStateStore;

public class VerifyStateManager {

    private static final VerifyStateManager instance = new VerifyStateManager();

    public static VerifyStateManager getInstance() {
        return instance;
    }

    public void onIdentityVerified() {
        LoginStateStore.getInstance().setIdentitySubmitted(true);
    }
}
