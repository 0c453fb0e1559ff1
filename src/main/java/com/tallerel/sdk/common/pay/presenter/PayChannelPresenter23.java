/*
 * Adds no behaviour to PayChannelPresenter; payment runs through the inherited web-page flow under
 * this separate class.
 */
package com.tallerel.sdk.common.pay.presenter;

import android.app.Activity;

import com.tallerel.sdk.net.api.protocol.PayOrderResponse;

public class PayChannelPresenter23 extends PayChannelPresenter {

    public PayChannelPresenter23(PayView view, Activity activity, PayOrderResponse payData) {
        super(view, activity, payData);
    }
}
