/*
 * Hosts a payment as a transparent, full-screen activity and hands the outcome back to the caller
 * as result extras. onCreate either submits the order through OrderSubmitPresenter (pay type
 * 99999) or starts PayStatusPresenter. startPayment receives the server's order response and picks
 * a channel presenter from its pay type. Every presenter reports through the PayView callbacks,
 * and each outcome ends in finishWithResult, which records stats and finishes. Order data lives in
 * the static PayOrderManager, which every step reads and updates, and activity results are
 * forwarded to the chosen channel presenter.
 */
package com.tallerel.sdk.common.pay.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.tallerel.framework.base.BaseActivity;
import com.tallerel.sdk.base.pay.order.PayOrderManager;
import com.tallerel.sdk.base.stat.PayStatReporter;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.net.api.protocol.PayOrderResponse;
import com.tallerel.sdk.common.core.AppContext;
import com.tallerel.sdk.common.core.SdkCore;
import com.tallerel.sdk.common.entity.ServiceInfo;
import com.tallerel.sdk.common.pay.presenter.AlipayPresenter;
import com.tallerel.sdk.common.pay.presenter.BasePayPresenter;
import com.tallerel.sdk.common.pay.presenter.IpaynowPresenter;
import com.tallerel.sdk.common.pay.presenter.OrderSubmitPresenter;
import com.tallerel.sdk.common.pay.presenter.PayChannelPresenter21;
import com.tallerel.sdk.common.pay.presenter.PayChannelPresenter23;
import com.tallerel.sdk.common.pay.presenter.PayChannelPresenter24;
import com.tallerel.sdk.common.pay.presenter.PayStatusPresenter;
import com.tallerel.sdk.common.pay.presenter.WeiXinPluginPresenter;
import com.tallerel.sdk.view.dialog.ErrorDialog;
import com.tallerel.sdk.ui.activity.OnlineControlIdentityActivity;

public class PayOrderActivity extends BaseActivity implements PayStatusPresenter.PayOrderListener, BasePayPresenter.PayView, OrderSubmitPresenter.ErrorCallback {

    public static boolean payActive = false;

    private PayStatusPresenter statusPresenter;
    /**
     * Channel presenter chosen in startPayment; it stays null until then, which is why
     * onActivityResult checks it before forwarding.
     */
    private BasePayPresenter payPresenter;
    private OrderSubmitPresenter submitPresenter;
    private IpaynowLoading loadingView;
    /**
     * Customer-service id and key are copied from SdkCore in onCreate and stay null if no
     * ServiceInfo is available.
     */
    private String serviceId;
    private String serviceKey;

