/*
 * Shows a dialog-style screen that collects a real name and ID number for the current user, with
 * its dismiss options set by the integer fcm type passed in the intent. onCreate reads the type
 * and an HTML tip from the extras, binds the views and hides the close or logout button. The
 * confirm click checks both fields and hands them, with the user's id and token, to
 * IdentityPresenter. The presenter answers through showLoading, onSubmitFailed or
 * onIdentitySubmitted; the last stores the verified details, broadcasts a user-change intent and
 * may open OfflineForceActivity before closing. The static isAlive flag is true from onCreate
 * until finish.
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

import com.tallerel.framework.utils.BroadcastUtil;
import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.helper.LoadingHelper;
import com.tallerel.sdk.support.util.RedPacketDialog.IdRes;
import com.tallerel.sdk.support.util.RedPacketDialog.LayoutRes;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.presenter.IdentityPresenter;
import com.tallerel.sdk.common.base.BaseDialogActivity;
import com.tallerel.sdk.common.core.SdkCore;
import com.tallerel.sdk.common.entity.IdConfigInfo;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.RealNameUserStore;
import com.tallerel.sdk.common.user.UserManager;

/**
 * Online-control identity compliance screen.
 */
public class OnlineControlIdentityActivity extends BaseDialogActivity<IdentityPresenter>
        implements IdentityPresenter.IdentityView, View.OnClickListener {

    /**
     * Dismiss mode from the key_fcm_type extra. A value of 0, which is also the value when the
     * extra is missing, closes the screen at once. A value of 1 allows back and close but hides
     * logout, and 2 hides close and blocks back. Any other value blocks back and keeps both
     * buttons.
     */
    private int fcmType;
    private String fcmTip;
    private UserInfo userInfo;
    private View contentView;
    private LoadingHelper loadingView;

    private EditText nameEdit;
    private EditText idNumberEdit;
    private ImageView closeButton;
    private TextView fcmTipText;
    private TextView idConfigTipText;
    private Button confirmButton;
    private Button logoutButton;

    /**
     * Readable without an instance. It is set in onCreate and cleared in finish, including the
     * early finish when fcmType is 0 or no user is logged in.
     */
    public static boolean isAlive = false;

    private boolean isBackAllowed() {
        return fcmType == 1;
    }

    @Override
    public void onIdentitySubmitted(String name, String idNumber, int forceType, String offlineTip) {
        // Both branches below persist the same updated object; the store is chosen by
        // isRealNameUser().
        userInfo.setRealNameState(1);
        userInfo.setRealName(name);
        userInfo.setIdNumber(idNumber);
        if (userInfo.isRealNameUser()) {
            RealNameUserStore.saveUser(userInfo);
        } else {
            UserManager.saveUser(userInfo);
        }

        ToastUtil.show("已提交实名认证信息");
        // The broadcast goes out after the store has been written, so receivers that reload the
        // user see the new real-name fields.
        BroadcastUtil.sendBroadcast(new Intent("com.tallerel.sdk.USER_INFO_CHANGED"));
        // Only forceType 1 opens OfflineForceActivity with offlineTip. The finish below runs in
        // every case, so this screen never stays open after a successful submit.
        if (forceType == 1) {
            Intent intent = new Intent(this, OfflineForceActivity.class);
            intent.putExtra("key_offline_tip", offlineTip);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    @Override
    public void onSubmitFailed(String message) {
        loadingView.hide();
        ToastUtil.show(message);
    }

    @Override
    public void finish() {
        super.finish();
        // isAlive is cleared after super.finish, so every path through finish resets it, including
        // the close and logout buttons and the early exit in onCreate.
        isAlive = false;
    }

    @Override
    public void onClick(View view) {
        if (view == confirmButton) {
            String name = nameEdit.getText().toString();
            String idNumber = idNumberEdit.getText().toString();
            // Only emptiness is checked here, so a string of spaces passes and the presenter
            // receives the text untrimmed.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(idNumber)) {
                ToastUtil.show("身份证号码不能为空");
                return;
            }
            String uid = userInfo.getUserId();
            String token = userInfo.getToken();
            mPresenter.submitIdentity(uid, token, name, idNumber);
        } else if (view == logoutButton) {
            // Logout ends the whole app: this screen first, then the other activities via
            // ActivityUtils.finishAllActivities, then the process itself.
            finish();
            ActivityUtils.finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (view == closeButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
        if (getIntent() != null && getIntent().hasExtra("key_fcm_type")) {
            fcmType = getIntent().getIntExtra("key_fcm_type", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("key_fcm_tip")) {
            fcmTip = getIntent().getStringExtra("key_fcm_tip");
        }
        userInfo = UserManager.getCurrentUser();
        // With no user there is no id or token to submit, and a type of 0 means no restriction. In
        // either case the screen closes before any view is bound.
        if (fcmType == 0 || userInfo == null) {
            finish();
            return;
        }
        nameEdit = findViewById(IdRes.identityName);
        fcmTipText = findViewById(IdRes.identityFcmTip);
        idConfigTipText = findViewById(IdRes.identityConfigTip);
        closeButton = findViewById(IdRes.identityClose);
        idNumberEdit = findViewById(IdRes.identityIdNumber);
        confirmButton = findViewById(IdRes.identityConfirm);
        logoutButton = findViewById(IdRes.identityLogout);

        confirmButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // contentView is the layout inflated in createContentView, so the loading overlay works
        // inside this dialog's own content.
        loadingView = new LoadingHelper(contentView);
        if (fcmType == 1) {
            logoutButton.setVisibility(View.GONE);
        } else if (fcmType == 2) {
            closeButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fcmTip)) {
            // The tip is rendered as HTML markup, and the text view keeps its layout default when
            // the tip is empty.
            fcmTipText.setText(Html.fromHtml(fcmTip));
        }

        IdConfigInfo info = SdkCore.getInstance().getIdConfigInfo();
        // The config notice shows only when its switch is 1 and its HTML is non-empty. Otherwise
        // the view is hidden rather than left blank.
        if (info != null && info.getNoticeSwitch() == 1 && !TextUtils.isEmpty(info.getNoticeHtml())) {
            idConfigTipText.setText(Html.fromHtml(info.getNoticeHtml()));
            idConfigTipText.setVisibility(View.VISIBLE);
        } else {
            idConfigTipText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so for every type except 1 the back key does
            // nothing.
            if (!isBackAllowed()) return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected View createContentView() {
        contentView = View.inflate(this, LayoutRes.onlineControlIdentity, null);
        return contentView;
    }

    @Override
    public IdentityPresenter initPresenter() {
        return new IdentityPresenter(this);
    }
}
