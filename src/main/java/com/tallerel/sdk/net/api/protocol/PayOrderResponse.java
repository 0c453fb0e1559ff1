/*
 * Copies five fields from the data object once, in the constructor; absent keys become 0 or empty
 * strings, and all fields are final, so the object never changes afterwards.
 */
package com.tallerel.sdk.net.api.protocol;

import org.json.JSONObject;

/** The server's answer to creating an order (cmd 230): the channel to pay with and what it needs. */
public class PayOrderResponse {

    private final int payType;
    private final String orderInfo;
    private final String orderKey;
    private final int realMoney;
    private final String outOrderId;

    public PayOrderResponse(JSONObject data) {
        payType = data.optInt("payType");
        // For the web-page channels this string is opened as the page URL by PayChannelPresenter.
        orderInfo = data.optString("orderInfo");
        orderKey = data.optString("orderKey");
        realMoney = data.optInt("realMoney");
        outOrderId = data.optString("outOrderId");
    }

    public int getPayType() {
        return payType;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public int getRealMoney() {
        return realMoney;
    }

    public String getOutOrderId() {
        return outOrderId;
    }
}
