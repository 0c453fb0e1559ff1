/*
 * Screen for setting a new password on the user passed as the curr_userinfo parcelable extra: the
 * submit button sends that user and the trimmed new password to ModifyAllotPwdPresenter. On
 * success the user returned by the presenter is saved through UserManager and the screen closes.
 * On failure the message is toasted and the screen stays open for another try.
 */
package com.tallerel.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.common.base.BaseDialogActivity;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.internal.util.SdkResources.IdRes;
import com.tallerel.sdk.internal.util.SdkResources.LayoutRes;
import com.tallerel.sdk.presenter.ModifyAllotPwdPresenter;

public class ModifyAllotPwdActivity extends BaseDialogActivity<ModifyAllotPwdPresenter> implements View.OnClickListener, ModifyAllotPwdPresenter.ModifyAllotPwdView {

    private UserInfo userInfo;
    private EditText passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passwordView = findViewById(IdRes.et_new_pwd);
        findViewById(IdRes.btn_submit).setOnClickListener(this);
        userInfo = getIntent().getParcelableExtra("curr_userinfo");
        // Without the user extra there is nothing to change, so the screen closes at once.
        if (userInfo == null) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so a password of only spaces counts as empty, and leading or trailing spaces
        // are dropped before sending.
        String password = passwordView.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        mPresenter.modifyPassword(userInfo, password);
    }

    @Override
    public void onPasswordChanged(UserInfo user) {
        // The user handed back by the presenter is saved, not the one read from the intent.
        UserManager.saveUser(user);
        ToastUtil.show("密码修改成功");
        finish();
    }

    @Override
    public void onModifyFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, LayoutRes.activity_modify_allot_pwd, null);
    }

    @Override
    public ModifyAllotPwdPresenter initPresenter() {
        return new ModifyAllotPwdPresenter(this);
    }
}
