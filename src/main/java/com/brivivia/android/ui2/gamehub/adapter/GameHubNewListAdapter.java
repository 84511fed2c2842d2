/*
 * Shows game hub rows in a newer style on the small-game list base and highlights the first three
 * positions as ranked entries. The detail and badge switches are read once, at construction.
 * createRootBinding inflates the outer layout, and createItemBinding pulls the inner row binding
 * from it, returning null for any other binding. onBindExtra then decorates the outer layout
 * according to position.
 */
package com.brivivia.android.ui2.gamehub.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemNewGameHubNewstyleListBinding;
import com.brivivia.android.databinding.AppItemNewHomeSmallGameListBinding;
import com.brivivia.android.ui2.home.adapter.BaseSmallGameInfoListAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

public class GameHubNewListAdapter extends BaseSmallGameInfoListAdapter {
    public GameHubNewListAdapter(RecyclerView recyclerView) {
        super(true, recyclerView, false, false, new int[]{1, 2, 5});

        setShowDetail(FeatureSwitch.isShowDetailEnabled());
        setShowBadge(FeatureSwitch.isShowBadgeEnabled());
    }

    @Override
    public ViewBinding createRootBinding(@NonNull ViewGroup parent, int viewType) {
        return AppItemNewGameHubNewstyleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public AppItemNewHomeSmallGameListBinding createItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding itemBinding) {
        if (itemBinding instanceof AppItemNewGameHubNewstyleListBinding binding) {
            binding.getRoot().setBackground(null);
            return binding.gameInfoDetail;
        }

        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindExtra(AppViewHolder holder, int position, AppInfo appInfo) {
        super.onBindExtra(holder, position, appInfo);

        ViewBinding binding = holder.rootBinding;
        // Decoration applies only when the outer binding is the new-style layout. The rank shown
        // follows adapter position, not any rank field on the item.
        if (binding instanceof AppItemNewGameHubNewstyleListBinding viewBinding) {
            // Every branch sets the inner background, the outer image and both corner views. A
            // holder decorated for the top three can be reused at a later position and must drop
            // its medal image.
            if (position == 0) {
                holder.binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                viewBinding.ivBackground.setImageResource(R.drawable.app_bg_home_recommend_rank_one);
                viewBinding.ivAppRankLeftTop.setImageResource(R.drawable.app_ic_gamehub_rank_lefttop_one);
                viewBinding.ivAppRankLeftTop.setVisibility(View.VISIBLE);
                viewBinding.tvAppRankLeftTop.setVisibility(View.GONE);
            } else if (position == 1) {
                holder.binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                viewBinding.ivBackground.setImageResource(R.drawable.app_bg_home_recommend_rank_two);
                viewBinding.ivAppRankLeftTop.setImageResource(R.drawable.app_ic_gamehub_rank_lefttop_two);
                viewBinding.ivAppRankLeftTop.setVisibility(View.VISIBLE);
                viewBinding.tvAppRankLeftTop.setVisibility(View.GONE);
            } else if (position == 2) {
                holder.binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                viewBinding.ivBackground.setImageResource(R.drawable.app_bg_home_recommend_rank_three);
                viewBinding.ivAppRankLeftTop.setImageResource(R.drawable.app_ic_gamehub_rank_lefttop_three);
                viewBinding.ivAppRankLeftTop.setVisibility(View.VISIBLE);
                viewBinding.tvAppRankLeftTop.setVisibility(View.GONE);
            } else {
                holder.binding.rootLayout.setBackgroundColor(Color.WHITE);
                viewBinding.ivBackground.setImageDrawable(null);
                viewBinding.ivAppRankLeftTop.setVisibility(View.GONE);
                viewBinding.tvAppRankLeftTop.setVisibility(View.VISIBLE);
                // Shows the one-based rank, so position 3 displays "4".
                viewBinding.tvAppRankLeftTop.setText((position + 1) + "");
            }
        }
    }

}
