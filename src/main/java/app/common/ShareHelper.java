/*
 * Shares a JSON-described link to one of four targets: wx, wxTimeline, qq or qqTimeline. When the
 * feature switch allows direct sharing, it calls the matching channel share. Otherwise it copies
 * title and content to the clipboard and opens WeChat or QQ so the user can paste. An unknown
 * platform shares nothing, and any exception from parsing or sharing is swallowed;
 * shareOnMainThread posts the same work to the main looper.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.AppUtils;

import share.ChannelHelper;
import com.brivivia.sdk.common.utils.CommonUtils;

public class ShareHelper {
    public static void shareByPlatform(String json) {
        int platformIndex;
        try {
            ShareInfo shareInfo = ShareInfo.fromJson(json);
            String platform = shareInfo.getPlatform();
            String url = shareInfo.getUrl();
            String title = shareInfo.getTitle();
            String imageUrl = shareInfo.getImageUrl();
            String content = shareInfo.getContent();
            // Title and content are joined by a line break, so title A with content B gives A, a
            // newline, then B; an empty title leaves just the content.
            String copyText = !TextUtils.isEmpty(title) ? title + "\n" + content : content;
            if (FeatureSwitch.isNotSpecialChannel()) {
                // Each case value is the hash of the name it then confirms with equals, so a
                // different name with the same hash still maps to -1. A null platform throws here
                // and is swallowed by the catch.
                switch (platform.hashCode()) {
                    case -1773480382:
                        if (platform.equals("wxTimeline")) {
                            platformIndex = 1;
                            break;
                        }
                        platformIndex = -1;
                        break;
                    case -827119999:
                        if (platform.equals("qqTimeline")) {
                            platformIndex = 3;
                            break;
                        }
                        platformIndex = -1;
                        break;
                    case 3616:
                        if (platform.equals("qq")) {
                            platformIndex = 2;
                            break;
                        }
                        platformIndex = -1;
                        break;
                    case 3809:
                        if (platform.equals("wx")) {
                            platformIndex = 0;
                            break;
                        }
                        platformIndex = -1;
                        break;
                    default:
                        platformIndex = -1;
                        break;
                }
                // 0 and 1 go to WeChat chat and timeline, 2 and 3 to QQ chat and timeline, and -1
                // returns without sharing.
                if (platformIndex == 0) {
                    ChannelHelper.shareToWeChat(url, title, imageUrl, content, null);
                    return;
                }
                if (platformIndex == 1) {
                    ChannelHelper.shareToWeChatTimeline(url, title, imageUrl, content, null);
                    return;
                } else if (platformIndex == 2) {
                    ChannelHelper.shareToQQ(url, title, imageUrl, content, null);
                    return;
                } else {
                    if (platformIndex != 3) {
                        return;
                    }
                    ChannelHelper.shareToQQTimeline(url, title, imageUrl, content, null);
                    return;
                }
            }
            // Without direct sharing the text is copied and the target app is opened.
            CommonUtils.copyToClipboard(copyText);
            switch (platform.hashCode()) {
                case -1773480382:
                    if (platform.equals("wxTimeline")) {
                        platformIndex = 1;
                        break;
                    }
                    platformIndex = -1;
                    break;
                case -827119999:
                    if (platform.equals("qqTimeline")) {
                        platformIndex = 3;
                        break;
                    }
                    platformIndex = -1;
                    break;
                case 3616:
                    if (platform.equals("qq")) {
                        platformIndex = 2;
                        break;
                    }
                    platformIndex = -1;
                    break;
                case 3809:
                    if (platform.equals("wx")) {
                        platformIndex = 0;
                        break;
                    }
                    platformIndex = -1;
                    break;
                default:
                    platformIndex = -1;
                    break;
            }
            // Both WeChat targets open the same app, and both QQ targets open QQ, since the user
            // finishes the share by hand.
            if (platformIndex == 0 || platformIndex == 1) {
                AppUtils.openWeChat();
                return;
            }
            if (platformIndex == 2 || platformIndex == 3) {
                AppUtils.openQQ();
            }
        } catch (Exception e) {
            // invalid share data is ignored
        }
    }

    /**
     * Builds a main-looper handler on each call, so any thread may call this; the share runs after
     * this method returns.
     */
    public static void shareOnMainThread(final String json) {
        new Handler(Looper.getMainLooper()).post(() -> shareByPlatform(json));
    }
}
