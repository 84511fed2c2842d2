/*
 * Fills the details tab of a game page from a GameDetailInfo: icon, name, tags, player count, gift
 * and activity counts, coupon money, open-server time, introduction and an optional video. The
 * data may arrive before or after the views exist. setGameDetailInfo binds at once only when
 * infoBinding is set, and onViewCreated binds whatever was stored earlier, so either order ends in
 * a bind. Each scroll offset of the NestedScrollView becomes an alpha that the host
 * GameDetailActivity stores and applies to its title bar while pager item 0 is current. When the
 * game has a video, the player is also handed to the host.
 */
package com.brivivia.android.ui2.gamedetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppModuleGameGiftWelfareBinding;
import com.brivivia.android.databinding.AppModuleGameInfoDetailBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.gamedetail.bean.GameDetailInfo;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import app.common.ItemBindingHelper;

/**
 * 游戏详情页的“详情”页：游戏信息、礼包/代金券/活动/开服、视频和简介。Scrolling fades the host's
 * title bar in.
 */
public class GameDetailFragment extends BaseFragment {

    /**
     * Argument key for the app id; the tool box and trade tabs use the same key.
     */
    public static final String KEY_APP_ID = "key_app_id";

    public String appId;
    public GameDetailInfo gameDetailInfo;
    public NestedScrollView scrollView;
    public AppModuleGameInfoDetailBinding infoBinding;
    public AppModuleGameGiftWelfareBinding welfareBinding;
    public FrameLayout videoContainer;
    public VideoPlayerView videoPlayer;
    public TextView introduceView;

