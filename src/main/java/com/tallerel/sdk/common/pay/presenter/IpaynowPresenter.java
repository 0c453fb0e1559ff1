/*
 * Pays through the Ipaynow plugin and converts its asynchronous result into PayView callbacks. The
 * constructor initialises the plugin singleton with the activity. startPay passes the order string
 * as trade number, together with the host's loading view and this object as result receiver. The
 * plugin later calls onIpaynowTransResult or onPluginError, and each ends in exactly one PayView
 * outcome.
 */
package com.tallerel.sdk.common.pay.presenter;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.tallerel.framework.debug.LogUtil;
import com.tallerel.sdk.net.api.protocol.PayOrderResponse;

public class IpaynowPresenter extends BasePayPresenter<BasePayPresenter.PayView> implements ReceivePayResult {

    private final IpaynowLoading loading;

    public IpaynowPresenter(PayView view, Activity activity, PayOrderResponse payData, IpaynowLoading loading) {
        super(view, activity, payData);
        this.loading = loading;
        IpaynowPlugin plugin = IpaynowPlugin.getInstance();
        plugin.init(activity);
    }

    @Override
    public void startPay() {
        String tradeNo = payData.getOrderInfo();
        IpaynowPlugin.getInstance().setCustomLoading(loading).setCallResultReceiver(this).pay(tradeNo);
    }

    @Override
    public void onIpaynowTransResult(ResponseParams param) {
        // A null response counts as not paid.
        if (param == null) {
            mView.onPayFailed("未支付。");
            return;
        }
        String respCode = param.respCode;
        String errCode = param.errorCode;
        String errMsg = param.respMsg;
        // Response code 00 is success and 02 is cancel. 01 builds a two-line failure text with
        // error code and message, 03 one with the message only, and any other code a generic text.
        if ("00".equals(respCode)) {
            mView.onPaySuccess();
        } else if ("02".equals(respCode)) {
            mView.onPayCancel();
        } else {
            StringBuilder retMsg = new StringBuilder();
            if ("01".equals(respCode)) {
                retMsg.append("交易状态:失败").append("\n")
                        .append("错误码:").append(errCode)
                        .append("原因:" + errMsg);
            } else if ("03".equals(respCode)) {
                retMsg.append("交易状态:未知").append("\n")
                        .append("原因:" + errMsg);
            } else {
                retMsg.append("支付失败");
            }
            // Every failure text gets the full stop appended here.
            retMsg.append("。");
            mView.onPayFailed(retMsg.toString());
        }
    }

    @Override
    public void onPluginError(Throwable throwable) {
        // The throwable goes only to the debug log; the user sees the generic failure text.
        mView.onPayFailed("支付失败。");
        if (throwable != null) {
            LogUtil.d(throwable.getMessage());
        }
    }
}
