/*
 * A mutable carrier for the game's identity (app id, package name, SDK version code), the user's
 * name, id and token, and a nested JumpInfo. Each field is set through its setter and read back
 * unchanged by its getter. Fields that were never set read as 0 or null.
 */
package com.brivivia.sdk.common.entity;

/**
 * SDK 拉起盒子时带来的信息
 */
public class SdkJumperInfo {
    private long gameAppId;
    private String packageName;
    private int sdkVersionCode;
    private String userName;
    private String userId;
    private String token;
    /**
     * getJumpInfo returns the same reference that setJumpInfo received, so a change made through
     * either one is seen by both.
     */
    private JumpInfo jumpInfo;

    public long getGameAppId() {
        return gameAppId;
    }

    public void setGameAppId(long gameAppId) {
        this.gameAppId = gameAppId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }
}
