package com.brivivia.android.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoPlayerView extends android.widget.FrameLayout {
    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
