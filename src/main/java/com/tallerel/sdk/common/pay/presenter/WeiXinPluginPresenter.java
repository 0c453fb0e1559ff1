/*
 * Pays through a separately installed plugin app. startPay reads the plugin package, version code
 * and download URL from the order string as JSON. If the installed plugin is missing or out of
 * date, it downloads the APK into the download directory, starts its install and reports the
 * payment as closed. Otherwise it launches the plugin's PayActivity with the order string. The
 * plugin answers by broadcast, which ResultReceiver maps to PayView callbacks through the static
 * current presenter, cleared after one result.
 */
package com.tallerel.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.tallerel.framework.debug.LogUtil;
import com.tallerel.framework.download.core.DownloadFile;
import com.tallerel.framework.download.core.IProgressListener;
import com.tallerel.framework.utils.FileUtil;
import com.tallerel.sdk.base.install.ApkInstaller;
import com.tallerel.sdk.base.util.AppDirs;
import com.tallerel.sdk.support.util.DensityUtils;
import com.tallerel.sdk.net.api.protocol.PayOrderResponse;
import com.tallerel.sdk.common.download.DownloadHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiXinPluginPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    /**
     * Last presenter created; ResultReceiver reads it because a broadcast carries no presenter
     * reference, and a new payment replaces any earlier one.
     */
    public static WeiXinPluginPresenter current;

    public WeiXinPluginPresenter(PayView view, Activity activity, PayOrderResponse payData) {
        super(view, activity, payData);
        current = this;
    }

    @Override
    public void startPay() {
        // Loading is hidden explicitly only when the download finishes.
        mView.showLoading();
        String payinfo = payData.getOrderInfo();
        int payType = payData.getPayType();
        LogUtil.d("weixin plugin pay payData=" + payinfo);
        try {
            JSONObject obj = new JSONObject(payinfo);
            final String plugpackage = obj.optString("plugpackage");
            // Missing keys do not throw here because optString and optInt fall back to defaults;
            // only an order string that is not a JSON object fails, with error 001.
            int plugcode = obj.optInt("plugcode");
            final String plugurl = obj.optString("plugurl");
            boolean needDownload = !DensityUtils.checkPluginVersion(plugpackage, plugcode);
            if (needDownload) {
                // Without a URL the plugin cannot be fetched, so the payment fails at once.
                if (TextUtils.isEmpty(plugurl)) {
                    mView.onPayFailed("下载支付插件失败。");
                    return;
                }
                final String fileName = FileUtil.getFileName(plugurl);
                // The file name comes from the URL; the completion callback rebuilds the same path
                // from it.
                String filePath = AppDirs.downloadDir + fileName;
                DownloadHelper.download(plugurl, filePath, new IProgressListener() {
                    @Override
                    public void onProgressChanged(DownloadFile downloadFile, int state) {
                        // 下载完成后安装插件
                        if (state == DownloadFile.STATE_FINISHED) {
                            mView.hideLoading();
                            String filePath = AppDirs.downloadDir + fileName;
                            ApkInstaller.getInstance().install(filePath);
                            // After the install starts, the payment is reported as closed (4); no
                            // payment is attempted in this round.
                            mView.onPayClosed();
                        }
                    }

                    @Override
                    public void onError(DownloadFile downloadFile, int errorCode) {
                        mView.onPayFailed("下载支付插件失败。");
                    }
                });
            } else {
                launchPlugin(plugpackage, payType, payinfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mView.onPayFailed("支付失败(error:001)。");
        }
    }

    private void launchPlugin(String plugpackage, int payType, String payinfo) {
        // Without an activity the plugin cannot be started, and no outcome is reported.
        if (activity == null) {
            return;
        }
        String action = WeiXinPluginKeys.actionMiniProgramPay;
        // Pay type 16 uses the WeChat action; every other type, including 20, uses the
        // mini-program action.
        if (payType == 16) {
            action = WeiXinPluginKeys.actionWeixinPay;
        }
        // The target is the plugin package's PayActivity; for example, package a.b gives
        // a.b.PayActivity.
        ComponentName plugComponent = new ComponentName(plugpackage, plugpackage + ".PayActivity");
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(WeiXinPluginKeys.extraPayInfo, payinfo);
        String packageName = activity.getPackageName();
        intent.setPackage(packageName);
        intent.setComponent(plugComponent);
        activity.startActivity(intent);
        LogUtil.d("weixin plugin pay called plugin");
    }

    public static class ResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no pending presenter is ignored, so a result arriving after current
            // was cleared does nothing.
            if (current == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(action, "pay.weixin.plugin.payresult")) {
                // Result code 0 is success and -2 is cancel; anything else, including the -3
                // default for a missing extra, fails.
                int resultCode = intent.getIntExtra("resultCode", -3);
                String resultMsg = intent.getStringExtra("resultMsg");
                LogUtil.d("weixin plugin pay onReceive resultCode=" + resultCode + " resultMsg=" + resultMsg);
                if (resultCode == 0) {
                    current.mView.onPaySuccess();
                } else if (resultCode == -2) {
                    current.mView.onPayCancel();
                } else {
                    current.mView.onPayFailed("支付失败。");
                }
                current = null;
            } else if (TextUtils.equals(action, "pay.weixin.ipaynow.miniprogram.plugin.payresult")) {
                final String respCode = intent.getStringExtra("respCode");
                String errorCode = intent.getStringExtra("errorCode");
                String errorMsg = intent.getStringExtra("errorMsg");
                LogUtil.d("cysdk", "weixin miniprogram pay onReceive respCode=" + respCode + " errorCode=" + errorCode + " errorMsg=" + errorMsg);
                // The mini-program result is delivered 500 ms later on a Handler bound to the
                // receiving thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(respCode, "00")) {
                            current.mView.onPaySuccess();
                        } else if (TextUtils.equals(respCode, "02")) {
                            current.mView.onPayCancel();
                        } else {
                            current.mView.onPayFailed("支付失败。");
                        }
                        // Clearing current in both branches lets each presenter accept only one
                        // result.
                        current = null;
                    }
                }, 500L);
            }
        }
    }

    /**
     * Intent extra and action names shared with the plugin app; the plugin must read the same
     * names for payment info to reach it.
     */
    public static class WeiXinPluginKeys {
        public static String extraPayInfo = "payinfo";
        public static String actionWeixinPay = "paytype.wx";
        public static String actionMiniProgramPay = "paytype.wx.ipaynow.miniprogram";
    }
}
