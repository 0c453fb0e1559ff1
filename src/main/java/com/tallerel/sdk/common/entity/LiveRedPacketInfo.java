/*
 * One red packet entry parsed from JSON. Id, sender, title and the formatted amount are fixed,
 * while status and the receive fields have setters so the entry can be updated in place after a
 * claim without parsing again.
 */
package com.tallerel.sdk.common.entity;

import com.tallerel.sdk.support.util.DensityUtils;

import org.json.JSONObject;

public class LiveRedPacketInfo {

    private final long id;
    private final String senderName;
    private final String amountText;
    private final String title;
    private int status;
    private String statusDesc;
    private int receiveState;
    private long receiveAmount;
    private long receiveTime;

    public LiveRedPacketInfo(JSONObject o) {
        // Missing numeric keys parse as 0 and missing strings as empty.
        id = o.optLong("id");
        senderName = o.optString("senderName");
        // Only the text from DensityUtils.formatAmount plus the 元 suffix is kept, not the raw
        // amount, so any numeric use needs the JSON value.
        amountText = DensityUtils.formatAmount(o.optLong("amount")) + "元";
        title = o.optString("title");
        status = o.optInt("status");
        statusDesc = o.optString("statusDesc");
        receiveState = o.optInt("receiveState");
        receiveAmount = o.optLong("receiveAmount");
        receiveTime = o.optLong("receiveTime");
    }

    public long getId() {
        return id;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public void setReceiveAmount(long receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }
}
