/*
 * Parses one red packet item from JSON; id, title and amount are fixed and status has a setter, so
 * an item can be marked received in place without parsing the list again.
 */
package com.tallerel.sdk.common.entity;

import org.json.JSONObject;

import java.io.Serializable;

/** One red packet of a tab: status 1 = ready to receive, 2 = received, else not reached yet. */
public class RedPacketItemInfo implements Serializable {

    private final long id;
    private final String title;
    private final long amount;
    private int status;

    public RedPacketItemInfo(JSONObject o) {
        id = o.optLong("id");
        title = o.optString("title");
        amount = o.optLong("amount");
        // A missing status parses as 0, which falls under not reached yet.
        status = o.optInt("status");
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
