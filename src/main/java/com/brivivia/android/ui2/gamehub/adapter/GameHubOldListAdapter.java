/*
 * Shows game hub rows in an older style on the game-info list base and marks the first three
 * positions with rank artwork. createItemBinding inflates the outer layout and hands the base its
 * embedded row binding, returning null for other binding types. bindRankBadge first lets the base
 * draw its badge, then sets the outer background and corner image by position.
 */
package com.brivivia.android.ui2.gamehub.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemNewGameHubOldstyleListBinding;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

public class GameHubOldListAdapter extends BaseGameInfoListAdapter {
    public GameHubOldListAdapter(RecyclerView recyclerView) {
        super(true, false, recyclerView);
    }

    @Override
    public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
        return AppItemNewGameHubOldstyleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public AppItemNewHomeGameListBinding createItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding itemBinding) {
        if (itemBinding instanceof AppItemNewGameHubOldstyleListBinding binding) {
            binding.getRoot().setBackground(null);
            return binding.gameInfoDetail;
        }

        return null;
    }

    @Override
    public void bindRankBadge(AppViewHolder holder, int position, AppInfo appInfo) {
        super.bindRankBadge(holder, position, appInfo);

        ViewBinding binding = holder.rootBinding;
        // Only the old-style outer binding is decorated, and the rank comes from adapter position
        // alone.
        if (binding instanceof AppItemNewGameHubOldstyleListBinding viewBinding) {
            // Positions 0 to 2 get a transparent inner root and rank-specific images. Every branch
            // sets all three views because holders are recycled between top and lower rows.
            if (position == 0) {
                holder.binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                viewBinding.ivBackground.setImageResource(R.drawable.app_bg_home_recommend_rank_one);
                viewBinding.ivAppRankLeftTop.setImageResource(R.drawable.app_ic_gamehub_rank_lefttop_one);
                viewBinding.ivAppRankLeftTop.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                holder.binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                viewBinding.ivBackground.setImageResource(R.drawable.app_bg_home_recommend_rank_two);
                viewBinding.ivAppRankLeftTop.setImageResource(R.drawable.app_ic_gamehub_rank_lefttop_two);
                viewBinding.ivAppRankLeftTop.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                holder.binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                viewBinding.ivBackground.setImageResource(R.drawable.app_bg_home_recommend_rank_three);
                viewBinding.ivAppRankLeftTop.setImageResource(R.drawable.app_ic_gamehub_rank_lefttop_three);
                viewBinding.ivAppRankLeftTop.setVisibility(View.VISIBLE);
            } else {
                holder.binding.rootLayout.setBackgroundColor(Color.WHITE);
                viewBinding.ivBackground.setImageDrawable(null);
                // INVISIBLE, unlike GONE, keeps the corner image's space, so lower rows keep the
                // same layout as the top three. Unlike the new-style adapter, no rank number is
                // drawn here.
                viewBinding.ivAppRankLeftTop.setVisibility(View.INVISIBLE);
            }
        }
    }

}
