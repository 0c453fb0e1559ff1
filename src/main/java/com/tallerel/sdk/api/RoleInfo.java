/*
 * Immutable holder of a role's server name, role name and level, all kept as strings; SdkManager
 * keeps one as the current role.
 */
package com.tallerel.sdk.api;

public class RoleInfo {

    private final String serverName;
    private final String roleName;
    private final String roleLevel;

    public RoleInfo(String serverName, String roleName, String roleLevel) {
        this.serverName = serverName;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }
}
