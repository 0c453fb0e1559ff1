/*
 * Collects a real name and ID number for an existing account and sends them through
 * IdentityCollectPresenter. onCreate reads the user, a force flag, tips text and a notify-login
 * flag from the intent, and closes at once if there is no user. When "needquery" is 1, it first
 * asks the presenter for any identity already on record. The presenter answers through
 * onQueryResult, which fills and locks the form, or through onVerifySuccess, which stores the
 * verified user, broadcasts the change and closes. The static isShowing flag is set in onCreate
 * and cleared in finish, so other code can tell whether this dialog is open.
 */
package com.tallerel.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallerel.framework.utils.BroadcastUtil;
import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.helper.LoadingHelper;
import com.tallerel.sdk.support.util.DensityUtils;
import com.tallerel.sdk.internal.util.SdkResources.IdRes;
import com.tallerel.sdk.internal.util.SdkResources.LayoutRes;
import com.tallerel.sdk.presenter.IdentityCollectPresenter;
import com.tallerel.sdk.presenter.VerifyStateManager;
import com.tallerel.sdk.common.base.BaseDialogActivity;
import com.tallerel.sdk.common.core.SdkCore;
import com.tallerel.sdk.common.core.SdkRouter;
import com.tallerel.sdk.common.entity.IdConfigInfo;
import com.tallerel.sdk.common.user.RealNameUserStore;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;

public class IdentityCollectActivity extends BaseDialogActivity<IdentityCollectPresenter> implements IdentityCollectPresenter.IdentityCollectView, View.OnClickListener {

    public static boolean isShowing;
    private boolean forceCollect;
    private String identityTips;
    private UserInfo userInfo;
    /**
     * When true, a successful verification also reports the current user's login to SdkRouter.
     */
    private boolean notifyCpLoginSuccess;

    private View rootView;
    private EditText idInput;
    private EditText nameInput;
    private Button cancelButton;
    private Button submitButton;
    private TextView tipsView;
    private TextView infoView;
    private ImageView closeButton;
    private LoadingHelper loadingDialog;

    /**
     * Applies only in portrait (width less than height), where the dialog height is fixed at 335
     * dp converted to pixels. Landscape keeps the default size.
     */
    private void adjustWindowSize() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (metrics.widthPixels < metrics.heightPixels) {
            params.height = DensityUtils.dp2px(335f);
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void onVerifySuccess(String name, String idNumber) {
        // Marks the user verified and records the name and number. The user is then saved to
        // whichever store its kind belongs to, which is the store
        // GetAllotAccountSuccessActivity.onResume reads back.
        userInfo.setRealNameState(1);
        userInfo.setRealName(name);
        userInfo.setIdNumber(idNumber);
        if (userInfo.isRealNameUser()) {
            RealNameUserStore.saveUser(userInfo);
        } else {
            UserManager.saveUser(userInfo);
        }
        ToastUtil.show("");
        // The USER_INFO_CHANGED broadcast tells listeners that the stored user has changed.
        BroadcastUtil.sendBroadcast(new Intent("com.tallerel.sdk.USER_INFO_CHANGED"));
        VerifyStateManager.getInstance().onIdentityVerified();
        // Login success is reported only when the caller asked for it and a current user exists;
        // it uses the login id, login token and extra data from UserManager.
        if (notifyCpLoginSuccess) {
            UserInfo currentUser = UserManager.getCurrentUser();
            if (currentUser != null) {
                SdkRouter.notifyLoginSuccess(currentUser.getLoginUserId(), currentUser.getLoginToken(), UserManager.getLoginExtra());
            }
        }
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

    /**
     * Clearing isShowing here covers every way out: cancel, close, early data errors and success.
     */
    @Override
    public void finish() {
        super.finish();
        isShowing = false;
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String name = nameInput.getText().toString();
            String idNo = idInput.getText().toString();
            // Only emptiness is checked here; name and number go to the presenter unvalidated,
            // together with the user's id and token.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("姓名不能为空。");
                return;
            }
            if (TextUtils.isEmpty(idNo)) {
                ToastUtil.show("身份证号码不能为空。");
                return;
            }
            String userId = userInfo.getUserId();
            String userToken = userInfo.getToken();
            mPresenter.submitIdentity(userId, userToken, name, idNo);
        } else if (v == cancelButton || v == closeButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustWindowSize();
        isShowing = true;
        userInfo = getIntent().getParcelableExtra("curr_userinfo");
        if (userInfo == null) {
            ToastUtil.show("数据错误，没有用户数据。");
            finish();
            return;
        }
        forceCollect = getIntent().getBooleanExtra("force_collect", false);
        identityTips = getIntent().getStringExtra("identity_tips");
        notifyCpLoginSuccess = getIntent().getBooleanExtra("notify_cp_login_success", false);

        tipsView = findViewById(IdRes.tv_tips);
        infoView = findViewById(IdRes.tv_notice);
        nameInput = findViewById(IdRes.et_name);
        idInput = findViewById(IdRes.et_id_card);
        submitButton = findViewById(IdRes.btn_submit);
        cancelButton = findViewById(IdRes.btn_cancel);
        closeButton = findViewById(IdRes.iv_close);

        // A forced collection hides the close button, and onKeyDown also swallows Back, so
        // submitting is the only way out apart from the cancel button.
        closeButton.setVisibility(forceCollect ? View.GONE : View.VISIBLE);

        // Tips mode 1 blanks the tips line; any other mode shows the text passed in the intent.
        if (SdkCore.getInstance().getTipsMode() == 1) {
            tipsView.setText(null);
        } else {
            tipsView.setText(identityTips);
        }
        IdConfigInfo config = SdkCore.getInstance().getIdConfigInfo();
        // The HTML notice appears only when the config exists, its notice switch is 1 and the HTML
        // is non-empty.
        if (config != null && config.getNoticeSwitch() == 1 && !TextUtils.isEmpty(config.getNoticeHtml())) {
            infoView.setText(Html.fromHtml(config.getNoticeHtml()));
            infoView.setVisibility(View.VISIBLE);
        } else {
            infoView.setVisibility(View.GONE);
        }
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The default of -1 means that without the extra no query is made.
        int needQuery = getIntent().getIntExtra("needquery", -1);
        if (needQuery == 1) {
            mPresenter.queryIdentity(userInfo.getUserId(), userInfo.getToken());
        }
        loadingDialog = new LoadingHelper(rootView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && forceCollect) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected View createContentView() {
        rootView = View.inflate(this, LayoutRes.activity_identity_collect, null);
        return rootView;
    }

    @Override
    public IdentityCollectPresenter initPresenter() {
        return new IdentityCollectPresenter(this);
    }

    /**
     * Only the verified state is persisted on the user. The returned name and number are shown in
     * fields that are then locked, and submit is disabled so the identity cannot be sent again.
     */
    @Override
    public void onQueryResult(String name, String idNumber) {
        userInfo.setRealNameState(1);
        if (userInfo.isRealNameUser()) {
            RealNameUserStore.saveUser(userInfo);
        } else {
            UserManager.saveUser(userInfo);
        }
        loadingDialog.hide();
        nameInput.setText(name);
        idInput.setText(idNumber);
        nameInput.setEnabled(false);
        idInput.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setText("");
    }
}
