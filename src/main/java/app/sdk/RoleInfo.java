/*
 * Plain holder with getters and setters for the game role's id, name, level and server id and
 * name. Each field stays null until its setter runs.
 */
package app.sdk;

/**
 * The game role the player uses, reported by the game (SdkEntry.reportRoleInfo, exitSdk).
 */
public class RoleInfo {

    private String roleId;
    private String roleName;
    /**
     * Kept as text like the other fields, so callers pass the level as a string.
     */
    private String roleLevel;
    private String serverId;
    private String serverName;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
