/*
 * Submits the current order to the server from a background thread and reports the outcome to the
 * view, or to an optional error callback. startPay posts message 16 after 300 ms. The worker
 * gathers user and order fields, sends a PayOrderRequest, stores the returned out order id, and
 * posts 35 on success or 36 with error code and message on failure. UI messages 32 and 34 bracket
 * the request with the loading view. The presenter is built without a PayOrderResponse, so payData
 * is always null here.
 */
package com.tallerel.sdk.common.pay.presenter;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.tallerel.sdk.base.pay.order.PayOrderManager;
import com.tallerel.sdk.net.api.protocol.PayOrderRequest;
import com.tallerel.sdk.common.core.AppContext;
import com.tallerel.sdk.common.user.UserManager;

public class OrderSubmitPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    public interface ErrorCallback {
        void onError(int errCode, String errMsg);
    }

    private ErrorCallback callback;

    public OrderSubmitPresenter(PayView view, Activity activity) {
        super(view, activity, null);
    }

    @Override
    public void startPay() {
        sendEmptyBackgroundMessageDelayed(16, 300L);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        if (msg.what == 16) {
            sendEmptyUiMessage(32);
            String username = UserManager.getUserName();
            String userId = UserManager.getUserId();
            String token = UserManager.getSessionId();
            long timestamp = AppContext.getTimestamp();
            // The cast narrows the order's coin amount to int before it is sent.
            int money = (int) PayOrderManager.getCurrentOrder().getCoinOfMoney();
            String ourOrderId = PayOrderManager.getCurrentOrder().getOrderId();
            String serverId = PayOrderManager.getCurrentOrder().getServerId();
            String serverName = PayOrderManager.getCurrentOrder().getServerName();
            String roleId = PayOrderManager.getCurrentOrder().getRoleId();
            String roleName = PayOrderManager.getCurrentOrder().getRoleName();
            String coupon = PayOrderManager.getCurrentOrder().getCoupon();
            String partnerId = PayOrderManager.getCurrentOrder().getExt();
            String roleLevel = PayOrderManager.getCurrentOrder().getRoleLevel();
            // submit returns with its result already filled in and is checked on the next lines,
            // which is why it runs on this worker and not on the UI thread.
            PayOrderRequest payReq = new PayOrderRequest().submit(userId, token, timestamp, 1,
                    money, ourOrderId, serverId, roleId, roleName, coupon, partnerId, username, serverName, roleLevel);
            sendEmptyUiMessage(34);
            // The out order id is stored whether or not the request succeeded, so finishWithResult
            // can report it either way.
            PayOrderManager.setOutOrderId(payReq.getOutOrderId());
            if (payReq.isSuccess()) {
                // On success the user's balance is updated from the response before the UI is
                // told.
                UserManager.getInstance().updateBalance(payReq.getBalance());
                Message msgUi = obtainUiMessage();
                msgUi.what = 35;
                msgUi.sendToTarget();
            } else {
                Message msgUi = obtainUiMessage();
                msgUi.what = 36;
                msgUi.obj = payReq.getErrorMsg();
                msgUi.arg1 = payReq.getErrorCode();
                msgUi.sendToTarget();
            }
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
                // A successful submission is reported as a finished payment; this presenter starts
                // no channel step after it.
                mView.onPaySuccess();
                break;
            case 36:
                Object errMsg = msg.obj;
                String errorMsg = "支付失败。";
                if (errMsg instanceof String) {
                    errorMsg = (String) errMsg;
                }

                Log.e("kim", "msg.arg1, errMsg=" + msg.arg1 + ",,,," + errorMsg);
                Log.e("kim", "mCallBack=" + callback);

                // With a callback set, the server error code in arg1 goes to it along with the
                // message; without one, only the message reaches onPayFailed.
                if (callback != null) {
                    callback.onError(msg.arg1, errorMsg);
                } else {
                    mView.onPayFailed(errorMsg);
                }
                break;
        }
    }

    /**
     * Must be set before message 36 is handled for failures to take the callback route.
     */
    public void setCallback(ErrorCallback callback) {
        this.callback = callback;
    }
}
