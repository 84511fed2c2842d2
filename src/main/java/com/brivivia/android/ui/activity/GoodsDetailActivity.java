/*
 * Shows one trade listing of a game account, looked up by the id passed in the launching intent,
 * and lets the viewer buy it or act on their own listing. createPresenter builds a
 * GoodsDetailPresenter with that id, and onCreate asks it to load. The presenter reports back
 * through the GoodsDetailView callbacks (loading, loaded, failed, cancel and delete progress).
 * refreshViews then redraws every section from the stored goodsInfo. Clicks on the operate, modify
 * and submit buttons branch on the listing's numeric status and on isSelfState, and go back to the
 * presenter or to JumpHelper screens.
 */
package com.brivivia.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.ui.adapter.GoodsImgsListAdapter;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.PriceFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.DimenUtils;
import app.common.ItemBindingHelper;

import java.text.SimpleDateFormat;

import stack.ActivityStack;

import util.BroadcastHelper;
import util.SecretUtils;
import toast.ToastUtils;

import presenter.GoodsDetailPresenter;

import dialog.ConfirmDialog;

import tracking.ActionTracker;

import app.helper.StatusLayoutHelper;

/**
 * 商品详情
 */

public class GoodsDetailActivity extends BaseTitleActivity<GoodsDetailPresenter> implements GoodsDetailPresenter.GoodsDetailView, View.OnClickListener {

    /**
     * Intent extra holding the listing id; createPresenter reads it and closes the screen when it
     * is null or empty.
     */
    public static final String GOODS_ID_KEY = "INTENG_KEY_GOODS_ID";

