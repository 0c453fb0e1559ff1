/*
 * Changes a user's password with command 220, using the passed user's uid and token. On success it
 * writes the new password onto that same UserInfo object and returns the object through
 * onPasswordChanged.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.net.api.ApiClient;

public class ModifyAllotPwdPresenter extends BaseWorkerPresenter<ModifyAllotPwdPresenter.ModifyAllotPwdView> {

    public interface ModifyAllotPwdView {
        void onPasswordChanged(UserInfo user);

        void onModifyFailed(String msg);
    }

    public ModifyAllotPwdPresenter(ModifyAllotPwdView view) {
        super(view);
    }

    /**
     * No loading callback is sent first; the view hears back exactly once, through
     * onPasswordChanged or onModifyFailed.
     */
    public void modifyPassword(final UserInfo user, final String password) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(220, "uid", user.getUserId(),
                        "token", user.getToken(), "password", password);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            // The object is changed only after the server confirms, so a failed
                            // request leaves its password field untouched.
                            user.setPassword(password);
                            mView.onPasswordChanged(user);
                        } else {
                            mView.onModifyFailed(result.getMsg());
                        }
                    }
                });
            }
        });
    }
}