    /**
     * The app id is added to the bundle built by createArguments and read back in readArguments.
     */
    public static GameDetailFragment newInstance(String appId, String title, String pagePath) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle args = fragment.createArguments(title, pagePath);
        args.putString(KEY_APP_ID, appId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The height of the host's title bar, which lies over the top of every tab page.
     */
    public static int getTitleBarHeight(Activity activity) {
        if (activity instanceof GameDetailActivity) {
            View titleBar = ((GameDetailActivity) activity).binding.layoutTitleBar;
            // The declared layout height is used when layout params exist, because it is known
            // before layout. getHeight is used only without params, and it stays 0 until the bar
            // has been laid out.
            return titleBar.getLayoutParams() == null ? titleBar.getHeight() : titleBar.getLayoutParams().height;
        }
        // Any other host gives 0. onContentScrolled then ignores scrolling, and the list tabs get
        // no top padding.
        return 0;
    }

    @Override
    public void readArguments() {
        // appId stays null when the fragment has no arguments.
        appId = getArguments() == null ? null : getArguments().getString(KEY_APP_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollView = view.findViewById(R.id.scroll_view);
        infoBinding = AppModuleGameInfoDetailBinding.bind(view.findViewById(R.id.layout_game_info));
        welfareBinding = AppModuleGameGiftWelfareBinding.bind(view.findViewById(R.id.layout_gift_welfare));
        videoContainer = view.findViewById(R.id.video_container);
        videoPlayer = view.findViewById(R.id.video_player);
        introduceView = view.findViewById(R.id.tv_introduce);
        // Read once here, so the header band and the scroll listener below use the same height for
        // the life of this view.
        final int titleBarHeight = getTitleBarHeight(getActivity());
        // A dark band lies under the title bar, which starts transparent with white text.
        view.findViewById(R.id.view_header).getLayoutParams().height = titleBarHeight;
        // The cast picks the NestedScrollView listener overload of setOnScrollChangeListener over
        // the View one; without it the lambda is ambiguous.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) ->
                onContentScrolled(y, titleBarHeight));
        // Data set before the view existed is bound now; setGameDetailInfo covers the other order.
        if (gameDetailInfo != null) {
            bindGameDetail();
        }
    }

    /**
     * The title bar turns opaque over the first title-bar height of scrolling.
     */
    public final void onContentScrolled(int scrollY, int titleBarHeight) {
        if (!(getActivity() instanceof GameDetailActivity) || titleBarHeight <= 0) {
            return;
        }
        GameDetailActivity activity = (GameDetailActivity) getActivity();
        // Example: with a 120 px bar, scrollY 60 gives 0.5, scrollY 120 or more gives 1, and
        // negative overscroll is clamped to 0.
        float alpha = Math.min(1f, Math.max(0f, scrollY / (float) titleBarHeight));
        // The alpha is stored on the host on every scroll. It is applied only while pager item 0
        // is current, so scrolling here never repaints the bar over another tab.
        activity.headerAlpha = alpha;
        if (activity.getViewPager().getCurrentItem() == 0) {
            activity.updateTitleBar(true, alpha);
        }
    }

    public void setGameDetailInfo(GameDetailInfo gameDetailInfo) {
        this.gameDetailInfo = gameDetailInfo;
        // Before onViewCreated the bindings are null, so the info is only stored and is bound
        // later.
        if (infoBinding != null) {
            bindGameDetail();
        }
    }

    public final void bindGameDetail() {
        AppInfo appInfo = gameDetailInfo.getAppInfo();
        // A detail without appInfo leaves every view as the layout has it.
        if (appInfo == null) {
            return;
        }
        Glide.with(infoBinding.ivAppIcon.getContext()).load(appInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(infoBinding.ivAppIcon);
        infoBinding.tvGameName.setText(appInfo.getAppName());
        ItemBindingHelper.bindSuffixTag(infoBinding.tvSuffixTag, appInfo.getGameSuffixLabel());
        ItemBindingHelper.bindTags(infoBinding.tagsLayout, infoBinding.tvDiscount, appInfo);
        infoBinding.tvPlayingNum.setText(appInfo.getDownloadNum() + "人在玩");
        // The count text is always set, but the view is shown only when the count is above 0.
        infoBinding.tvPlayingNum.setVisibility(appInfo.getDownloadNum() > 0 ? View.VISIBLE : View.GONE);
        infoBinding.tvGameInfoIntro.setText(appInfo.getSimpleIntro());
        infoBinding.tvGameInfoIntro.setVisibility(TextUtils.isEmpty(appInfo.getSimpleIntro()) ? View.GONE : View.VISIBLE);

        // A null gift list or activity list counts as 0; the row stays visible.
        welfareBinding.tvGiftsNumber.setText(String.valueOf(appInfo.getGiftInfos() == null ? 0 : appInfo.getGiftInfos().size()));
        welfareBinding.tvCouponNumber.setText(String.valueOf(appInfo.getCouponMoney()));
        welfareBinding.tvHdNumber.setText(String.valueOf(
                appInfo.getGameActivityInfos() == null ? 0 : appInfo.getGameActivityInfos().size()));
        welfareBinding.tvOpenServerTime.setText(TextUtils.isEmpty(appInfo.getOpenTimeStr()) ? "--" : appInfo.getOpenTimeStr());

        introduceView.setText(TextUtils.isEmpty(appInfo.getIntroduce()) ? "暂无简介" : appInfo.getIntroduce());

        // Without a media source the video area is hidden and the player is left alone, so the
        // steps below run only for games with a video.
        if (TextUtils.isEmpty(appInfo.getMediaSource())) {
            videoContainer.setVisibility(View.GONE);
            return;
        }
        videoContainer.setVisibility(View.VISIBLE);
        // The player takes its source as an ImageInfo, so the media URL, size and both thumbnails
        // are copied into a new one.
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setUrl(appInfo.getMediaSource());
        imageInfo.setWidth(appInfo.getMediaWidth());
        imageInfo.setHeight(appInfo.getMediaHeight());
        imageInfo.setThumbLandscape(appInfo.getMediaThumbLandscape());
        imageInfo.setThumbPortrait(appInfo.getMediaThumbPortrait());
        videoPlayer.setCurrBaseLifeCycleFragment(this);
        videoPlayer.setImageInfo(imageInfo);
        // The player reaches the host only when the host is a GameDetailActivity.
        if (getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity) getActivity()).bindVideoPlayer(videoPlayer);
        }
    }
}
