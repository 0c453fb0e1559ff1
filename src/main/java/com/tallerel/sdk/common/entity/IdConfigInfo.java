/*
 * Read-only view of the idConfig object from the config response, filled once in the constructor.
 * Missing keys become 0 for switches and modes and an empty string for text, as optInt and
 * optString default that way; the object itself must not be null.
 */
package com.tallerel.sdk.common.entity;

import org.json.JSONObject;

public class IdConfigInfo {

    private final int noticeSwitch;
    private final String noticeHtml;
    private final int bindSwitch;
    private final String tips;
    private final int collectMode;
    private final int altLoginSwitch;

    public IdConfigInfo(JSONObject o) {
        noticeSwitch = o.optInt("noticeSwitch");
        noticeHtml = o.optString("noticeHtml");
        bindSwitch = o.optInt("bindSwitch");
        tips = o.optString("tips");
        collectMode = o.optInt("collectMode");
        altLoginSwitch = o.optInt("altLoginSwitch");
    }

    public int getNoticeSwitch() {
        return noticeSwitch;
    }

    public String getNoticeHtml() {
        return noticeHtml;
    }

    public int getBindSwitch() {
        return bindSwitch;
    }

    public String getTips() {
        return tips;
    }

    public int getCollectMode() {
        return collectMode;
    }

    public int getAltLoginSwitch() {
        return altLoginSwitch;
    }
}
