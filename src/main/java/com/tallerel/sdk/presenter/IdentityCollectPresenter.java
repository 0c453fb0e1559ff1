/*
 * Sends a user's real name and ID number to the server with command 202 and fetches the stored
 * pair back with command 203. Each flow makes one ApiClient call inside runInBackground and hands
 * the result to the view through runOnUi. Both flows call showLoading first and end in exactly one
 * view callback: the success callback, or showError with the server's message.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.net.api.ApiClient;

public class IdentityCollectPresenter extends BaseWorkerPresenter<IdentityCollectPresenter.IdentityCollectView> {

    public interface IdentityCollectView {
        void showLoading();

        void showError(String message);

        void onVerifySuccess(String name, String idNumber);

        void onQueryResult(String name, String idNumber);
    }

    public IdentityCollectPresenter(IdentityCollectView view) {
        super(view);
    }

    /**
     * showLoading runs directly on the caller's thread, before the request is queued. On success
     * the view gets back the name and ID number that were sent, not values read from the response.
     */
    public void submitIdentity(final String userId, final String token, final String name, final String idNo) {
        mView.showLoading();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(202, "uid", userId, "token", token, "realName", name, "idNumber", idNo);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            mView.onVerifySuccess(name, idNo);
                        } else {
                            mView.showError(result.getMsg());
                        }
                    }
                });
            }
        });
    }

    public void queryIdentity(final String userId, final String token) {
        // posted: the screens ask before they build their loading helper
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mView.showLoading();
            }
        });
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(203, "uid", userId, "token", token);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            // optString gives an empty string for a missing key, so the view may
                            // receive "" rather than null for either field.
                            mView.onQueryResult(result.data.optString("realName"), result.data.optString("idNumber"));
                        } else {
                            mView.showError(result.getMsg());
                        }
                    }
                });
            }
        });
    }
}
