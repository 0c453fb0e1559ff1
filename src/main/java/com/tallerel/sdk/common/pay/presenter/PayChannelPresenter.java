/*
 * startPay launches the page for a result, and the hosting activity has to forward its
 * onActivityResult here so the result code reaches the view as success, cancel or failure.
 */
package com.tallerel.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;

import com.tallerel.sdk.net.api.protocol.PayOrderResponse;
import com.tallerel.sdk.ui.activity.WebPageActivity;

/** Pays on the channel's web page (the order info is its URL), opened for result in the SDK web-page screen. */
public abstract class PayChannelPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    /**
     * Request code that marks the result as coming from the pay page.
     */
    private static final int REQUEST_PAY_PAGE = 2001;

    public PayChannelPresenter(PayView view, Activity activity, PayOrderResponse payData) {
        super(view, activity, payData);
    }

    @Override
    public void startPay() {
        Intent intent = new Intent(activity, WebPageActivity.class);
        intent.putExtra("url", payData.getOrderInfo());
        intent.putExtra("title", "支付");
        activity.startActivityForResult(intent, REQUEST_PAY_PAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests of the same activity are ignored, so this presenter can share
        // the activity's result callback.
        if (requestCode != REQUEST_PAY_PAGE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            mView.onPaySuccess();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            mView.onPayCancel();
        } else {
            // Any other result code, such as RESULT_FIRST_USER, is reported as a failure.
            mView.onPayFailed("支付失败。");
        }
    }
}
