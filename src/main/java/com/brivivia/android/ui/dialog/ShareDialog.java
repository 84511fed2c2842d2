/*
 * Builds the channel list in the constructor from four fixed defaults plus validated extras.
 * onCreate adds one equal-width TextView per channel to layout_channels. A tap dismisses the
 * dialog, then hands the ShareInfo fields to the matching ChannelHelper method, or copies the URL
 * for copy link. The outcome is reported through notifySelected. onChannelClick reads shareInfo
 * without a null check, so clicks need a non-null ShareInfo; showShare returns early on null.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ShareChannel;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import base.AppBaseDialog;
import share.ChannelHelper;
import toast.ToastUtils;

/**
 * 分享面板：微信好友、朋友圈、QQ、QQ空间，另可加上复制链接。The picked option shares the
 * ShareInfo and is reported to the listener with code 1 (started) or 0 (not started).
 */
public class ShareDialog extends AppBaseDialog {

    /**
     * channelName maps these ids to labels; any other id gets null and is rejected as an extra.
     */
    public static final int CHANNEL_WECHAT = 1;
    public static final int CHANNEL_WECHAT_TIMELINE = 2;
    public static final int CHANNEL_QQ = 3;
    public static final int CHANNEL_QQ_ZONE = 4;
    public static final int CHANNEL_COPY_LINK = 5;

    public interface OnShareOptionSelectedListener {
        void onShareOptionSelected(int code, ShareChannel shareChannel, ShareInfo shareInfo);
    }

    public final ShareInfo shareInfo;
    public final List<ShareChannel> channels = new ArrayList<>();
    public OnShareOptionSelectedListener listener;

    /**
     * Shows only the four default channels with no listener, so results are not reported.
     */
    public static void showShare(Activity activity, ShareInfo shareInfo) {
        if (activity == null || shareInfo == null) {
            return;
        }
        new ShareDialog(activity, shareInfo, null).show();
    }

    /**
     * extraChannelList: channel numbers added after the four default ones (e.g. 5, copy link).
     */
    public ShareDialog(Activity activity, ShareInfo shareInfo, List<Integer> extraChannelList) {
        super(activity);
        this.shareInfo = shareInfo;
        // The defaults always come first, in this order, and extras are appended in the order
        // given.
        List<Integer> ids = new ArrayList<>();
        ids.add(CHANNEL_WECHAT);
        ids.add(CHANNEL_WECHAT_TIMELINE);
        ids.add(CHANNEL_QQ);
        ids.add(CHANNEL_QQ_ZONE);
        if (extraChannelList != null) {
            for (Integer id : extraChannelList) {
                // Null, duplicate and unknown ids are dropped. For example, [5, 1, 7, 5] adds only
                // 5: 1 is already present, 7 has no name, and the second 5 is a duplicate.
                if (id != null && !ids.contains(id) && channelName(id) != null) {
                    ids.add(id);
                }
            }
        }
        for (int id : ids) {
            channels.add(new ShareChannel(id, channelName(id)));
        }
    }

    /**
     * A null return marks the id as unsupported.
     */
    public static String channelName(int channel) {
        switch (channel) {
            case CHANNEL_WECHAT:
                return "微信好友";
            case CHANNEL_WECHAT_TIMELINE:
                return "朋友圈";
            case CHANNEL_QQ:
                return "QQ好友";
            case CHANNEL_QQ_ZONE:
                return "QQ空间";
            case CHANNEL_COPY_LINK:
                return "复制链接";
            default:
                return null;
        }
    }

    public void setOnShareOptionSelectedListener(OnShareOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_share);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        LinearLayout channelLayout = findViewById(R.id.layout_channels);
        for (ShareChannel channel : channels) {
            TextView item = new TextView(getContext());
            item.setText(channel.getName());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(13);
            item.setTextColor(getContext().getResources().getColor(R.color.ppx_text_title));
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(v -> onChannelClick(channel));
            // Width 0 with weight 1 splits the row equally, so with five channels each item gets a
            // fifth.
            channelLayout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public final void onChannelClick(ShareChannel channel) {
        // Dismisses first, so the panel is gone before the share call or the copy toast.
        dismiss();
        String url = shareInfo.getUrl();
        String title = shareInfo.getTitle();
        String imageUrl = shareInfo.getImageUrl();
        String content = shareInfo.getContent();
        // ChannelHelper reports whether sharing started, which becomes code 1 or 0; when that
        // happens is up to ChannelHelper.
        ChannelHelper.Callback callback = started -> notifySelected(started ? 1 : 0, channel);
        switch (channel.getChannel()) {
            case CHANNEL_WECHAT:
                ChannelHelper.shareToWeChat(url, title, imageUrl, content, callback);
                break;
            case CHANNEL_WECHAT_TIMELINE:
                ChannelHelper.shareToWeChatTimeline(url, title, imageUrl, content, callback);
                break;
            case CHANNEL_QQ:
                ChannelHelper.shareToQQ(url, title, imageUrl, content, callback);
                break;
            case CHANNEL_QQ_ZONE:
                ChannelHelper.shareToQQTimeline(url, title, imageUrl, content, callback);
                break;
            // Handles CHANNEL_COPY_LINK, the only other id the constructor admits, and reports 1
            // straight after copying.
            default:
                CommonUtils.copyToClipboard(url);
                ToastUtils.show("复制成功");
                notifySelected(1, channel);
                break;
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    public final void notifySelected(int code, ShareChannel channel) {
        if (listener != null) {
            listener.onShareOptionSelected(code, channel, shareInfo);
        }
    }
}
