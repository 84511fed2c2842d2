// Stand-in for share.ChannelHelper, the wrapper over the WeChat and QQ share SDKs: each share is an
// ACTION_SEND of the title, text and link, aimed at the WeChat or QQ app when it is installed (else
// offered to any app that takes it); the callback hears whether the intent could be started.
package share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.config.AppContext;

public class ChannelHelper {

    public interface Callback {
        void onShareResult(boolean started);
    }

    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    private ChannelHelper() {
    }

    public static void shareToWeChat(String url, String title, String imageUrl, String content, Callback callback) {
        share(WECHAT, url, title, imageUrl, content, callback);
    }

    /**
     * Here the timeline share is the same plain-text send to the WeChat app as shareToWeChat,
     * while the WeChat SDK's timeline scene posts to Moments rather than to a chat.
     */
    public static void shareToWeChatTimeline(String url, String title, String imageUrl, String content, Callback callback) {
        share(WECHAT, url, title, imageUrl, content, callback);
    }

    public static void shareToQQ(String url, String title, String imageUrl, String content, Callback callback) {
        share(QQ, url, title, imageUrl, content, callback);
    }

    public static void shareToQQTimeline(String url, String title, String imageUrl, String content, Callback callback) {
        share(QQ, url, title, imageUrl, content, callback);
    }

    private static void share(String targetPackage, String url, String title, String imageUrl, String content,
                              Callback callback) {
        boolean started = false;
        Context context = AppContext.getContext();
        if (context != null) {
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(content)) {
                text.append(content);
            }
            if (!TextUtils.isEmpty(url)) {
                text.append(text.length() > 0 ? "\n" : "").append(url);
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TEXT, text.toString());
            send.setPackage(targetPackage);
            Intent intent = send.resolveActivity(context.getPackageManager()) != null ? send
                    : Intent.createChooser(send.setPackage(null), title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                started = true;
            } catch (RuntimeException e) {
                Log.w("ChannelHelper", "share failed", e);
            }
        }
        if (callback != null) {
            callback.onShareResult(started);
        }
    }
}
