/*
 * Login dialog screen: the button reads the typed account and password, refuses empty ones with a
 * toast, and passes them to LoginPresenter along with the intent's loginType, name and idcard
 * extras. The presenter reports back through LoginView. On success the user is stored, and then
 * either the identity collection screen opens or the login is reported through SdkRouter; the
 * screen closes either way. On failure the loading view is hidden and the message shown.
 */
package com.tallerel.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.common.base.BaseDialogActivity;
import com.tallerel.sdk.common.core.SdkRouter;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.internal.util.LoginStateStore;
import com.tallerel.sdk.internal.util.SdkResources.IdRes;
import com.tallerel.sdk.internal.util.SdkResources.LayoutRes;
import com.tallerel.sdk.presenter.LoginPresenter;
import com.tallerel.sdk.support.helper.LoadingHelper;

public class LoginActivity extends BaseDialogActivity<LoginPresenter> implements LoginPresenter.LoginView, View.OnClickListener {

    private View rootView;
    private EditText usernameInput;
    private EditText passwordInput;
    private Button loginButton;
    private LoadingHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        usernameInput = findViewById(IdRes.et_username);
        passwordInput = findViewById(IdRes.et_pwd);
        loginButton = findViewById(IdRes.btn_login);
        loginButton.setOnClickListener(this);
        // rootView is assigned only in createContentView, so the helper must be built after that
        // has run or it receives null.
        loadingHelper = new LoadingHelper(rootView);
    }

    @Override
    public void onClick(View v) {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Only emptiness is checked and nothing is trimmed, so a username made of spaces passes
        // and is sent as typed.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入账号和密码");
            return;
        }
        Intent intent = getIntent();
        // Absent extras give loginType 0 and null for name and idcard.
        mPresenter.login(username, password, intent.getIntExtra("loginType", 0), intent.getStringExtra("name"), intent.getStringExtra("idcard"));
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void onLoginSuccess(UserInfo user, String extra, boolean realNameRequired, boolean forceRealName, String identityTips) {
        // The current user is set before either branch, so both the identity screen and the direct
        // notice come after it is stored.
        UserManager.setCurrentUser(user, extra);
        // The identity-submitted flag holds for the one login after the submit.
        boolean identitySubmitted = LoginStateStore.getInstance().isIdentitySubmitted();
        // Cleared even when no identity is required, so the flag never carries into a later login.
        LoginStateStore.getInstance().setIdentitySubmitted(false);
        // Example: realNameRequired true with the flag false opens the identity screen;
        // realNameRequired true right after a submit skips it and reports the login directly.
        if (realNameRequired && !identitySubmitted) {
            Intent intent = new Intent(this, IdentityCollectActivity.class);
            intent.putExtra("curr_userinfo", user);
            intent.putExtra("force_collect", forceRealName);
            intent.putExtra("identity_tips", identityTips);
            // This branch does not call SdkRouter.notifyLoginSuccess; it sets this extra to true
            // for the opened screen instead.
            intent.putExtra("notify_cp_login_success", true);
            startActivity(intent);
        } else {
            SdkRouter.notifyLoginSuccess(user.getLoginUserId(), user.getLoginToken(), extra);
        }
        // Both branches close this dialog, so backing out of the identity screen does not return
        // to the login form.
        finish();
    }

    @Override
    public void onLoginFailed(String message) {
        // Hides what showLoading put up, so the form can be used again for a retry.
        loadingHelper.hide();
        ToastUtil.show(message);
    }

    @Override
    protected View createContentView() {
        rootView = View.inflate(this, LayoutRes.activity_login, null);
        return rootView;
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }
}
