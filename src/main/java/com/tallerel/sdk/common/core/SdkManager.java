/*
 * Static slot for the current RoleInfo; null until setRoleInfo is called, and each call replaces
 * it.
 */
package com.tallerel.sdk.common.core;

import com.tallerel.sdk.api.RoleInfo;

public class SdkManager {

    private static RoleInfo roleInfo;

    public static RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public static void setRoleInfo(RoleInfo info) {
        roleInfo = info;
    }
}
