/*
 * Immutable result of receiving a red packet, read from JSON once: total amount, status with its
 * description, receive state, amount received and receive time. Missing keys read as 0 or an empty
 * string; the last five fields share names and types with the mutable ones of LiveRedPacketInfo.
 */
package com.tallerel.sdk.common.entity;

import org.json.JSONObject;

public class ReceiveRedPacketInfo {

    private final long totalAmount;
    private final int status;
    private final String statusDesc;
    private final int receiveState;
    private final long receiveAmount;
    private final long receiveTime;

    public ReceiveRedPacketInfo(JSONObject o) {
        totalAmount = o.optLong("totalAmount");
        status = o.optInt("status");
        statusDesc = o.optString("statusDesc");
        receiveState = o.optInt("receiveState");
        receiveAmount = o.optLong("receiveAmount");
        receiveTime = o.optLong("receiveTime");
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public long getReceiveAmount() {
        return receiveAmount;
    }

    public long getReceiveTime() {
        return receiveTime;
    }
}
