/*
 * Logs in with command 201, sending the username, password, login type, name and ID card fields.
 * On success it builds a UserInfo from the response's "user" object. It passes that UserInfo to
 * LoginView together with the extra text, the two real-name flags and the identity tips from the
 * same response.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.net.api.ApiClient;

public class LoginPresenter extends BaseWorkerPresenter<LoginPresenter.LoginView> {

    public interface LoginView {
        void showLoading();

        void onLoginSuccess(UserInfo user, String extra, boolean realNameRequired, boolean forceRealName, String identityTips);

        void onLoginFailed(String message);
    }

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(final String username, final String password, final int loginType, final String name, final String idcard) {
        mView.showLoading();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(201, "username", username, "password", password,
                        "loginType", loginType, "name", name, "idcard", idcard);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            // realNameRequired is read as an integer and counts only when it
                            // equals 1, so 2 is false. forceRealName is read as a JSON boolean. A
                            // missing key makes either one false.
                            mView.onLoginSuccess(new UserInfo(result.data.optJSONObject("user")), result.data.optString("extra"),
                                    result.data.optInt("realNameRequired") == 1, result.data.optBoolean("forceRealName"),
                                    result.data.optString("identityTips"));
                        } else {
                            mView.onLoginFailed(result.getMsg());
                        }
                    }
                });
            }
        });
    }
}
