/*
 * A VideoPlayerView subclass with no behaviour of its own, handed out by banner pages through
 * getBannerVideoView.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.player.VideoPlayerView;

/**
 * 视频 Banner 页的播放器
 */
public class BannerVideoView extends VideoPlayerView {

    public BannerVideoView(Context context) {
        super(context);
    }

    public BannerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
