/*
 * Collects a real name and ID number before an account exists, acting as a gate in front of
 * LoginActivity. Its behavior depends on the ID config held by SdkCore. If the config is missing
 * at start, a loading state is shown and the presenter fetches it, and onConfigLoaded or
 * onConfigLoadFailed ends the wait. refreshView then branches on the collect mode: 1 allows
 * skipping to login, 2 makes collection mandatory, and any other value forwards straight to login.
 * On a successful submit, the name and ID go to LoginActivity and LoginStateStore records the
 * submission. launchLogin chooses the login type extra.
 */
package com.tallerel.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.helper.LoadingHelper;
import com.tallerel.sdk.internal.util.LoginStateStore;
import com.tallerel.sdk.internal.util.SdkResources.DrawableRes;
import com.tallerel.sdk.internal.util.SdkResources.IdRes;
import com.tallerel.sdk.internal.util.SdkResources.LayoutRes;
import com.tallerel.sdk.presenter.IdentityCollectBeforeRegisterPresenter;
import com.tallerel.sdk.common.base.BaseDialogActivity;
import com.tallerel.sdk.common.core.SdkCore;
import com.tallerel.sdk.common.core.SdkRouter;
import com.tallerel.sdk.common.entity.IdConfigInfo;

public class IdentityCollectBeforeRegisterActivity extends BaseDialogActivity<IdentityCollectBeforeRegisterPresenter>
        implements IdentityCollectBeforeRegisterPresenter.IdentityCollectBeforeRegisterView, View.OnClickListener {

    private View backgroundView;
    private View contentView;
    private ImageView closeButton;
    private TextView tipsView;
    private TextView noticeView;
    private EditText nameInput;
    private EditText idInput;
    private Button submitButton;
    private Button loginButton;
    private Button altLoginButton;
    /**
     * True only while the config fetch started in onCreate is pending. onKeyDown reads it to
     * decide how Back is reported.
     */
    private boolean isLoadingConfig;
    private LoadingHelper loadingDialog;

    private void refreshView() {
        IdConfigInfo config = SdkCore.getInstance().getIdConfigInfo();
        // Without a config nothing can be laid out, so the caller is told login failed and the
        // dialog closes.
        if (config == null) {
            SdkRouter.notifyLoginFailed("");
            finish();
            return;
        }
        if (SdkCore.getInstance().getTipsMode() == 1) {
            tipsView.setText(null);
        } else {
            tipsView.setText(config.getTips());
        }
        if (config.getNoticeSwitch() == 1 && !TextUtils.isEmpty(config.getNoticeHtml())) {
            noticeView.setText(Html.fromHtml(config.getNoticeHtml()));
            noticeView.setVisibility(View.VISIBLE);
        } else {
            noticeView.setVisibility(View.GONE);
        }
        int collectMode = config.getCollectMode();
        if (collectMode == 1) {
            backgroundView.setBackgroundResource(DrawableRes.bg_content);
            loadingDialog.hide();
            closeButton.setVisibility(View.VISIBLE);
            IdConfigInfo idConfigInfo = SdkCore.getInstance().getIdConfigInfo();
            // A zero alternate-login switch (or no config) shows the standard login button; any
            // other value shows the alternate one instead.
            int loginType = idConfigInfo != null ? idConfigInfo.getAltLoginSwitch() : 0;
            loginButton.setVisibility(loginType == 0 ? View.VISIBLE : View.GONE);
            altLoginButton.setVisibility(loginType == 0 ? View.GONE : View.VISIBLE);
        } else if (collectMode == 2) {
            // Mandatory collection: no way to skip
            backgroundView.setBackgroundResource(DrawableRes.bg_content);
            loadingDialog.hide();
            closeButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
            altLoginButton.setVisibility(View.GONE);
        } else {
            // For example, a collect mode of 0 skips collection entirely and opens the login
            // screen through launchLogin.
            Intent intent = new Intent(this, LoginActivity.class);
            launchLogin(intent);
            finish();
        }
    }

    @Override
    public void onSubmitSuccess(String name, String id) {
        // The submitted name and ID ride along as extras. launchLogin may add a login type but
        // leaves them in place.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idcard", id);
        // The submitted flag is set before LoginActivity starts, so it is already in place when
        // that screen opens.
        LoginStateStore.getInstance().setIdentitySubmitted(true);
        launchLogin(intent);
        ToastUtil.show("已成功提交实名认证信息");
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void showError(String message) {
        loadingDialog.hide();
        ToastUtil.show(message);
    }

    @Override
    public void onConfigLoadFailed(String msg) {
        // Ignores a late callback that arrives after the dialog has started closing, so the
        // failure is not reported twice.
        if (isFinishing()) {
            return;
        }
        isLoadingConfig = false;
        SdkRouter.notifyLoginFailed("");
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String name = nameInput.getText().toString();
            String idNo = idInput.getText().toString();
            // Only emptiness is checked before the presenter submits.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(idNo)) {
                ToastUtil.show("身份证号码不能为空");
                return;
            }
            mPresenter.submitIdentity(name, idNo);
        } else if (v == loginButton) {
            Intent intent = new Intent(this, LoginActivity.class);
            // These two buttons set an explicit login type and start LoginActivity directly,
            // bypassing launchLogin's choice.
            intent.putExtra("loginType", 9);
            startActivity(intent);
            finish();
        } else if (v == altLoginButton) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("loginType", 16);
            startActivity(intent);
            finish();
        } else if (v == closeButton) {
            // Closing does not cancel the flow; it moves on to login with the type chosen by
            // launchLogin.
            Intent intent = new Intent(this, LoginActivity.class);
            launchLogin(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backgroundView = findViewById(IdRes.layout_background);
        contentView = findViewById(IdRes.layout_content);
        closeButton = findViewById(IdRes.iv_close);

        tipsView = findViewById(IdRes.tv_tips);
        noticeView = findViewById(IdRes.tv_notice);
        nameInput = findViewById(IdRes.et_name);
        idInput = findViewById(IdRes.et_id_card);
        submitButton = findViewById(IdRes.btn_submit);
        loginButton = findViewById(IdRes.btn_login);
        altLoginButton = findViewById(IdRes.btn_alt_login);

        submitButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        altLoginButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        loadingDialog = new LoadingHelper(contentView);
        // No cached config means the dialog shows a loading background and waits for the presenter
        // before refreshView can run.
        if (SdkCore.getInstance().getIdConfigInfo() == null) {
            loadingDialog.showWithText("");
            backgroundView.setBackgroundResource(DrawableRes.bg_loading);
            isLoadingConfig = true;
            mPresenter.loadIdConfig();
        } else {
            refreshView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While loading or without a config, Back reports a login failure. In modes other than 2
        // it opens login. In each of those cases the default handling then runs; in mode 2 Back is
        // consumed and ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLoadingConfig) {
                SdkRouter.notifyLoginFailed("");
            } else {
                IdConfigInfo config = SdkCore.getInstance().getIdConfigInfo();
                if (config == null) {
                    SdkRouter.notifyLoginFailed("");
                } else if (config.getCollectMode() != 2) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    launchLogin(intent);
                } else {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigLoaded() {
        if (isFinishing()) {
            return;
        }
        isLoadingConfig = false;
        refreshView();
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, LayoutRes.activity_identity_collect_before_register, null);
    }

    @Override
    public IdentityCollectBeforeRegisterPresenter initPresenter() {
        return new IdentityCollectBeforeRegisterPresenter(this);
    }

    /**
     * A type extra is added only when the login mode is 0: 17 when there is no config or the
     * alternate switch is 0, otherwise 16. Other login modes leave the intent unchanged.
     */
    private void launchLogin(Intent intent) {
        if (SdkCore.getInstance().getLoginMode() == 0) {
            IdConfigInfo config = SdkCore.getInstance().getIdConfigInfo();
            if (config == null || config.getAltLoginSwitch() == 0) {
                intent.putExtra("loginType", 17);
            } else {
                intent.putExtra("loginType", 16);
            }
        }
        startActivity(intent);
    }
}
