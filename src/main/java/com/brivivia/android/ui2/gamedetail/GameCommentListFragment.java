/*
 * The community tab of the game detail screen. It shows a score header and the first page of
 * player comments for one game. The app id travels in the fragment's arguments. Once the view
 * exists, it binds whatever score has been set so far and loads comments in the background, and
 * the result then fills the shared comment adapter and toggles the empty state. Because
 * setScoreInfo may arrive before or after the view is created, both paths end in bindScore.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.fragment.VideoCommentListFragment;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import java.util.List;

import api.ApiRequest;
import net.ApiResponse;

/**
 * 游戏详情页的“社区”页：游戏评分和玩家评价（服务器的第一页）
 */
public class GameCommentListFragment extends GameDetailListFragment {

    public String appId;
    public ScoreInfo scoreInfo;
    public View scoreLayout;
    public TextView scoreView;
    public TextView commentCountView;
    public VideoCommentListFragment.CommentAdapter adapter;

    public static GameCommentListFragment newInstance(String appId, String title, String pagePath) {
        GameCommentListFragment fragment = new GameCommentListFragment();
        Bundle args = fragment.createArguments(title, pagePath);
        // The app id is stored alongside the title and page path from the parent's
        // createArguments, under the detail screen's key.
        args.putString(GameDetailFragment.KEY_APP_ID, appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        // Missing arguments leave appId null; loadComments then sends an empty app id.
        appId = getArguments() == null ? null : getArguments().getString(GameDetailFragment.KEY_APP_ID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scoreLayout = view.findViewById(R.id.layout_score);
        scoreView = view.findViewById(R.id.tv_score);
        commentCountView = view.findViewById(R.id.tv_comment_count);
        adapter = new VideoCommentListFragment.CommentAdapter();
        // The text is the empty-list message passed to the parent's list setup.
        setUpList(view, "暂无评价，快来写下第一条吧", adapter);
        // The score is bound before comments load, so a score set before the view existed still
        // appears.
        bindScore();
        loadComments();
    }

    public void setScoreInfo(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
        // Before onViewCreated the view references are null, so the score is only stored here and
        // then bound in onViewCreated.
        if (scoreView != null) {
            bindScore();
        }
    }

    public final void bindScore() {
        // The whole score block is hidden while no score is known.
        scoreLayout.setVisibility(scoreInfo == null ? View.GONE : View.VISIBLE);
        if (scoreInfo != null) {
            scoreView.setText(scoreInfo.getScore());
            commentCountView.setText(scoreInfo.getCommentCount() + "条评价");
        }
    }

    @SuppressWarnings("unchecked")
    public final void loadComments() {
        // appId is copied into a local before the background task starts.
        final String requestAppId = appId;
        AsyncTaskHelper.execute(() -> {
            ApiResponse response = new ApiRequest(VideoCommentListFragment.CMD_GAME_COMMENTS)
                    .addParam("appid", requestAppId == null ? "" : requestAppId)
                    .setPageParams(VideoCommentListFragment.CMD_GAME_COMMENTS, 1, 20, "")
                    .setDataClass(CommentInfo.class).execute();
            // A failed response yields null instead of a list.
            return response.isSuccess() ? ((PageResult<CommentInfo>) response.getData()).getList() : null;
        }, this::showComments);
    }

    public final void showComments(List<CommentInfo> comments) {
        // Nothing happens if the adapter has not been created yet.
        if (adapter == null) {
            return;
        }
        adapter.setData(comments);
        // The empty state shows whenever the adapter ends up with no items after the new data is
        // set.
        showEmpty(adapter.getItemCount() == 0);
    }
}
