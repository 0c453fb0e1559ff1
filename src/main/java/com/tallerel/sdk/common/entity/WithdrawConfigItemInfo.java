/*
 * Pairs a fixed amount and label with a selection flag. Only the flag can change after
 * construction: it starts false until a caller marks the item through setSelected.
 */
package com.tallerel.sdk.common.entity;

/** One amount of the withdraw grid, in cents. */
public class WithdrawConfigItemInfo {
    private long amount;
    private String desc;
    private boolean selected;

    public WithdrawConfigItemInfo(long amount, String desc) {
        this.amount = amount;
        this.desc = desc;
    }

    public long getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