    @BindView(R.id.btn_magic)
    public MagicButton mBtnMagic;
    @BindView(R.id.iv_more)
    public ImageView mIvMore;
    @BindView(R.id.iv_game_icon)
    public ImageView mIvGameIcon;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.tv_suffix_tag)
    public TextView mTvSuffixTag;
    @BindView(R.id.tv_game_class_name)
    public TextView mTvGameClassName;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.tv_alt_name)
    public TextView mTvAltName;
    @BindView(R.id.tv_server_name)
    public TextView mTvServerName;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.tv_second_pwd)
    public TextView mTvSecondPwd;

    @BindView(R.id.layout_submit)
    public LinearLayout mLayoutSubmit;
    @BindView(R.id.layout_status)
    public RelativeLayout mLayoutStatus;
    @BindView(R.id.tv_verify_desc)
    public TextView mTvVerifyDesc;
    @BindView(R.id.tv_verify_success)
    public TextView mTvVerifySuccess;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.view_nine_photo)
    public NineGridlayout mViewNinePhoto;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.tv_status_tips)
    public TextView mTvStatusTips;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_operate)
    public TextView mTvOperate;
    @BindView(R.id.tv_modify)
    public TextView mTvModify;
    @BindView(R.id.nested_scrollview)
    public NestedScrollView mNestedScrollview;
    @BindView(R.id.layout_relative_trade)
    public LinearLayout mLayoutRelativeTrade;
    @BindView(R.id.recycler_view_relative)
    public RecyclerView mRecyclerViewRelative;
    @BindView(R.id.layout_second_pwd)
    public LinearLayout mLayoutSecondPwd;
    @BindView(R.id.tv_second_pwd_tip)
    public TextView mTvSecondPwdTip;
    @BindView(R.id.tv_second_pwd_txt)
    public TextView mTvSecondPwdTxt;
    @BindView(R.id.tv_yh_guoshen_desc)
    public TextView mTvYhGuoShenDesc;

    /**
     * Stays null until the first onGoodsInfoLoaded; refreshViews and the click handlers read it,
     * and onCancelSuccess changes its status in place.
     */
    public GoodsInfo goodsInfo;
    /**
     * Shared by the cancel and delete flows: each start callback shows it and each success or
     * failure callback dismisses it. It is not cancelable, so the user waits for the server reply.
     */
    public ProgressDialog progressDialog;
    /**
     * Switches the nested scroll view between the loading, error and content states the presenter
     * reports.
     */
    public StatusLayoutHelper stateView; // 状态布局
    public FleaMarketListAdapter marketAdapter;
    public GoodsImgsListAdapter imgsAdapter;
    /**
     * Listing id taken from the intent in createPresenter; also used as the id for the buy screen.
     */
    public String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_goods_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before loadData runs below, because the presenter may call onLoading and stateView
        // must already exist.
        stateView = new StatusLayoutHelper(mNestedScrollview);
        setTitleText("角色详情");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);

        // The list sits inside the NestedScrollView, so its own nested scrolling is off and the
        // outer view scrolls it; its size follows its content.
        mRecyclerViewRelative.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewRelative.setHasFixedSize(false);
        mRecyclerViewRelative.setNestedScrollingEnabled(false);

        marketAdapter = new FleaMarketListAdapter();
        // Tapping a related listing opens a new detail screen and finishes this one, so this path
        // does not stack up detail screens.
        marketAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<GoodsInfo>() {
            @Override
            public void onItemClick(int position, GoodsInfo item) {
                JumpHelper.startGoodsDetail(item.getGoodsId(), getSourceInfo());
                finish();
            }
        });
        mRecyclerViewRelative.setAdapter(marketAdapter);

        // The verified badge is only shown or hidden by refreshViews; it takes no taps.
        mTvVerifySuccess.setClickable(false);

        // Load only after the state view, list and adapter are ready, since the callbacks touch
        // all of them.
        mPresenter.loadData();

        // The guarantee note is shown only when the YH trade flag on MockActivity is set.
        if (MockActivity.isYhTrade) {
            mTvYhGuoShenDesc.setVisibility(View.VISIBLE);
        } else {
            mTvYhGuoShenDesc.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_more, R.id.tv_operate, R.id.tv_submit, R.id.tv_modify, R.id.iv_game_icon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_game_icon:
                // Opens the game's app page when the listing carries app info; otherwise the tap
                // does nothing.
                AppInfo appInfo = goodsInfo.getAppInfo();
                if (appInfo != null) {
                    JumpHelper.openAppDetail(appInfo.getAppId(), appInfo.getGameTitle(), getSourceInfo(), 3, false);
                }
                break;
            //查看这个游戏的所有小号
            case R.id.iv_more:
                appInfo = goodsInfo.getAppInfo();
                if (appInfo != null) {
                    // Sends the search-this-app broadcast carrying the app under the "appInfo"
                    // extra, then opens the market screen.
                    Intent intent = new Intent(Actions.MARKET_SEARCH_THIS_APP);
                    intent.putExtra("appInfo", appInfo);
                    BroadcastHelper.send(intent);
                    JumpHelper.startMarket();
                }
                break;
            case R.id.tv_modify:
                JumpHelper.startEditGoods(goodsInfo.getGoodsId());
                break;
            case R.id.tv_operate: {
                // Owner actions by status: 0, 1 and 5 ask to withdraw; 2 goes to customer service;
                // 3 shows usage instructions or points; -2, -1 and 4 reopen the edit screen; 6
                // asks to delete the record.
                switch (goodsInfo.getGoodsStatus()) {
                    case 0: //审核中
                    case 5: //已过期
                    case 1: //出售中
                        ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定撤销该小号的出售？");
                        confirmDialog.setTitleText("提示");
                        confirmDialog.setNegativeText("取消");
                        confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.cancelGoods(goodsInfo.getGoodsId());
                            }
                        });
                        confirmDialog.show();
                        break;

                    case 2: //交易中
                        JumpHelper.jumpToCustomerService(getSourceInfo());
                        break;

                    case 3://已售出 / 已购买
                        // isSelfState 2 is the buyer's view of a sold listing, so it gets a
                        // single-button dialog with AppConfig.usageInstructions, left-aligned
                        // (gravity 3 is Gravity.LEFT).
                        if (goodsInfo.getIsSelfState() == 2) { // 角色购买
                            ConfirmDialog dialog = new ConfirmDialog(GoodsDetailActivity.this, "" + AppConfig.usageInstructions);
                            dialog.setSingleButton(true);
                            dialog.setPositiveText("确定");
                            dialog.setTitleText("使用说明");
                            dialog.setMessageGravity(3);
                            dialog.show();
                        } else { // 角色出售
                            // In lite mode the seller gets no points screen; refreshViews also
                            // hides this button for that case.
                            if (FeatureSwitch.isLiteMode()) {
                                return;
                            }
                            JumpHelper.jumpToIntegral(false);
                        }
                        break;

                    case -1://审核不通过
                    case -2://已撤销
                    case 4: //已撤销
                        JumpHelper.startEditGoods(goodsInfo.getGoodsId());
                        break;

                    case 6: //已下架
                        // This dialog is built on the top activity from ActivityStack rather than
                        // on this activity.
                        ConfirmDialog delDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "确定删除该条交易记录？");
                        delDialog.setTitleText("提示");
                        delDialog.setNegativeText("取消");
                        delDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteGoods(goodsInfo.getGoodsId());
                            }

                        });
                        delDialog.show();
                        break;

                    // Any status outside -2 to 6 reaches this toast.
                    default:
                        ToastUtils.show("数据错误，请退出该界面重进");
                        break;

                }
                break;
            }
            // Guards run in order: a logged-out user is sent to login, a mock user in YH trade
            // mode is ignored silently, and nothing happens before the listing has loaded.
            case R.id.tv_submit: {
                //判断用户是否已经登录
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    return;
                }
                if (MockActivity.isYhTrade && UserManager.isMockUser()) {
                    return;
                }
                if (goodsInfo == null) {
                    return;
                }

                // Only status 1 leads to the buy screen; status 2 explains why buying is blocked.
                switch (goodsInfo.getGoodsStatus()) {
                    case 2: // 交易中
                        ToastUtils.show("该角色正在交易，暂无法购买");
                        break;
                    case 1: // 立即购买
                        //判断用户是否已经登录
                        if (!UserManager.isLogin()) {
                            JumpHelper.openLogin();
                            showToast("请先登录");
                            return;
                        }
                        JumpHelper.startBuyGoods(String.valueOf(goodsId));
                        // Tracks the buy tap with the alt id and the app id, or "0" when the
                        // listing has no app info.
                        ActionTracker.track("ACTION_CLICK_GOODS_DETAIL_BUY_NOW", goodsInfo.getAltId(), goodsInfo.getAppInfo() == null ? "0" : goodsInfo.getAppInfo().getAppId());
                        break;
                    default:
                        ToastUtils.show("数据错误，请退出该界面重进");
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public GoodsDetailPresenter createPresenter() {
        // finish() only schedules closing. The presenter is still built with the missing id but
        // asks the server nothing; goodsId + "" reports the text "null" when the extra is absent.
        goodsId = getIntent().getStringExtra(GOODS_ID_KEY);
        if (TextUtils.isEmpty(goodsId)) {
            finish();
        }
        ActionTracker.track("OPEN_GOODS_DETAIL", goodsId + "");
        return new GoodsDetailPresenter(this, goodsId);
    }

    /**
     * Avoids piling up the same page in the source trail. For example, with page name "P" and old
     * source "A》P》P", the old source is returned unchanged; otherwise the base class builds it.
     */
    @Override
    public String getSourceInfo() {
        String oldSource = getPageSource();
        String newSource = getPageName();
        //已经有这个地方的前置页面了，不需要重复记录了
        if (oldSource != null && newSource != null && oldSource.contains(newSource + "》" + newSource)) {
            return oldSource;
        }
        return super.getSourceInfo();
    }

    @Override
    public void onGoodsInfoLoaded(GoodsInfo goodsInfo) {
        // A late server reply may arrive after the screen has started closing (for example after
        // createPresenter or a related-item tap finished it), so such replies are dropped.
        if (isFinishing()) {
            return;
        }
        stateView.showContent();
        // Stored before refreshViews, which reads the field rather than a parameter.
        this.goodsInfo = goodsInfo;
        this.refreshViews();
    }

    @Override
    public void onLoadFailed() {
        if (isFinishing()) {
            return;
        }
        // Retry reloads with the same id the presenter was built with.
        stateView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        });
    }

    @Override
    public void onLoading() {
        stateView.showLoading();
    }

    @Override
    public void onDeleteStart() {
        progressDialog.show();
    }

    @Override
    public void onDeleteFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onCancelStart() {
        progressDialog.show();
    }

    @Override
    public void onCancelFailed() {
        progressDialog.dismiss();
    }

    /**
     * The local status is set to 4 and the views are redrawn without reloading, so the screen
     * shows "已撤销" with an edit action.
     */
    @Override
    public void onCancelSuccess() {
        showToast("撤销成功");
        progressDialog.dismiss();
        goodsInfo.setGoodsStatus(4);
        refreshViews();
    }


    @Override
    public void onDeleteSuccess() {
        showToast("该交易记录已删除");
        progressDialog.dismiss();
        // The record no longer exists, so the screen closes.
        finish();
    }

    /**
     * Redraws every section from goodsInfo, which must be non-null. It is called after each load
     * and after a successful withdraw.
     */
    @SuppressLint("SetTextI18n")
    public final void refreshViews() {

        String timeTitle = "";

        // Formats in the device's default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        AppInfo appInfo = goodsInfo.getAppInfo();
        // The game header is filled only when app info exists; otherwise those views keep their
        // earlier content.
        if (appInfo != null) {
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvGameIcon);
            mTvGameName.setText("" + appInfo.getAppName());
            ItemBindingHelper.bindSuffixTag(mTvSuffixTag, appInfo.getGameSuffixLabel());
            mTvGameClassName.setText("" + appInfo.getClassName());
            mTvFileSize.setText(DimenUtils.formatSize(appInfo.getSize()));
            // The magic button keeps the app as its tag so refreshState can work out its state
            // from it.
            mBtnMagic.setTag(appInfo);
            mBtnMagic.refreshState();
        }
        // Each label is wrapped in the content colour and the raw value is appended; a null value
        // shows as the text "null".
        mTvAltName.setText(Html.fromHtml(wrapWithColor("小号名称：") + goodsInfo.getAltNickName()));
        mTvServerName.setText(Html.fromHtml(wrapWithColor("游戏区服：") + goodsInfo.getServerName()));
        mTvPrice.setText("¥" + PriceFormatter.format(goodsInfo.getGoodsMoney()));

        // isSelfState 0 is used below as the buyer's view (buy bar); other values show the owner's
        // status bar, and 2 marks a completed purchase.
        int sellingState = goodsInfo.getIsSelfState();
        int status = goodsInfo.getGoodsStatus();

        //获取二级密码明文
        String pwd = TextUtils.isEmpty(goodsInfo.getSecretInfo()) ? "" : SecretUtils.decrypt(goodsInfo.getSecretInfo(), SecretUtils.SECRET_KEY);
        // pwd is the decrypted secretInfo, or empty when none is stored. The row shows only when
        // both are non-empty; a buyer (state 0) sees that a password exists but not its value.
        mLayoutSecondPwd.setVisibility(!TextUtils.isEmpty(goodsInfo.getSecretInfo()) && !TextUtils.isEmpty(pwd) ? View.VISIBLE : View.GONE);
        mTvSecondPwdTip.setVisibility(sellingState == 0 ? View.VISIBLE : View.GONE);
        mTvSecondPwdTxt.setText(sellingState == 0 ? "二级密码： 有" : "二级密码： " + pwd);

        mTvVerifyDesc.setText(Html.fromHtml("" + goodsInfo.getVerifyDesc()));
        // The verified badge shows for the on-sale, trading and sold statuses (1, 2, 3).
        mTvVerifySuccess.setVisibility((status == 3 || status == 2 || status == 1) ? View.VISIBLE : View.GONE);

        mTvTitle.setText("" + goodsInfo.getGoodsTitle());
        mTvContent.setText("" + goodsInfo.getGoodsDesc());

        //显示提交或则修改
        if (sellingState == 0) {
            // Buyers get the submit bar; owners get the status bar with its operate and modify
            // actions.
            mLayoutSubmit.setVisibility(View.VISIBLE);
            mLayoutStatus.setVisibility(View.GONE);
        } else {
            mLayoutSubmit.setVisibility(View.GONE);
            mLayoutStatus.setVisibility(View.VISIBLE);
            // The rejection reason appears only for status -1 (review failed); other statuses
            // clear and hide it.
            mTvStatusTips.setVisibility(status == -1 ? View.VISIBLE : View.GONE);
            mTvStatusTips.setText(status == -1 ? "" + goodsInfo.getCause() : "");
            // Modify shows only while under review (0, labelled "修改") or expired (5, labelled
            // "提交").
            mTvModify.setVisibility((status == 0 || status == 5) ? View.VISIBLE : View.GONE);
            mTvModify.setText((status == 5) ? "提交" : "修改");
        }

        // Sets the status text, the operate label and the submit bar per status. Statuses 5 and 6
        // leave timeTitle empty, so the time line shows only the date; an unknown status changes
        // none of these views.
        switch (status) {
            case 0: { //审核中
                timeTitle = wrapWithColor("申请时间：");
                mTvStatus.setText("审核中");
                mTvOperate.setText("撤销");

                mTvSubmit.setText("角色审核中，暂无法购买");
                setSubmitDisabled();
                break;
            }


            case 1: { //出售中
                timeTitle = wrapWithColor("出售时间：");
                mTvStatus.setText("出售中");
                mTvOperate.setText("撤销");

                mTvSubmit.setText("立即购买");
                setSubmitEnabled();
                break;
            }

            case 2: { //交易中
                timeTitle = wrapWithColor("出售时间：");
                mTvStatus.setText("角色交易中...");
                mTvOperate.setText("联系客服");

                mTvSubmit.setText("角色交易中，暂无法购买");
                setSubmitDisabled();
                break;
            }

            case 3: { //已完成
                timeTitle = wrapWithColor("成交时间：");
                mTvStatus.setText(sellingState == 2 ? "已购买" : "已出售");
                //不展示积分信息，只显示使用说明
                if (FeatureSwitch.isLiteMode()) {
                    mTvOperate.setVisibility(sellingState == 2 ? View.VISIBLE : View.GONE);
                    mTvOperate.setText(sellingState == 2 ? "使用说明" : "");
                } else {
                    mTvOperate.setVisibility(View.VISIBLE);
                    mTvOperate.setText(sellingState == 2 ? "使用说明" : "查看积分");
                }

                mTvSubmit.setText("角色已售出");
                setSubmitDisabled();
                break;
            }

            case -2: //已撤销
            case 4: { //已撤销
                timeTitle = wrapWithColor("申请时间：");
                mTvStatus.setText("已撤销");
                mTvOperate.setText("修改");

                mTvSubmit.setText("该商品已下架");
                setSubmitDisabled();
                break;

            }

            case 5: { //已过期
                mTvStatus.setText("已过期");
                mTvOperate.setText("撤销");

                mTvSubmit.setText("该商品已过期");
                setSubmitDisabled();
                break;
            }

            case -1: { //审核不通过
                timeTitle = wrapWithColor("申请时间：");
                mTvStatus.setText("审核不通过");
                mTvOperate.setText("修改");

                mTvSubmit.setText("审核不通过，无法购买");
                setSubmitDisabled();
                break;
            }

            case 6: { //已下架
                mTvStatus.setText("已下架");
                mTvOperate.setText("删除");

                mTvSubmit.setText("该商品已下架");
                setSubmitDisabled();
                break;

            }

        }
        // goodsTime is in seconds and is turned into milliseconds; the long multiplier keeps the
        // product in long arithmetic. For example 1700000000 becomes 1700000000000 ms.
        mTvTime.setText(Html.fromHtml(timeTitle + formatter.format(goodsInfo.getGoodsTime() * 1000L)));

        //九宫格图片
        if (goodsInfo.getImages() != null && goodsInfo.getImages().size() > 0) {
            // The nine-picture grid shows only when the image list is non-empty.
            mViewNinePhoto.setVisibility(View.VISIBLE);
            mViewNinePhoto.setImagesUrlList(goodsInfo.getImages());
        } else {
            mViewNinePhoto.setVisibility(View.GONE);
        }

        // The related list is replaced, not added to: clearing first keeps repeated refreshes from
        // duplicating rows.
        if (goodsInfo.getGoodsInfos() == null || goodsInfo.getGoodsInfos().size() == 0) {
            mLayoutRelativeTrade.setVisibility(View.GONE);
        } else {
            mLayoutRelativeTrade.setVisibility(View.VISIBLE);
            marketAdapter.getDataList().clear();
            marketAdapter.appendData(goodsInfo.getGoodsInfos());
            marketAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Only status 1 enables the submit bar; non-clickable views get no tap clicks, so onClick for
     * tv_submit runs from taps only when enabled.
     */
    public final void setSubmitEnabled() {
        mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_theme_18);
        mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_white));
        mTvSubmit.setClickable(true);
    }

    /**
     * In lite mode the disabled text stays white; otherwise it uses the hint colour.
     */
    public final void setSubmitDisabled() {
        mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
        mTvSubmit.setTextColor(FeatureSwitch.isLiteMode() ? getResources().getColor(R.color.ppx_text_white) : getResources().getColor(R.color.ppx_text_hint));
        mTvSubmit.setClickable(false);
    }

    /**
     * The colour int goes into the font tag in decimal. For example 0xFF666666 is written as
     * -10066330.
     */
    public final String wrapWithColor(String text) {
        return "<font color='" + getResources().getColor(R.color.ppx_text_content) + "'>" + text + "</font>";
    }

}
