/*
 * Shows loading, then builds the request from the saved user and the current order on the calling
 * thread. It calls the server on a worker thread and returns to the UI thread to hide loading and
 * either start payment or report the error code and message. The out order id from the answer is
 * stored in PayOrderManager before the pay screen starts, so the id is already in place while the
 * channel runs.
 */
package com.tallerel.sdk.common.pay.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.base.pay.order.PayOrder;
import com.tallerel.sdk.base.pay.order.PayOrderManager;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.net.api.ApiClient;
import com.tallerel.sdk.net.api.protocol.PayOrderResponse;

/** Creates the current order on the server (cmd 230) and hands the answer to the pay screen. */
public class PayStatusPresenter extends BaseWorkerPresenter<PayStatusPresenter.PayOrderListener> {

    /**
     * Callbacks arrive on the UI thread; showLoading always comes first and hideLoading comes
     * before either outcome.
     */
    public interface PayOrderListener {
        void showLoading();
        void hideLoading();
        void startPayment(PayOrderResponse payData);
        void handleOrderError(int errCode, String errMsg);
    }

    public PayStatusPresenter(PayOrderListener listener) {
        super(listener);
    }

    public void startPay() {
        mView.showLoading();
        // A current order is required: if getCurrentOrder returned null, the calls below would
        // throw before any request was sent.
        final PayOrder order = PayOrderManager.getCurrentOrder();
        // Alternating key/value pairs. ApiClient drops pairs whose value is null; with no saved
        // user, uid and token go out as empty strings.
        final Object[] params = {"uid", UserManager.getUserId(), "token", UserManager.getSessionId(),
                "payType", PayOrderManager.getPayType(), "orderId", order.getOrderId(), "money", order.getMoney(),
                "serverId", order.getServerId(), "serverName", order.getServerName(), "roleId", order.getRoleId(),
                "roleName", order.getRoleName(), "roleLevel", order.getRoleLevel(), "coupon", order.getCoupon(),
                "ext", order.getExt()};
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // Blocking network call, so it runs off the main thread; network errors come back
                // as a failed Result, not an exception.
                final ApiClient.Result result = ApiClient.call(230, params);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        if (result.isSuccess()) {
                            PayOrderResponse payData = new PayOrderResponse(result.data);
                            // Saved before startPayment so later steps of the payment can read the
                            // out order id.
                            PayOrderManager.setOutOrderId(payData.getOutOrderId());
                            mView.startPayment(payData);
                        } else {
                            mView.handleOrderError(result.getCode(), result.getMsg());
                        }
                    }
                });
            }
        });
    }
}