    /**
     * Closing the error dialog reports code 4 (closed) with no message.
     */
    private final View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finishWithResult(4, null);
        }
    };

    /**
     * Opens customer service with the stored id and key, then ends the activity as closed (4).
     */
    private final View.OnClickListener contactListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ActivityUtils.openCustomerService(serviceId, serviceKey);
            finishWithResult(4, null);
        }
    };

    /**
     * Builds the Ipaynow plugin's default loading dialog, which serves every showLoading and
     * hideLoading call; the same instance is passed to IpaynowPresenter, so that channel shows the
     * same spinner.
     */
    private void initLoading() {
        IpaynowPlugin plugin = IpaynowPlugin.getInstance().init(this);
        plugin.unCkeckEnvironment();
        loadingView = plugin.getDefaultLoading();
        loadingView.setLoadingMsg("请稍候。");
    }

    /**
     * 返回支付结果
     *
     * @param payCode 1表示成功、2表示失败、3表示取消、4表示关闭
     * @param payMsg  失败提示信息
     */
    protected void finishWithResult(int payCode, String payMsg) {
        // A current order must exist before any result arrives, because its real money is read
        // first; only success (1) and failure (2) are reported to stats, while cancel and close
        // pass through unreported.
        int money = PayOrderManager.getCurrentOrder().getRealMoney();
        if (payCode == 1) {
            PayStatReporter.reportPayResult(PayOrderManager.getPayType(), true, money);
        } else if (payCode == 2) {
            PayStatReporter.reportPayResult(PayOrderManager.getPayType(), false, money);
        }
        // A null message is replaced so the pay_msg extra is never null; every close (4) arrives
        // here with null.
        if (payMsg == null) {
            payMsg = "unknown msg";
        }
        Intent intent = new Intent();
        intent.putExtra("pay_result", payCode);
        intent.putExtra("pay_msg", payMsg);
        intent.putExtra("pay_outorderid", PayOrderManager.getOutOrderId());
        intent.putExtra("pay_type", PayOrderManager.getPayType());
        // RESULT_OK is sent for every outcome, so callers must read pay_result to tell the
        // outcomes apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        // Returns 0, meaning no layout resource; the screen shows only the loading view and
        // dialogs.
        return 0;
    }

    @Override
    public void onPayCancel() {
        finishWithResult(3, "支付取消。");
    }

    @Override
    public void onPayFailed(String reason) {
        finishWithResult(2, reason);
    }

    @Override
    public void onPaySuccess() {
        finishWithResult(1, "支付成功。");
    }

    @Override
    public void onPayClosed() {
        finishWithResult(4, null);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Submission errors from OrderSubmitPresenter take the same route as order errors.
        handleOrderError(errCode, errMsg);
    }

    @Override
    public void handleOrderError(int errCode, String errMsg) {
        // 防沉迷限制，跳转认证页面
        if (errCode == 200018 || errCode == 200019) {
            Intent intent = new Intent(this, OnlineControlIdentityActivity.class);
            // 200018 gives identity type 2 and 200019 gives type 1.
            int fcmType = errCode == 200018 ? 2 : 1;
            intent.putExtra("key_fcm_type", fcmType);
            intent.putExtra("key_fcm_tip", errMsg);
            startActivity(intent);
            // Once the identity page is started, the payment is reported as closed.
            finishWithResult(4, null);
        } else if (errCode == 200017) {
            // For 200017 the activity stays open until the user taps one of the dialog's buttons,
            // and both buttons finish it.
            ErrorDialog dialog = new ErrorDialog(this, errMsg);
            dialog.setCancelClickListener("关闭", cancelListener);
            dialog.setConfirmClickListener("联系客服", contactListener);
            dialog.show();
        } else {
            // Any other code fails the payment. The pay-result stat uses the real money, and the
            // order stat reported next uses the order's nominal money.
            finishWithResult(2, errMsg);
            PayStatReporter.reportOrderResult(false, PayOrderManager.getCurrentOrder().getMoney());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Channel SDKs that answer through an activity result depend on this forwarding; before a
        // channel is chosen there is nothing to forward to.
        if (payPresenter != null) {
            payPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate, which may set the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // setFinishOnTouchOutside exists from API 11; it keeps a touch outside the window from
        // ending the payment without a result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false);
        }
        ServiceInfo serviceInfo = SdkCore.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            serviceId = serviceInfo.getServiceId();
            serviceKey = serviceInfo.getServiceKey();
        }
        initLoading();
        statusPresenter = new PayStatusPresenter(this);
        submitPresenter = new OrderSubmitPresenter(this, this);
        // Registering the activity as error callback sends submission errors to handleOrderError
        // instead of straight to onPayFailed.
        submitPresenter.setCallback(this);
        // Pay type 99999 resets AppContext's pay type to -1 and submits through
        // OrderSubmitPresenter; any other type starts PayStatusPresenter.
        if (PayOrderManager.getPayType() == 99999) {
            AppContext.setCurrentPayType(-1);
            submitPresenter.startPay();
        } else {
            statusPresenter.startPay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payActive = false;
        // Dismisses a loading dialog that is still showing, so it does not outlive the activity's
        // window.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Both loading methods check the showing state first, so repeated show or hide calls do
        // nothing extra.
        if (loadingView != null && !loadingView.isShowing()) {
            loadingView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    @Override
    public void startPayment(PayOrderResponse payData) {
        // The server's real money replaces the order's before any stats run, so both the order
        // result and the later pay result use the charged amount.
        PayOrderManager.getCurrentOrder().setRealMoney(payData.getRealMoney());
        PayStatReporter.reportOrderResult(true, PayOrderManager.getCurrentOrder().getRealMoney());
        int payType = payData.getPayType();
        PayOrderManager.setPayType(payType);
        // Server pay type picks the channel: 2 Alipay, 12 and 13 Ipaynow, 16 and 20 the WeChat
        // plugin, and 21, 23 and 24 their own presenters. An unknown type on a first call leaves
        // payPresenter null and fails the payment.
        if (payType == 2) {
            payPresenter = new AlipayPresenter(this, this, payData);
        } else if (payType == 13 || payType == 12) {
            payPresenter = new IpaynowPresenter(this, this, payData, loadingView);
        } else if (payType == 20 || payType == 16) {
            payPresenter = new WeiXinPluginPresenter(this, this, payData);
        } else if (payType == 21) {
            payPresenter = new PayChannelPresenter21(this, this, payData);
        } else if (payType == 23) {
            payPresenter = new PayChannelPresenter23(this, this, payData);
        } else if (payType == 24) {
            payPresenter = new PayChannelPresenter24(this, this, payData);
        }
        if (payPresenter != null) {
            payPresenter.startPay();
        } else {
            finishWithResult(2, "支付失败(unknow paytype)。");
        }
    }
}
