/*
 * Shows a newly allotted account's user name and password, and lets the player bind a real-name
 * identity, change the password, reach customer service, or enter the game once the agreement box
 * is ticked. onCreate reads the UserInfo passed under "curr_userinfo" and fills the views. It
 * closes at once if there is no user or the user has no password. When the user carries a
 * screenshot name, it schedules a capture of the whole window half a second later, so the
 * credentials end up in the gallery or in a file. onResume reloads the user from RealNameUserStore
 * or UserManager, so changes made by the identity or password screens show on return, and it
 * closes the screen if no user is found. onClick routes each click by comparing the clicked view
 * with the stored view fields.
 */
package com.tallerel.sdk.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallerel.framework.utils.BroadcastUtil;
import com.tallerel.framework.utils.FileUtil;
import com.tallerel.framework.utils.ImageUtil;
import com.tallerel.framework.utils.TextUtil;
import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.helper.Navigator;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.base.util.AppDirs;
import com.tallerel.sdk.internal.util.SdkResources.IdRes;
import com.tallerel.sdk.internal.util.SdkResources.LayoutRes;
import com.tallerel.sdk.presenter.GetAllotAccountPresenter;
import com.tallerel.sdk.common.base.BaseDialogActivity;
import com.tallerel.sdk.common.core.SdkCore;
import com.tallerel.sdk.common.entity.IdConfigInfo;
import com.tallerel.sdk.common.entity.ServiceInfo;
import com.tallerel.sdk.common.user.RealNameUserStore;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;

public class GetAllotAccountSuccessActivity extends BaseDialogActivity<GetAllotAccountPresenter> implements View.OnClickListener, GetAllotAccountPresenter.GetAllotAccountView {

    /**
     * Starts as the copy passed in the intent and is replaced in onResume by the stored user.
     * onClick, saveScreenshot and the delayed capture all read whichever one is current.
     */
    private UserInfo userInfo;
    private CheckBox agreeCheckBox;
    private TextView titleView;
    private TextView nameView;
    private TextView idView;
    private TextView bindButton;

    private TextView enterGameButton;
    private TextView agreementView;
    private TextView modifyPwdButton;
    private TextView accountView;
    private TextView linkView;

    /**
     * Filled from SdkCore's ServiceInfo in onCreate and left null when there is none. The account
     * text is built by string concatenation, so in that case it reads "null".
     */
    private String serviceId;
    private String serviceKey;

