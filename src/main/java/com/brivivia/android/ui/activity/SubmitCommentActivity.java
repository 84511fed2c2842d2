/*
 * Runs the screen for writing a game review (type 1), a guide comment (type 2) or a reply to a
 * comment (when toCommentId is non-empty), all read from intent extras. initView picks the title,
 * hint, rule link and star bar from those values, and also asks the presenter for review
 * templates. Typed text turns the submit button on, and a click checks the input before passing
 * the text, the selectedImages list and score to the presenter. The presenter reports back through
 * showSubmitLoading, hideLoading, onPublishSuccess and showCommentTemplates. The image grid and
 * the picker callback share one list.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.android.common.helper.PhotoPicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.container.CommentTemplateVView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.common.DimenUtils;

import tracking.ActionTracker;

import response.CommentTemplateResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import util.BroadcastHelper;

import presenter.SubmitCommentPresenter;

import app.config.AppContext;

import dialog.ConfirmDialog;

public class SubmitCommentActivity extends BaseTitleActivity<SubmitCommentPresenter> implements SubmitCommentPresenter.SubmitCommentView {

    @BindView(R.id.et_content)
    public EditText mEtContent;

    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;

    @BindView(R.id.tv_comment_rule)
    public TextView mTvCommentRule;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.layout_score)
    public LinearLayout mLayoutScore;

    @BindView(R.id.starbar_score)
    public StarBar mStarbarScore;

    @BindView(R.id.tv_score)
    public TextView mTvScore;

    @BindView(R.id.tv_score_result)
    public TextView mTvScoreResult;

    @BindView(R.id.collection_comment_template)
    public CommentTemplateVView mCollectionTemplate;

    @BindView(R.id.layout_template)
    public LinearLayout mLayoutTemplate;

    /**
     * Keys for the intent extras read in getIntentData; the starter of this screen puts values
     * under these names.
     */
    public static String EXTRA_COMMENT_TYPE = "KEY_COMMENT_TYPE";
    public static String EXTRA_CONTENT_ID = "KEY_CONTENT_ID";
    public static String EXTRA_TO_COMMENT_ID = "KEY_TO_COMMENT_ID";
    public static String EXTRA_REPLY_HINT = "KEY_REPLY_HINT";

    /**
     * Holds 1 or 2 for the modes handled below, or -1 when the extra is missing, which matches
     * neither branch in initView.
     */
    public int commentType;
    public String contentId;
    public String toCommentId;
    public String replyHint;
    public PhotoPicker imagePicker;
    public GridImageAdapter imageAdapter;
    public List<String> selectedImages = new ArrayList<>();
    /**
     * Stays -1 until the star bar reports a change; the submit check treats any value of 0 or
     * below as not rated.
     */
    public float score = -1;

    @Override
    public SubmitCommentPresenter createPresenter() {
        return new SubmitCommentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_comment;
    }

    @Override
    public void getIntentData() {
        Intent data = getIntent();
        if (data != null) {
            // getIntExtra falls back to -1, so a missing type leaves the hint empty and sets no
            // title.
            commentType = data.getIntExtra(EXTRA_COMMENT_TYPE, -1);
            contentId = data.getStringExtra(EXTRA_CONTENT_ID);
            toCommentId = data.getStringExtra(EXTRA_TO_COMMENT_ID);
            replyHint = data.getStringExtra(EXTRA_REPLY_HINT);
        }
    }

    /**
     * Reads commentType, toCommentId, contentId and replyHint, so those fields must already hold
     * the intent values when this runs.
     */
    public final void initView() {
        setTitleBackText(true, "取消");
        // The picked images are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(AppContext.getContext(), 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridDivider(DimenUtils.dpToPx(5.0f), DimenUtils.dpToPx(5)));
        imageAdapter = new GridImageAdapter(this, () -> openImagePicker());
        imageAdapter.setImageList(selectedImages);
        // Passes the adapter a limit of 9 images.
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);
        //图片选择
        imagePicker = new PhotoPicker(false, new PhotoPicker.PhotoCallback() {
            @Override
            public void onPhotoPicked(String uri) {
                selectedImages.add(uri);
                imageAdapter.notifyDataSetChanged();
            }
        });
        // The hint stays empty for any type other than 1 or 2.
        String edHint = "";
        if (commentType == 2) {//攻略评论
            mTvCommentRule.setVisibility(View.GONE);
            setTitleText("评论");
            edHint = "说说你的想法";
        } else if (commentType == 1) {//游戏评论
            mTvCommentRule.setVisibility(View.VISIBLE);
            DimenUtils.setUnderlineText(mTvCommentRule, "评价规则说明？");
            setTitleText("写评价");
            // Templates are requested only for top-level game reviews. The result arrives in
            // showCommentTemplates.
            if (TextUtils.isEmpty(toCommentId)) {
                mPresenter.loadCommentTemplates(contentId);
            }
            edHint = "请写下你对游戏的评价（可围绕游戏画面、操作、游戏性等方面发表对游戏的真实看法和想法。）";
        }
        // An empty toCommentId means a top-level comment; otherwise the reply branch replaces the
        // title set above and uses replyHint.
        if (TextUtils.isEmpty(toCommentId)) {
            mEtContent.setHint(edHint);
            if (commentType == 1) {//只有游戏评价显示星星
                mLayoutScore.setVisibility(View.VISIBLE);
                mStarbarScore.setIntegerMark(true);
                mStarbarScore.setJustShow(false);
                mStarbarScore.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        //星级换算为10分制
                        score = mark * 2;
                        // One decimal is always shown, so a mark of 4 gives score 8 and text
                        // "8.0".
                        mTvScore.setText(new DecimalFormat("#0.0").format(score));
                        // The cast truncates the score, and only the even values 0 to 10 have a
                        // label; any other value goes to default and keeps the previous label
                        // text.
                        int res = (int) score;
                        switch (res) {
                            case 0:
                                mTvScoreResult.setText("");
                                break;
                            case 2:
                                mTvScoreResult.setText("很差");
                                break;
                            case 4:
                                mTvScoreResult.setText("一般");
                                break;
                            case 6:
                                mTvScoreResult.setText("还行");
                                break;
                            case 8:
                                mTvScoreResult.setText("推荐");
                                break;
                            case 10:
                                mTvScoreResult.setText("力荐");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        } else {
            setTitleText("回复");
            mTvCommentRule.setVisibility(View.GONE);
            mEtContent.setHint(replyHint == null ? "" : replyHint);
        }
        // The submit button is shown but stays off until the watcher below sees text.
        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        mTvTitleTextSubmit.setEnabled(false);
        //内容输入框内容监听
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text at all turns the button on, spaces included, and clearing the box turns
                // it off again.
                mTvTitleTextSubmit.setEnabled(s.length() > 0);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picker, whatever its request code.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    private void openImagePicker() {
        imagePicker.showPhotoDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because initView uses mPresenter and the bound views.
        initView();
    }

    @OnClick({R.id.tv_title_text_submit, R.id.tv_comment_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_text_submit:
                // Content is checked first, then the score, so an empty review with no stars shows
                // only the content message.
                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不可为空");
                    return;
                }
                // A score is needed only for top-level game reviews; replies and guide comments
                // send score as it stands, -1 if no star was touched.
                if (commentType == 1 && TextUtils.isEmpty(toCommentId) && score <= 0) {
                    showToast("请填上评分~");
                    return;
                }
                // selectedImages is the same list the grid shows, so it holds every picked uri in
                // pick order.
                mPresenter.submitComment(commentType, contentId, toCommentId, "", content, selectedImages, score);
                break;
            case R.id.tv_comment_rule: //游戏评论规则
                // The rule dialog opens only for game reviews; for the other modes initView hides
                // the link.
                if (commentType == 1) {
                    ConfirmDialog dialog = new ConfirmDialog(this, AppConfig.commentRule);
                    dialog.setSingleButton(true);
                    dialog.setTitleText("评价规则");
                    dialog.setSingleButtonText("确定");
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void showSubmitLoading() {
        LoadingDialogHelper.getInstance().showLoading("正在提交中...");
    }

    @Override
    public void onPublishSuccess() {
        // The loading dialog is closed before the toast and finish so it does not stay open.
        LoadingDialogHelper.getInstance().dismiss();
        showToast("发表成功");
        // The tracking event is chosen by comment type, and contentId goes with it; other types
        // send no event.
        if (commentType == 2) {//点击攻略页发表评论成功
            ActionTracker.track("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        } else if (commentType == 1) {//点击游戏页发表评论成功
            ActionTracker.track("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        }
        // Sends both broadcasts before finish, one for the posted comment and one asking for the
        // user's own info.
        BroadcastHelper.send(new Intent(Actions.SEND_COMMENT_SUCCESS));

        BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
        finish();
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void handleBack() {
        // The discard prompt shows only when text is present; picked images or a score alone let
        // the screen close at once.
        if (mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "你有未提交的内容，确认放弃吗？");
            confirmDialog.setNegativeText("再想想");
            confirmDialog.setPositiveButton("放弃吧", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            confirmDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void showCommentTemplates(CommentTemplateResponse response) {
        // Templates are shown only for a non-null response whose list has at least one entry;
        // otherwise the template area is hidden.
        if (response != null && response.getTemplates() != null && response.getTemplates().size() > 0) {
            //显示评价模板
            mLayoutTemplate.setVisibility(View.VISIBLE);
            List<CommentTemplateInfo> mDatas = response.getTemplates();
            mCollectionTemplate.setDatas(mDatas);
            mCollectionTemplate.setCallback(new CommentTemplateVView.TemplateCallback() {
                @Override
                public void onTemplateSelected(CommentTemplateInfo templateInfo) {
                    // Picking a template asks for confirmation first, and confirming sends only
                    // the type, the content id and the template id, with no typed text, images or
                    // score.
                    ConfirmDialog dialog = new ConfirmDialog(SubmitCommentActivity.this, "评价内容将会根据评价模板的内容进行发布，是否提交？");
                    dialog.setNegativeText("取消");
                    dialog.setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.submitTemplateComment(commentType, contentId, templateInfo.getTemplateId());
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            //没有评论模板时隐藏模板
            mLayoutTemplate.setVisibility(View.GONE);
        }
    }
}
