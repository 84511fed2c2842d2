/*
 * Presents one recommended game, showing its icon, name, type, size, score and a horizontal strip
 * of gift packs. A checkbox stores a "no reminder" preference. onCreate fills the views from info,
 * stopping early if info or its app info is missing. Tapping the card body or the gift list opens
 * the game's detail page, and the dialog closes only if that call reports success. Closing with
 * the X dismisses the dialog and calls RecommendHelper.scheduleRecommend. Every dismissal clears
 * RecommendHelper.recommendShowing.
 */
package com.brivivia.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendGiftInfo;
import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.RecommendHelper;
import com.brivivia.android.ui.adapter.GameRecommendGiftAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import tracking.ActionTracker;
import util.DialogRegistry;
import app.common.DimenUtils;

import java.util.List;

/**
 * 专属推荐弹窗
 */
public class GameRecommendDialog extends Dialog implements View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.iv_close)
  public View mIvClose;
  @BindView(R.id.layout_content)
  public View mLayoutContent;
  @BindView(R.id.iv_game_icon)
  public ImageView mIvGameIcon;
  @BindView(R.id.tv_game_name)
  public TextView mTvGameName;
  @BindView(R.id.tv_type)
  public TextView mTvType;
  @BindView(R.id.tv_file_size)
  public TextView mTvFileSize;
  @BindView(R.id.iv_score)
  public View mIvScore;
  @BindView(R.id.tv_score)
  public TextView mTvScore;
  @BindView(R.id.rv_gift_bag)
  public RecyclerView mRvGift;
  @BindView(R.id.cb_no_reminder)
  public CheckBox mCbNoReminder;

  /**
   * May be null, as may its app info. onCreate and dismissIfExpired both return early in that
   * case, leaving the content unfilled.
   */
  public final GameRecommendInfo info;
  public GameRecommendGiftAdapter adapter;

  public GameRecommendDialog(Context context, GameRecommendInfo info) {
    super(context, R.style.PpxAppTheme_Dialog);
    this.info = info;
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.app_dialog_game_recommend);
    DialogRegistry.getDefault().register(this, true);
    setCanceledOnTouchOutside(false);
    ButterKnife.bind(this);
    // Attached before the null checks, so the close button works even when there is nothing to
    // display.
    mIvClose.setOnClickListener(this);
    if (info == null) {
      return;
    }
    AppInfo appInfo = info.getAppInfo();
    if (appInfo == null) {
      return;
    }

    // 礼包初始化
    mRvGift.setHasFixedSize(false);
    mRvGift.setFocusable(false);
    mRvGift.setLayoutManager(createLayoutManager());
    adapter = new GameRecommendGiftAdapter(false, DimenUtils.dpToPx(13.0f));
    adapter.setItemClickListener((position, item) -> {
      onItemClicked(position, item);
    });
    mRvGift.setAdapter(adapter);

    // 信息初始化
    Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.app_img_default_icon).into(mIvGameIcon);
    mTvGameName.setText(appInfo.getAppName());
    mTvType.setText(appInfo.getMargeName());
    // A size below 1 hides the size text, but the text is still set, so it shows if the view is
    // made visible again.
    mTvFileSize.setVisibility(appInfo.getSize() < 1 ? View.GONE : View.VISIBLE);
    mTvFileSize.setText(DimenUtils.formatSize(appInfo.getSize()));

    ScoreInfo scoreInfo = appInfo.getScoreInfo();
    if (scoreInfo != null) {
      String score = scoreInfo.getScore();
      // The text is set before the visibility check. With an empty score the views stay visible
      // and read just "分".
      mTvScore.setText(score + "分");
      // The score is hidden only when it parses below 8.5. For example, "8.4" hides it while "8.5"
      // or "9.2" shows it. A non-numeric string makes parseFloat throw.
      if (!TextUtils.isEmpty(score) && Float.parseFloat(score) < 8.5) {
        mTvScore.setVisibility(View.GONE);
        mIvScore.setVisibility(View.GONE);
      } else {
        mTvScore.setVisibility(View.VISIBLE);
        mIvScore.setVisibility(View.VISIBLE);
      }
    } else {
      mTvScore.setVisibility(View.GONE);
      mIvScore.setVisibility(View.GONE);
    }

    List<GameRecommendGiftInfo> list = info.getGiftList();
    if (list == null || list.size() == 0) {
      mRvGift.setVisibility(View.GONE);
    } else {
      mRvGift.setVisibility(View.VISIBLE);
      // The list is cleared before adding, so the adapter never holds gifts from an earlier fill.
      adapter.getDataList().clear();
      adapter.addAll(list);
    }

    // 设置
    mLayoutContent.setOnClickListener(this);
    mRvGift.setOnClickListener(this);
    // Attached after setup, so each later toggle writes the preference, storing false as well as
    // true.
    mCbNoReminder.setOnCheckedChangeListener(this);
  }

  @Override
  public void show() {
    super.show();
    // The impression is counted only after super.show returns.
    ActionTracker.track("首页", "专属推荐弹窗");
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    ActionTracker.track("NEW_ACTION_CLICK_GAME_REC_DIALOG_DNOT_SHOW");
    AppPreferences.getInstance().setGameRecommendNoReminder(isChecked);
  }

  @Override
  public void onClick(View v) {
    // Branches on view identity rather than id, which works because each field holds the bound
    // view itself.
    if (v == mIvClose) {
      ActionTracker.track("NEW_ACTION_CLICK_GAME_REC_DIALOG_CLOSE");
      dismiss();
      // Scheduling happens only on the X path. A dismissal after a successful jump does not
      // schedule another recommendation.
      RecommendHelper.scheduleRecommend();
      ActionTracker.track("首页", "专属推荐弹窗", "点击关闭");
    } else if (v == mLayoutContent || v == mRvGift) {
      ActionTracker.track("NEW_ACTION_CLICK_GAME_REC_DIALOG_GO");
      // If the detail page cannot be opened, the dialog stays on screen.
      dismissIfExpired();
      ActionTracker.track("首页", "专属推荐弹窗", "点击跳转");
    }
  }

  @Override
  public void dismiss() {
    // The flag is cleared before super.dismiss on every path, including the dismiss after a
    // successful jump.
    RecommendHelper.recommendShowing = false;
    if (mCbNoReminder.isChecked()) {
      ActionTracker.track("首页", "专属推荐弹窗", "不再弹出");
    }
    super.dismiss();
  }

  public final LinearLayoutManager createLayoutManager() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    return layoutManager;
  }

  /**
   * Position and item are ignored. Any gift tap behaves like tapping the card.
   */
  private void onItemClicked(int position, Object item) {
    dismissIfExpired();
  }

  /**
   * Opens the detail page for the app's id and dismisses only when JumpHelper reports success. It
   * does nothing when info or its app info is null.
   */
  public final void dismissIfExpired() {
    if (info == null) {
      return;
    }
    AppInfo appInfo = info.getAppInfo();
    if (appInfo == null) {
      return;
    }
    if (JumpHelper.openAppDetail(appInfo.getAppId())) {
      dismiss();
    }
  }
}
