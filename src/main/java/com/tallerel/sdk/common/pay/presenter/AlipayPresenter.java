/*
 * Runs an Alipay payment off the UI thread and turns the SDK's result into PayView callbacks.
 * startPay posts background message 16 after 300 ms. The worker shows loading (32), blocks in
 * PayTask.payV2 with the server's order string, hides loading (34) and posts the result map as
 * message 35. The UI handler parses that map with AlipayResult and maps the result status to
 * success, cancel or failure.
 */
package com.tallerel.sdk.common.pay.presenter;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tallerel.sdk.net.api.protocol.PayOrderResponse;
import com.tallerel.sdk.common.pay.entity.AlipayResult;

import java.util.Map;

public class AlipayPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    public AlipayPresenter(PayView view, Activity activity, PayOrderResponse payData) {
        super(view, activity, payData);
    }

    @Override
    public void startPay() {
        // payV2 is called from handleBackgroundMessage, not here, so startPay returns at once.
        sendEmptyBackgroundMessageDelayed(16, 300L);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        if (msg.what == 16) {
            String payInfo = payData.getOrderInfo();
            sendEmptyUiMessage(32);
            PayTask alipay = new PayTask(activity);
            // payV2 blocks this worker until the Alipay flow returns; the second argument asks
            // Alipay to show its own loading.
            Map<String, String> result = alipay.payV2(payInfo, true);
            sendEmptyUiMessage(34);
            Message msgUi = obtainUiMessage();
            msgUi.what = 35;
            msgUi.obj = result;
            msgUi.sendToTarget();
        }
    }

    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        switch (msg.what) {
            case 32:
                mView.showLoading();
                break;
            case 34:
                mView.hideLoading();
                break;
            case 35:
                Object payResult = msg.obj;
                // A missing result or one that is not a map counts as a failure.
                if (!(payResult instanceof Map)) {
                    mView.onPayFailed("支付失败。");
                } else {
                    AlipayResult payResultObj = new AlipayResult((Map<String, String>)payResult);
                    payResultObj.parse();
                    String resultStatus = payResultObj.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mView.onPaySuccess();
                    } else {
                        // Status 6001 becomes a cancel, 8000 and 6002 fail with their own
                        // messages, and every other status fails with the generic text.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            mView.onPayCancel();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            mView.onPayFailed("正在处理交易，请稍候。");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            mView.onPayFailed("网络连接错误。");
                        } else {
                            mView.onPayFailed("支付失败。");
                        }
                    }
                }
                break;
            // Message 36 carries an optional String reason in obj; anything else falls back to the
            // generic failure text.
            case 36:
                Object errMsg = msg.obj;
                String errorMsg = "支付失败。";
                if (errMsg instanceof String) {
                    errorMsg = (String) errMsg;
                }
                mView.onPayFailed(errorMsg);
                break;
        }
    }
}
