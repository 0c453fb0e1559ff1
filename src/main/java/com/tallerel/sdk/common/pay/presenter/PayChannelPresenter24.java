/*
 * Adds no behaviour to PayChannelPresenter; this separate class pays through the same inherited
 * web-page flow.
 */
package com.tallerel.sdk.common.pay.presenter;

import android.app.Activity;

import com.tallerel.sdk.net.api.protocol.PayOrderResponse;

public class PayChannelPresenter24 extends PayChannelPresenter {

    public PayChannelPresenter24(PayView view, Activity activity, PayOrderResponse payData) {
        super(view, activity, payData);
    }
}
