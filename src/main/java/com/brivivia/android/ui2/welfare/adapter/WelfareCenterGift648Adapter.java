/*
 * Shows games as cells with a name and an icon, sized so CELLS_PER_WIDTH cells span a given
 * container width. setContainerWidth must be called before cells are created for the width to
 * apply. setOnGiftClickListener must be called before binding. Each bound cell carries its AppInfo
 * as its tag, so the shared listener can find the game.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The games with a 648 gift; four cells fill the container's width. A tap on a cell goes to the
 * gift click listener with the game as the view's tag.
 */
public class WelfareCenterGift648Adapter extends BaseRecyclerAdapter<AppInfo, RecyclerView.ViewHolder> {

    /**
     * Gift648ListActivity also uses this as its grid's column count.
     */
    public static final int CELLS_PER_WIDTH = 4;

    /**
     * Zero, the default, keeps the cell width from the inflated layout.
     */
    public int containerWidth;

    public View.OnClickListener giftClickListener;

    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    public void setDatas(List<AppInfo> datas) {
        setData(datas);
    }

    public void setOnGiftClickListener(View.OnClickListener listener) {
        this.giftClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_welfare_game_cell, parent, false);
        if (containerWidth > 0) {
            // This uses integer division: a 1080px container gives 270px cells, and a 1082px
            // container also gives 270px, leaving 2px unused. Only holders created after the width
            // is set get it.
            cell.getLayoutParams().width = containerWidth / CELLS_PER_WIDTH;
        }
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo app = getItem(position);
        if (app == null) {
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_game_name)).setText(app.getAppName());
        Glide.with(holder.itemView.getContext()).load(app.getIcon()).placeholder(R.drawable.app_img_default_icon)
                .into((ImageView) holder.itemView.findViewById(R.id.iv_game_icon));
        holder.itemView.setTag(app);
        // With no listener set, none is attached, so a fresh cell stays unclickable.
        if (giftClickListener != null) {
            holder.itemView.setOnClickListener(giftClickListener);
        }
    }
}
