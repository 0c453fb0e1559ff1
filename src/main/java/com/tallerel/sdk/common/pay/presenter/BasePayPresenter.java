/*
 * Base for payment presenters: it keeps the server's order response and the host activity for
 * subclasses, and defines PayView, the callbacks through which every channel reports loading state
 * and one final outcome. startPay is the single entry point each channel implements.
 */
package com.tallerel.sdk.common.pay.presenter;

import android.app.Activity;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.net.api.protocol.PayOrderResponse;

public abstract class BasePayPresenter<V> extends BaseWorkerPresenter<V> {

    protected PayOrderResponse payData;
    protected Activity activity;

    public BasePayPresenter(V view, Activity activity, PayOrderResponse payData) {
        super(view);
        this.activity = activity;
        this.payData = payData;
    }

    public abstract void startPay();

    public interface PayView {
        void showLoading();
        void hideLoading();
        void onPaySuccess();
        void onPayClosed();
        void onPayCancel();
        void onPayFailed(String reason);
    }
}
