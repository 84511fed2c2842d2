/*
 * Plays one game video inside a frame, with the cover image and a play mark drawn over it. A
 * VideoView is created on the first startPlay and removed again by release. Release runs on
 * completion, on detach, when new info is set, and when another player starts. Every instance
 * registers itself in a static weak list, which lets startPlay stop all other players and lets
 * releaseAllVideos and pauseAllVideos reach every live player. The danmu calls are handed to a
 * DanmuController, and a successful send makes the comment slide across the frame once.
 */
package com.brivivia.android.ui.widget.player;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.DanmuConfig;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A game video: shows its cover with a play mark; startPlay (or a tap) plays the video with the
 * framework's VideoView, one player at a time. Sent danmu comments cross the video once.
 */
public class VideoPlayerView extends FrameLayout {

    /**
     * Called before a video starts, e.g. to warn about mobile data.
     */
    public interface OnPlayerListener {
        void onStartPlay();
    }

    /**
     * Weak references, so a player dropped by its screen can still be garbage-collected. Every
     * access is synchronized on the list itself.
     */
    public static final List<WeakReference<VideoPlayerView>> PLAYERS = new ArrayList<>();

    public final ImageView coverView;

    public final ImageView playMark;

    /**
     * Null whenever no video is loaded. startPlay creates it and release removes it and sets it
     * back to null.
     */
    public VideoView videoView;

    public ImageInfo imageInfo;

    public BaseLifeCycleFragment lifeCycleFragment;

    public OnPlayerListener playerListener;

    public DanmuController danmuController;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playMark = new ImageView(context);
        playMark.setImageResource(R.drawable.ppx_ic_video_play);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A tap pauses a playing video and otherwise calls startPlay, which resumes a paused video
        // or starts a new one.
        setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                startPlay();
            }
        });
        synchronized (PLAYERS) {
            PLAYERS.add(new WeakReference<>(this));
        }
    }

    public void setImageInfo(ImageInfo info) {
        // Any running video is stopped first, so the new info never plays with the old video still
        // attached.
        release();
        imageInfo = info;
        // The landscape thumbnail is preferred, with the portrait one as fallback. Null info
        // passes a null address to Glide.
        String cover = info == null ? null : !TextUtils.isEmpty(info.getThumbLandscape()) ? info.getThumbLandscape() : info.getThumbPortrait();
        Glide.with(getContext()).load(cover).placeholder(R.drawable.ppx_img_default_image).into(coverView);
    }

    public void setCurrBaseLifeCycleFragment(BaseLifeCycleFragment fragment) {
        lifeCycleFragment = fragment;
    }

    public void setOnPlayerLintener(OnPlayerListener listener) {
        playerListener = listener;
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    /**
     * Plays the video, unless there is none or its page is not visible; other players stop.
     */
    public void startPlay() {
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getUrl())) {
            return;
        }
        // With no fragment set, this visibility check is skipped.
        if (lifeCycleFragment != null && !lifeCycleFragment.isPageVisible()) {
            return;
        }
        // Each other live player is released, so at most one of them keeps a VideoView after this
        // call.
        for (VideoPlayerView other : players()) {
            if (other != this) {
                other.release();
            }
        }
        // The listener hears of the start before the video view is created.
        if (playerListener != null) {
            playerListener.onStartPlay();
        }
        // An existing view is reused, so after a pause start() resumes the same video. A new view
        // is added at index 0, below the cover and play mark. The cover is hidden only once the
        // video is prepared, and completion calls release, which shows the cover again.
        if (videoView == null) {
            videoView = new VideoView(getContext());
            addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            videoView.setOnPreparedListener(mp -> coverView.setVisibility(GONE));
            videoView.setOnCompletionListener(mp -> release());
            videoView.setVideoURI(Uri.parse(imageInfo.getUrl()));
        }
        videoView.start();
        playMark.setVisibility(GONE);
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
        // The play mark comes back even if no video view exists.
        playMark.setVisibility(VISIBLE);
    }

    /**
     * Stops the video and shows the cover again.
     */
    public void release() {
        // Stops playback and removes the view, so the next startPlay builds a new one and plays
        // from the start.
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        coverView.setVisibility(VISIBLE);
        playMark.setVisibility(VISIBLE);
    }

    public static List<VideoPlayerView> players() {
        List<VideoPlayerView> list = new ArrayList<>();
        synchronized (PLAYERS) {
            // The list is walked backwards, so removing a cleared reference at i does not shift
            // any entry not yet visited. The result lists the newest players first.
            for (int i = PLAYERS.size() - 1; i >= 0; i--) {
                VideoPlayerView p = PLAYERS.get(i).get();
                if (p == null) {
                    PLAYERS.remove(i);
                } else {
                    list.add(p);
                }
            }
        }
        return list;
    }

    public static void releaseAllVideos() {
        for (VideoPlayerView p : players()) {
            p.release();
        }
    }

    public static void pauseAllVideos() {
        for (VideoPlayerView p : players()) {
            p.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window always stops playback and drops the video view.
        release();
    }

    public void initDanmu(DanmuConfig config, String appId) {
        // A listener set before this call carries over to the new controller.
        DanmuController.OnDanmuSendListener listener = danmuController == null ? null : danmuController.listener;
        danmuController = new DanmuController(config, appId);
        danmuController.setOnDanmuSendListener(listener);
    }

    public boolean isDanmuOpen() {
        return danmuController != null && danmuController.isOpen();
    }

    public int getDanmuContentLimit() {
        // With no controller the limit falls back to the same constant of 30.
        return danmuController == null ? DanmuController.CONTENT_LIMIT : danmuController.getContentLimit();
    }

    public InputFilter[] getDanmuContentFilter() {
        // With no controller the input gets no length filter.
        return danmuController == null ? new InputFilter[0] : danmuController.getContentFilter();
    }

    public void setOnDanmuSendListener(DanmuController.OnDanmuSendListener listener) {
        // A controller made here has a null config, so isDanmuOpen stays false until initDanmu is
        // called.
        if (danmuController == null) {
            danmuController = new DanmuController(null, null);
        }
        danmuController.setOnDanmuSendListener(listener);
    }

    /**
     * Sends the comment; once the server takes it, it crosses the video.
     */
    public void sendDanmu(String content) {
        if (danmuController == null) {
            danmuController = new DanmuController(null, null);
        }
        // The comment is drawn only after the server accepts it, on the main thread through the
        // controller's handler.
        danmuController.send(content, () -> showDanmu(content));
    }

    public final void showDanmu(String content) {
        final TextView text = new TextView(getContext());
        text.setText(content);
        text.setTextColor(0xFFFFFFFF);
        text.setSingleLine(true);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        // Before the first layout the width is 0, so the screen width is used instead.
        float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The text starts one width to the right and ends one width to the left. For example, a
        // width of 1080 goes from 1080 to -1080 over 6000 ms. Each comment sits at the top-start
        // corner, so every comment runs along the top line, and the text view is removed when the
        // animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(text, View.TRANSLATION_X, width, -width);
        animator.setDuration(6000);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                removeView(text);
            }
        });
        animator.start();
    }
}
