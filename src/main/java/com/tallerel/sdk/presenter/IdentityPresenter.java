/*
 * Submits a real name and ID number with command 205 from a background runnable and reports to
 * IdentityView from a UI runnable. On success it passes along the server's forceType and
 * offlineTip; on failure it passes the server's message.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.net.api.ApiClient;

public class IdentityPresenter extends BaseWorkerPresenter<IdentityPresenter.IdentityView> {

    public interface IdentityView {
        void onIdentitySubmitted(String name, String idNumber, int forceType, String offlineTip);

        void showLoading();

        void onSubmitFailed(String message);
    }

    public IdentityPresenter(IdentityView view) {
        super(view);
    }

    public void submitIdentity(final String uid, final String token, final String name, final String idNumber) {
        mView.showLoading();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(205, "uid", uid, "token", token, "realName", name, "idNumber", idNumber);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            // Missing keys arrive as forceType 0 and an empty offlineTip, the
                            // fallback values of optInt and optString.
                            mView.onIdentitySubmitted(name, idNumber, result.data.optInt("forceType"), result.data.optString("offlineTip"));
                        } else {
                            mView.onSubmitFailed(result.getMsg());
                        }
                    }
                });
            }
        });
    }
}
