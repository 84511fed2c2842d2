/*
 * Loads and shows a single page of comments for one game, with a centred notice when there are
 * none. Loading needs both appId and the adapter, so it is tried from setAppId and from
 * createContentView, and it starts on whichever of the two comes second. The request goes through
 * AsyncTaskHelper.execute, whose second lambda takes the first lambda's result. That result is
 * applied only if the game has not changed in the meantime.
 */
package com.brivivia.android.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import java.util.List;

import api.ApiRequest;
import net.ApiResponse;

/**
 * The first page of a game's comments, loaded from the server once the game is set.
 */
public class VideoCommentListFragment extends BaseFragment {
    /**
     * Command id used both for the request and for its page parameters.
     */
    public static final int CMD_GAME_COMMENTS = 10254;

    /**
     * Written by setAppId and compared in the result callback to drop replies for a game that was
     * replaced.
     */
    public String appId;
    /**
     * Null until createContentView, which is why loadComments checks it.
     */
    public CommentAdapter adapter;
    public TextView emptyView;

    /**
     * Each call starts a new load once the view exists; after two quick calls with different ids,
     * only the latest id's result is shown.
     */
    public void setAppId(String appId) {
        this.appId = appId;
        loadComments();
    }

    @Override
    public View createContentView() {
        FrameLayout root = new FrameLayout(getActivity());
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentAdapter();
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(getActivity());
        emptyView.setText("暂无评论");
        emptyView.setTextColor(getResources().getColor(R.color.ppx_text_desc));
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // Covers the case where setAppId ran before the view was built.
        loadComments();
        return root;
    }

    @SuppressWarnings("unchecked")
    public final void loadComments() {
        // Nothing is sent until both exist; the later of setAppId and createContentView starts the
        // load.
        if (appId == null || adapter == null) {
            return;
        }
        // A copy taken now, so the request and the staleness check both use the id this load began
        // with, even if appId changes.
        final String requestAppId = appId;
        AsyncTaskHelper.execute(() -> {
            // Requests a single page with fixed page arguments 1 and 20, typed as CommentInfo.
            ApiResponse response = new ApiRequest(CMD_GAME_COMMENTS).addParam("appid", requestAppId)
                    .setPageParams(CMD_GAME_COMMENTS, 1, 20, "").setDataClass(CommentInfo.class).execute();
            // A failed response gives null instead of a list. The cast relies on setDataClass
            // having made the data a PageResult of CommentInfo.
            return response.isSuccess() ? ((PageResult<CommentInfo>) response.getData()).getList() : null;
        }, comments -> {
            // Drops the result if the adapter is gone or the game changed. For example, after a
            // load for game A and then setAppId(B), A's late reply is ignored and B's load fills
            // the list.
            if (adapter != null && requestAppId.equals(appId)) {
                adapter.setData(comments);
                // The notice follows the adapter's count after setData, so an empty result shows
                // it and any comment hides it.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Inflates app_item_video_comment for each row and fills it with the comment's content and a
     * line of score and time.
     */
    public static class CommentAdapter extends BaseRecyclerAdapter<CommentInfo, CommentAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_video_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            CommentInfo comment = getItem(position);
            // A null item leaves the row's texts as they were.
            if (comment != null) {
                holder.contentView.setText(comment.getContent());
                // A score of 5 gives "5分  " followed by the comment's time.
                holder.timeView.setText(comment.getScore() + "分  " + comment.getTime());
            }
        }

        /**
         * Holds the two text views found once per inflated row, so binding does no lookup.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView contentView;
            public final TextView timeView;

            public ViewHolder(View itemView) {
                super(itemView);
                contentView = itemView.findViewById(R.id.tv_content);
                timeView = itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
