/*
 * Static, process-wide slots for the order in progress, its pay type and the order id returned
 * from outside, shared by every caller.
 */
package com.tallerel.sdk.base.pay.order;

/** The order being paid: the game sets it and the pay type, then starts PayOrderActivity for result. */
public class PayOrderManager {

    private static PayOrder currentOrder;
    private static int payType;
    private static String outOrderId;

    public static PayOrder getCurrentOrder() {
        return currentOrder;
    }

    public static void setCurrentOrder(PayOrder order) {
        currentOrder = order;
        // Clearing outOrderId stops an id from the previous order being reported with the new one,
        // so setOutOrderId must come after setCurrentOrder.
        outOrderId = null;
    }

    public static int getPayType() {
        return payType;
    }

    public static void setPayType(int type) {
        payType = type;
    }

    public static String getOutOrderId() {
        return outOrderId;
    }

    public static void setOutOrderId(String id) {
        outOrderId = id;
    }
}
