/*
 * Collects a user's real name and ID number, or shows them read-only once they are already known.
 * onCreate needs a user passed in the launching intent and closes at once without one; the intent
 * can also block the back key, set a tip and ask for an immediate lookup. The presenter does the
 * requests and calls back: showLoading, onQueryResult and showError drive the spinner and the
 * form, while onVerifySuccess saves the user, broadcasts a change and closes the screen. Both
 * success paths mark the user as verified and save it to one of two stores, chosen by
 * isRealNameUser.
 */
package com.tallerel.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tallerel.framework.utils.BroadcastUtil;
import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.helper.LoadingHelper;
import com.tallerel.sdk.helper.util.ResourceIds.IdRes;
import com.tallerel.sdk.helper.util.ResourceIds.LayoutRes;
import com.tallerel.sdk.presenter.IdentityCollectPresenter;
import com.tallerel.sdk.common.base.BaseTitleActivity;
import com.tallerel.sdk.common.user.RealNameUserStore;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;

public class IdentityCollectFullActivity extends BaseTitleActivity<IdentityCollectPresenter> implements IdentityCollectPresenter.IdentityCollectView, View.OnClickListener {

    private View rootView;

    /**
     * 提示
     */
    private TextView tipsView;

    /**
     * 姓名
     */
    private EditText nameInput;

    /**
     * 身份证号码
     */
    private EditText idNumberInput;

    /**
     * 提交按钮
     */
    private Button submitButton;

    private UserInfo userInfo;

    private LoadingHelper loadingHelper;

    private String tips;

    /**
     * When true, onKeyDown swallows the back key, so back cannot close the screen.
     */
    private boolean forceCollect;//是否强制实名

    @Override
    protected int getLayoutResId() {
        return LayoutRes.identity_collect_full;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitleText("实名认证");

        this.userInfo = getIntent().getParcelableExtra("curr_userinfo");
        // Without a user there is no id or token to send, so the screen closes; the early return
        // also leaves every view field and loadingHelper unset.
        if (userInfo == null) {
            ToastUtil.show("数据错误，没有用户数据");
            finish();
            return;
        }

        this.forceCollect = this.getIntent().getBooleanExtra("force_collect", false);
        this.tips = this.getIntent().getStringExtra("identity_tips");
        rootView = findViewById(IdRes.content_layout);
        tipsView = findViewById(IdRes.tv_tips);
        nameInput = findViewById(IdRes.et_name);
        idNumberInput = findViewById(IdRes.et_id_number);
        submitButton = findViewById(IdRes.btn_submit);
        // An empty or missing tip keeps whatever text the layout gives tipsView.
        if (!TextUtils.isEmpty(this.tips)) {
            tipsView.setText(tips);
        }
        submitButton.setOnClickListener(this);
        // A missing extra reads as -1, so only an explicit 1 starts the lookup; its result arrives
        // in onQueryResult or showError.
        if (this.getIntent().getIntExtra("needquery", -1) == 1) {
            this.mPresenter.queryIdentity(userInfo.getUserId(), userInfo.getToken());
        }

        loadingHelper = new LoadingHelper(rootView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press; other keys, and every key when not forced, fall
        // through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && this.forceCollect){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String name = nameInput.getText().toString();
            String idNumber = idNumberInput.getText().toString();
            // Only empty fields are rejected; no length or format check happens before submitting.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(idNumber)) {
                ToastUtil.show("身份证号码不能为空");
                return;
            }
            String userId = userInfo.getUserId();
            String token = userInfo.getToken();
            mPresenter.submitIdentity(userId, token, name, idNumber);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void onQueryResult(String name, String idNumber) {
        // Real-name users are persisted through RealNameUserStore and everyone else through
        // UserManager, so the state set above survives.
        userInfo.setRealNameState(1);
        if (userInfo.isRealNameUser()) {
            RealNameUserStore.saveUser(userInfo);
        }else {
            UserManager.saveUser(userInfo);
        }
        loadingHelper.hide();
        // Fills in the values from the lookup and disables all three controls, so an already
        // verified user cannot submit again.
        nameInput.setText(name);
        idNumberInput.setText(idNumber);
        nameInput.setEnabled(false);
        idNumberInput.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setText("已实名认证");
    }

    @Override
    public void onVerifySuccess(String name, String idNumber) {
        userInfo.setRealNameState(1);
        userInfo.setRealName(name);
        userInfo.setIdNumber(idNumber);
        if (userInfo.isRealNameUser()) {
            RealNameUserStore.saveUser(userInfo);
        }else {
            UserManager.saveUser(userInfo);
        }
        ToastUtil.show("已提交实名认证信息");
        // Listeners for this action can reload the user; the activity then closes.
        BroadcastUtil.sendBroadcast(new Intent("com.tallerel.sdk.USER_INFO_CHANGED"));
        finish();
    }

    @Override
    public void showError(String message) {
        // Hides the loading overlay before the message so the form can be used again.
        loadingHelper.hide();
        ToastUtil.show(message);
    }

    @Override
    public IdentityCollectPresenter initPresenter() {
        return new IdentityCollectPresenter(this);
    }
}
