/*
 * Holds the game's start-up parameters, which are passed to SdkEntry.init and may be overwritten
 * there by an asset file. Orientation defaults to landscape, and toString hides the key.
 */
package app.sdk;

/**
 * 包含游戏初始化时需要的相关参数，如：appid
 *
 */
public class SdkParams {
    public long appId;               // 游戏ID
    public String appKey;            // 游戏键值
    public int orientation;          // 横竖屏
    public long channelId;           // 渠道Id

    /**
     * Orientation values: 0 landscape, 1 portrait. A missing orientation key in the asset file
     * therefore gives landscape.
     */
    public static final int ORIENTATION_LANDSCAPE = 0;
    public static final int ORIENTATION_PORTRAIT = 1;

    /**
     * appId and channelId start at 0, and appKey starts as null.
     */
    public SdkParams() {
        orientation = ORIENTATION_LANDSCAPE;
    }

    /**
     * A null key prints as "null"; any other key, including an empty one, prints as "***".
     */
    @Override
    public String toString() {
        // appKey 不输出明文
        return "appId=" + appId + ",appKey=" + (appKey == null ? null : "***") + ",orientation=" + orientation + ",channelId=" + channelId;
    }

    public long getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public long getChannelId() {
        return channelId;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
