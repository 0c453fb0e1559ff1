/*
 * Builds a withdraw snapshot from one JSON object through fromJson, the only place the fields
 * other than balance are set, since the class has just the default constructor. Missing keys
 * become 0 or empty strings, so a reader can't tell an absent value from a real zero or blank. The
 * grid items are rebuilt from the configItems array in array order, and only balance can be
 * changed after parsing.
 */
package com.tallerel.sdk.common.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Withdraw data of one type: balance in cents, the bound account, the two states and the guide texts. */
public class WithdrawDataInfo {
    private long balance;
    private String account;
    private String tipValue;
    private int bindState;
    private int identityState;
    private String dialogTitle;
    private String dialogContent;
    private String dialogNote;
    private List<WithdrawConfigItemInfo> configItems = new ArrayList<>();

    /**
     * Reads every field with opt getters, so no key is required; an object with no keys gives
     * balance 0, empty texts, states 0 and an empty grid.
     */
    public static WithdrawDataInfo fromJson(JSONObject data) {
        WithdrawDataInfo info = new WithdrawDataInfo();
        info.balance = data.optLong("balance");
        info.account = data.optString("account");
        info.tipValue = data.optString("tipValue");
        info.bindState = data.optInt("bindState");
        info.identityState = data.optInt("identityState");
        info.dialogTitle = data.optString("dialogTitle");
        info.dialogContent = data.optString("dialogContent");
        info.dialogNote = data.optString("dialogNote");
        JSONArray items = data.optJSONArray("configItems");
        // A missing or non-array configItems leaves the list empty; the null check sits in the
        // loop condition, so length() is never called on null.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            info.configItems.add(new WithdrawConfigItemInfo(item.optLong("amount"), item.optString("desc")));
        }
        return info;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getAccount() {
        return account;
    }

    public String getTipValue() {
        return tipValue;
    }

    public int getBindState() {
        return bindState;
    }

    public int getIdentityState() {
        return identityState;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public String getDialogNote() {
        return dialogNote;
    }

    /**
     * Returns the live list, not a copy, so selection changes made on its items by a caller stay
     * visible through this object.
     */
    public List<WithdrawConfigItemInfo> getConfigItems() {
        return configItems;
    }
}