    /**
     * Tries the MediaStore gallery first; insertImage returns null or empty on failure, which
     * sends the bitmap down the file fallback instead.
     */
    public void saveScreenshot(View sourceView) {
        // Dropping any old cache first forces buildDrawingCache to render the view as it is now,
        // not a bitmap from an earlier draw.
        sourceView.destroyDrawingCache();
        sourceView.setDrawingCacheEnabled(true);
        sourceView.buildDrawingCache();
        Bitmap cache = sourceView.getDrawingCache();
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), cache, "", "");
        if (!TextUtils.isEmpty(url)) {
            // The media-scanner broadcast for the returned URI lets gallery apps pick up the new
            // image.
            sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(url)
                    )
            );
            ToastUtil.show("已截图保存到相册。");
        } else {
            // Gallery insert failed, save the screenshot as a file instead
            String savePath = AppDirs.imageDir + userInfo.getScreenshotName() + ".jpg";
            // Removing an existing file first means a repeat capture replaces the old image under
            // the same name.
            FileUtil.deleteFile(savePath);
            boolean result = ImageUtil.saveBitmap(cache, savePath, Bitmap.CompressFormat.JPEG);
            // The toast appears only when the save succeeds; a failed save shows nothing.
            if (result) {
                ToastUtil.show("已截图保存为" + savePath + "");
            }
        }
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == bindButton) {
            // Opens identity collection for this user without forcing it. The bind button's state
            // is refreshed in onResume when that screen returns.
            Navigator.openIdentityCollect(userInfo, false, "", false);
        } else if (v == enterGameButton) {
            if (agreeCheckBox.isChecked()) {
                // onEnterGame runs only with a logged-in user, but the enter-game broadcast and
                // finish happen either way.
                if (UserManager.getCurrentUser() != null) {
                    ActivityUtils.onEnterGame();
                }
                BroadcastUtil.sendBroadcast(new Intent("com.tallerel.sdk.ENTER_GAME"));
                finish();
            } else {
                ToastUtil.show("请勾选同意协议。");
            }
        } else if (v == modifyPwdButton) {
            Intent intent = new Intent(this, ModifyAllotPwdActivity.class);
            // The password screen gets the current user. Any saved change is picked up by the
            // reload in onResume.
            intent.putExtra("curr_userinfo", userInfo);
            startActivity(intent);
        } else if (v == linkView) {
            ActivityUtils.openCustomerService(serviceId, serviceKey);
        } else if (v == accountView) {
            ToastUtil.show("");
            ActivityUtils.copyText(serviceId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(IdRes.tv_title);
        nameView = findViewById(IdRes.tv_name);
        idView = findViewById(IdRes.tv_id);
        bindButton = findViewById(IdRes.btn_bind);

        enterGameButton = findViewById(IdRes.btn_enter_game);
        agreementView = findViewById(IdRes.tv_agreement);
        modifyPwdButton = findViewById(IdRes.btn_modify_pwd);
        accountView = findViewById(IdRes.tv_service_account);
        linkView = findViewById(IdRes.tv_service_link);

        bindButton.setOnClickListener(this);
        enterGameButton.setOnClickListener(this);
        modifyPwdButton.setOnClickListener(this);
        // The service account view is hidden even though its text and click listener are still set
        // up.
        accountView.setVisibility(View.GONE);
        accountView.setOnClickListener(this);
        linkView.setOnClickListener(this);

        agreeCheckBox = findViewById(IdRes.cb_agree);

        // setFlags replaces every paint flag, so anti-aliasing has to be switched back on after
        // the underline flag is set.
        linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkView.getPaint().setAntiAlias(true);
        accountView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        accountView.getPaint().setAntiAlias(true);

        userInfo = getIntent().getParcelableExtra("curr_userinfo");
        // A missing user or an empty password sends control to the finish in the else branch, so
        // nothing is shown.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPassword())) {
            nameView.setText("" + userInfo.getUserName());
            idView.setText("" + userInfo.getPassword());
            ServiceInfo serviceInfo = SdkCore.getInstance().getServiceInfo();
            if (serviceInfo != null) {
                serviceId = serviceInfo.getServiceId();
                serviceKey = serviceInfo.getServiceKey();
            }
            accountView.setText("" + serviceId);

            if (!TextUtils.isEmpty(userInfo.getScreenshotName())) {
                // The 500 ms delay lets the window lay out and draw before capture. The check is
                // repeated inside the runnable because onResume may already have swapped userInfo
                // by then.
                titleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getScreenshotName())) {
                            saveScreenshot(getWindow().getDecorView());
                        }
                    }
                }, 500L);
            }
            IdConfigInfo config = SdkCore.getInstance().getIdConfigInfo();
            // The bind button is shown only when an ID config exists and its bind switch is
            // non-zero.
            bindButton.setVisibility((config == null || config.getBindSwitch() == 0) ? View.GONE : View.VISIBLE);
            // Renders the agreement sentence with its keyword as a tappable highlight that opens
            // the agreement web page.
            TextUtil.setCheckBoxText(new TextUtil.Highlight<TextView>() {
                @Override
                public TextView target() {
                    return agreementView;
                }

                @Override
                public TextUtil.Keyword[] keywords() {
                    return new TextUtil.Keyword[]{
                            new TextUtil.Keyword() {
                                @Override
                                public int color() {
                                    return Color.parseColor("");
                                }

                                @Override
                                public void onClick() {
                                    Navigator.openWebPage("https://h5.game-portal.example/static/privacy/user_agree.html",
                                            "");
                                }

                                @Override
                                public String keyword() {
                                    return "用户协议和隐私政策";
                                }
                            }
                    };
                }

                @Override
                public String text() {
                    return "已阅读并同意用户协议和隐私政策";
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Real-name users are reloaded from RealNameUserStore and all others from UserManager's
        // current user, matching where IdentityCollectActivity saves each kind.
        if (userInfo != null && userInfo.isRealNameUser()) {
            userInfo = RealNameUserStore.getUser();
        } else {
            userInfo = UserManager.getCurrentUser();
        }
        if (userInfo == null) {
            finish();
        } else {
            // Real-name state 1 means already verified, so the bind button is disabled to stop a
            // second binding.
            bindButton.setText(userInfo.getRealNameState() == 1 ? "" : "");
            bindButton.setEnabled(userInfo.getRealNameState() != 1);
        }
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, LayoutRes.activity_get_allot_account_success, null);
    }

    @Override
    public GetAllotAccountPresenter initPresenter() {
        return new GetAllotAccountPresenter(this);
    }
}
