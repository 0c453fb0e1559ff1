/*
 * Value object for one payment request; every field except realMoney is fixed at construction, and
 * realMoney starts equal to money so the amount actually charged can later differ while money
 * keeps what was asked for.
 */
package com.tallerel.sdk.base.pay.order;

/** An order the game asks to pay; money in cents, coinOfMoney in platform coins. */
public class PayOrder {

    private final String orderId;
    private final int money;
    private final long coinOfMoney;
    private final String serverId;
    private final String serverName;
    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String coupon;
    private final String ext;
    /**
     * The only mutable field, in the same unit as money.
     */
    private int realMoney;

    public PayOrder(String orderId, int money, long coinOfMoney, String serverId, String serverName, String roleId,
                    String roleName, String roleLevel, String coupon, String ext) {
        this.orderId = orderId;
        this.money = money;
        this.coinOfMoney = coinOfMoney;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.coupon = coupon;
        this.ext = ext;
        // Until setRealMoney is called both getters agree, e.g. an order built with 600 reports
        // 600 from getMoney and from getRealMoney.
        this.realMoney = money;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getMoney() {
        return money;
    }

    public long getCoinOfMoney() {
        return coinOfMoney;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getExt() {
        return ext;
    }

    public int getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(int realMoney) {
        this.realMoney = realMoney;
    }
}
