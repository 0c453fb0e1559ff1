/*
 * Feeds raw channel results straight into AlipayPresenter and IpaynowPresenter, built with null
 * collaborators, and records which PayView callback each result triggers. Every callback writes to
 * one shared log, so a single string assertion checks the whole mapping in call order.
 */
package com.tallerel.sdk.common.pay;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.tallerel.sdk.common.pay.presenter.AlipayPresenter;
import com.tallerel.sdk.common.pay.presenter.BasePayPresenter;
import com.tallerel.sdk.common.pay.presenter.IpaynowPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PayResultCodesTest {

    /**
     * Each callback appends a token and '|', so the log keeps the call order. Failures append
     * their reason text instead of a token.
     */
    private final StringBuilder log = new StringBuilder();

    private final BasePayPresenter.PayView view = new BasePayPresenter.PayView() {
        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void onPaySuccess() {
            log.append("paid|");
        }

        public void onPayClosed() {
            log.append("closed|");
        }

        public void onPayCancel() {
            log.append("cancelled|");
        }

        public void onPayFailed(String reason) {
            log.append(reason).append('|');
        }
    };

    @Test
    public void alipayResultCodes() {
        AlipayPresenter presenter = new AlipayPresenter(view, null, null);
        for (String status : new String[]{"9000", "6001", "8000", "6002", "4000"}) {
            Message msg = Message.obtain();
            // The presenter reads a message with what 35 and a map holding resultStatus in obj.
            // The five statuses map in order to paid, cancelled and three different failure texts.
            msg.what = 35;
            msg.obj = Collections.singletonMap("resultStatus", status);
            presenter.handleUiMessage(msg);
        }
        assertEquals("paid|cancelled|正在处理交易，请稍候。|网络连接错误。|支付失败。|", log.toString());
    }

    @Test
    public void ipaynowRespCodes() {
        IpaynowPresenter presenter = new IpaynowPresenter(view, null, null, null);
        // 00 pays and 02 cancels. 01 fails with the error code and the message, and 03 reports an
        // unknown state with the message only. A null result afterwards is reported as 未支付。
        for (String code : new String[]{"00", "02", "01", "03"}) {
            ResponseParams params = new ResponseParams();
            params.respCode = code;
            params.errorCode = "E1";
            params.respMsg = "m";
            presenter.onIpaynowTransResult(params);
        }
        presenter.onIpaynowTransResult(null);
        assertEquals("paid|cancelled|交易状态:失败\n错误码:E1原因:m。|交易状态:未知\n原因:m。|未支付。|", log.toString());
    }
}
