/*
 * Snapshot of the red packet panel parsed from one JSON object: display switches, countdown
 * seconds, login day counts, package URL, rule text, the status of the other two red packet kinds,
 * the level and login item lists, and coin balances. Lists and texts are fixed at parse time,
 * while the coin counts have setters so a claim can update them in place. Missing keys give 0 or
 * an empty string and missing arrays give empty lists, so no field is null after construction.
 */
package com.tallerel.sdk.common.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDataInfo {

    private final int showStatus;
    private final long levelRemainSeconds;
    private final long loginRemainSeconds;
    private final int totalLoginDays;
    private final int continuousLoginDays;
    private final String pkgUrl;
    private final String ruleText;
    private final int liveRedPacketStatus;
    private final int overlordRedPacketStatus;
    private final List<RedPacketItemInfo> levelRedPacketList;
    private final List<RedPacketItemInfo> loginRedPacketList;
    private long myCoins;
    private long levelCoins;
    private long levelRewardCoins;
    private long loginCoins;
    private long loginRewardCoins;

    public RedPacketDataInfo(JSONObject o) {
        showStatus = o.optInt("showStatus");
        // Remaining seconds as sent; 0 both when the key is missing and when nothing remains.
        levelRemainSeconds = o.optLong("levelRemainSeconds");
        loginRemainSeconds = o.optLong("loginRemainSeconds");
        totalLoginDays = o.optInt("totalLoginDays");
        continuousLoginDays = o.optInt("continuousLoginDays");
        pkgUrl = o.optString("pkgUrl");
        ruleText = o.optString("ruleText");
        liveRedPacketStatus = o.optInt("liveRedPacketStatus");
        overlordRedPacketStatus = o.optInt("overlordRedPacketStatus");
        // Both lists go through the same helper and keep the server's order.
        levelRedPacketList = items(o.optJSONArray("levelRedPacketList"));
        loginRedPacketList = items(o.optJSONArray("loginRedPacketList"));
        // Read from the key coins, not myCoins.
        myCoins = o.optLong("coins");
        levelCoins = o.optLong("levelCoins");
        levelRewardCoins = o.optLong("levelRewardCoins");
        loginCoins = o.optLong("loginCoins");
        loginRewardCoins = o.optLong("loginRewardCoins");
    }

    /**
     * A null array, missing or not an array, gives an empty list; each element must be a JSON
     * object because RedPacketItemInfo reads it without a null check.
     */
    private static List<RedPacketItemInfo> items(JSONArray array) {
        List<RedPacketItemInfo> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new RedPacketItemInfo(array.optJSONObject(i)));
        }
        return list;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public long getLevelRemainSeconds() {
        return levelRemainSeconds;
    }

    public long getLoginRemainSeconds() {
        return loginRemainSeconds;
    }

    public int getTotalLoginDays() {
        return totalLoginDays;
    }

    public int getContinuousLoginDays() {
        return continuousLoginDays;
    }

    public String getPkgUrl() {
        return pkgUrl;
    }

    public String getRuleText() {
        return ruleText;
    }

    public int getLiveRedPacketStatus() {
        return liveRedPacketStatus;
    }

    public int getOverlordRedPacketStatus() {
        return overlordRedPacketStatus;
    }

    public List<RedPacketItemInfo> getLevelRedPacketList() {
        return levelRedPacketList;
    }

    public List<RedPacketItemInfo> getLoginRedPacketList() {
        return loginRedPacketList;
    }

    public void setMyCoins(long myCoins) {
        this.myCoins = myCoins;
    }

    public long getLevelCoins() {
        return levelCoins;
    }

    public void setLevelCoins(long levelCoins) {
        this.levelCoins = levelCoins;
    }

    public long getLevelRewardCoins() {
        return levelRewardCoins;
    }

    public void setLevelRewardCoins(long levelRewardCoins) {
        this.levelRewardCoins = levelRewardCoins;
    }

    public long getLoginCoins() {
        return loginCoins;
    }

    public void setLoginCoins(long loginCoins) {
        this.loginCoins = loginCoins;
    }

    public long getLoginRewardCoins() {
        return loginRewardCoins;
    }

    public void setLoginRewardCoins(long loginRewardCoins) {
        this.loginRewardCoins = loginRewardCoins;
    }
}
