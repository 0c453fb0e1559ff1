/*
 * Event data for a red packet with two ranking pages, parsed in one pass from a JSON object.
 * Amounts, times and texts are fixed, while claimState and balance have setters for updating after
 * a claim. Either page object may be absent: its rank list is then empty and its extra text is
 * empty, so none of the four page fields is null. RankInfo parses each row and builds the list for
 * a page.
 */
package com.tallerel.sdk.common.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OverlordRedPacketInfo {

    private final long startTime;
    private final long endTime;
    private final long totalAmount;
    private final String description;
    private final int actionState;
    private final long firstAmount;
    private final long secondAmount;
    private int claimState;
    private long balance;
    private final List<RankInfo> firstPageList;
    private final String firstPageExtra;
    private final List<RankInfo> secondPageList;
    private final String secondPageExtra;
    private final String rules;

    public OverlordRedPacketInfo(JSONObject o) {
        startTime = o.optLong("startTime");
        endTime = o.optLong("endTime");
        totalAmount = o.optLong("totalAmount");
        description = o.optString("description");
        actionState = o.optInt("actionState");
        firstAmount = o.optLong("firstAmount");
        secondAmount = o.optLong("secondAmount");
        claimState = o.optInt("claimState");
        balance = o.optLong("balance");
        // optJSONObject yields null when a page is missing or not an object; the lines below
        // handle both pages either way.
        JSONObject first = o.optJSONObject("firstPage");
        JSONObject second = o.optJSONObject("secondPage");
        firstPageList = RankInfo.list(first);
        // An empty string stands in for a missing page, so callers need no null check.
        firstPageExtra = first == null ? "" : first.optString("extra");
        secondPageList = RankInfo.list(second);
        secondPageExtra = second == null ? "" : second.optString("extra");
        rules = o.optString("rules");
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public String getDescription() {
        return description;
    }

    public int getActionState() {
        return actionState;
    }

    public long getFirstAmount() {
        return firstAmount;
    }

    public long getSecondAmount() {
        return secondAmount;
    }

    public int getClaimState() {
        return claimState;
    }

    public void setClaimState(int claimState) {
        this.claimState = claimState;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public List<RankInfo> getFirstPageList() {
        return firstPageList;
    }

    public String getFirstPageExtra() {
        return firstPageExtra;
    }

    public List<RankInfo> getSecondPageList() {
        return secondPageList;
    }

    public String getSecondPageExtra() {
        return secondPageExtra;
    }

    public String getRules() {
        return rules;
    }

    /** One row of a page's ranking. */
    public static class RankInfo implements Serializable {

        private final int rank;
        private final String name;
        private final long amount;

        /**
         * Package-private, so rows are built only through list or other code in this package.
         */
        RankInfo(JSONObject o) {
            rank = o.optInt("rank");
            name = o.optString("name");
            amount = o.optLong("amount");
        }

        /**
         * Returns a new list each call, in the array's order; a null page or missing list both
         * give an empty list.
         */
        static List<RankInfo> list(JSONObject page) {
            List<RankInfo> list = new ArrayList<>();
            JSONArray array = page == null ? null : page.optJSONArray("list");
            // The null check in the loop condition lets one loop cover a missing array; e.g.
            // {"list":[{"rank":1}]} yields one row with rank 1, empty name and amount 0.
            for (int i = 0; array != null && i < array.length(); i++) {
                // Each element must be a JSON object, since the constructor reads it without a
                // null check.
                list.add(new RankInfo(array.optJSONObject(i)));
            }
            return list;
        }

        public int getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }

        public long getAmount() {
            return amount;
        }
    }
}
