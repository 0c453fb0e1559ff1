/*
 * submit sends the order fields to the server, stores the outcome in this object's fields and
 * returns this, so the call can be chained with the getters. Before submit runs, the getters give
 * false, 0 and null.
 */
package com.tallerel.sdk.net.api.protocol;

import com.tallerel.sdk.net.api.ApiClient;

/** Pays an order with platform coins (cmd 231). Blocks: call it off the main thread. */
public class PayOrderRequest {

    private boolean success;
    private int errorCode;
    private String errorMsg;
    private String outOrderId;
    private long balance;

    public PayOrderRequest submit(String userId, String token, long timestamp, int type, int money, String orderId,
                                  String serverId, String roleId, String roleName, String coupon, String partnerId,
                                  String username, String serverName, String roleLevel) {
        // Any null string argument drops its key from the request, because ApiClient skips null
        // values; timestamp, type and money are always sent.
        ApiClient.Result result = ApiClient.call(231, "uid", userId, "token", token, "timestamp", timestamp,
                "type", type, "money", money, "orderId", orderId, "serverId", serverId, "roleId", roleId,
                "roleName", roleName, "coupon", coupon, "partnerId", partnerId, "username", username,
                "serverName", serverName, "roleLevel", roleLevel);
        success = result.isSuccess();
        errorCode = result.getCode();
        errorMsg = result.getMsg();
        // null, not an empty string, when the answer has no outOrderId, so a caller can test for
        // absence with a null check.
        outOrderId = result.data.optString("outOrderId", null);
        // 0 when the answer has no balance, the same as a real zero balance.
        balance = result.data.optLong("balance");
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public long getBalance() {
        return balance;
    }
}
