/*
 * Builds the alternating key/value parameter array on the calling thread and sends it on a new
 * thread; order results take the pay type from PayOrderManager, while pay results get it passed
 * in.
 */
package com.tallerel.sdk.base.stat;

import com.tallerel.sdk.base.pay.order.PayOrderManager;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.net.api.ApiClient;

/** Tells the server how order creation and payment ended (cmd 232), off the main thread. */
public class PayStatReporter {

    public static void reportOrderResult(boolean success, int money) {
        report("order", PayOrderManager.getPayType(), success, money);
    }

    public static void reportPayResult(int payType, boolean success, int money) {
        report("pay", payType, success, money);
    }

    private static void report(String kind, int payType, boolean success, int money) {
        // Reads getCurrentOrder().getOrderId() without a null check, so a current order must be
        // set before either report method runs; success is sent as 1 or 0.
        final Object[] params = {"uid", UserManager.getUserId(), "token", UserManager.getSessionId(), "kind", kind,
                "payType", payType, "success", success ? 1 : 0, "money", money,
                "orderId", PayOrderManager.getCurrentOrder().getOrderId(), "outOrderId", PayOrderManager.getOutOrderId()};
        // The array is built before the thread starts, so later changes to PayOrderManager do not
        // alter this report.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.call(232, params);
            }
        }).start();
    }
}
