/*
 * Fills each cell of a RecyclerView grid from a PersonalMouleInfo: the title, a Glide-loaded icon,
 * and either a count badge or a red dot. The badge appears only on a cell whose jump type is
 * JumpHelper.TYPE_MESSAGE, and only while unreadCount is positive. Every other cell shows the dot
 * until AppPreferences has recorded a tap for its item id. A tap saves that flag, hides the dot,
 * copies the adapter's page source onto the jump info and passes it to JumpHelper.jump.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * One row of the mine tab's function grid. A module shows a red dot until it is first tapped;
 * the message module shows the unread count.
 */
public class PesonalModuleListAdapter extends BaseRecyclerAdapter<PersonalMouleInfo, PesonalModuleListAdapter.ViewHolder> {

    /**
     * Assigning this field directly skips the list refresh that setUnreadCount performs.
     */
    public int unreadCount;

    /**
     * The page source is copied onto the jump info of every tapped item.
     */
    public PesonalModuleListAdapter(String pageSource) {
        setPageSource(pageSource);
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        // Every row is rebound, since the message cell's position is not tracked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_personal_module, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PersonalMouleInfo info = getItem(position);
        // A null item returns early, so the holder keeps whatever it showed from its previous
        // bind.
        if (info == null) {
            return;
        }
        holder.titleView.setText(info.getTitle());
        Glide.with(holder.itemView.getContext()).load(info.getImageUrl())
                .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
        // Id 0 is used when there is no item; such a cell never shows the dot, because a null item
        // counts as tapped below.
        int itemId = info.getItem() == null ? 0 : info.getItem().getId();
        boolean isMessage = info.getJumpInfo() != null && info.getJumpInfo().getType() == JumpHelper.TYPE_MESSAGE;
        // Badge and dot never show together. An unread count of 150 shows "99+" and 7 shows "7"; a
        // message cell with 0 unread falls through to the dot rule.
        if (isMessage && unreadCount > 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            holder.dotView.setVisibility(View.GONE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
            boolean tapped = info.getItem() == null || AppPreferences.getInstance().isClickHomeMineModuleTips(itemId);
            holder.dotView.setVisibility(tapped ? View.GONE : View.VISIBLE);
        }
        // The listener captures info and itemId from this bind, and the next bind of the holder
        // replaces it.
        holder.itemView.setOnClickListener(v -> {
            if (info.getItem() != null) {
                // Saving the flag keeps the dot hidden on later binds, and hiding the view at once
                // avoids waiting for a rebind.
                AppPreferences.getInstance().setClickHomeMineModuleTips(itemId, true);
                holder.dotView.setVisibility(View.GONE);
            }
            if (info.getJumpInfo() != null) {
                info.getJumpInfo().setLocalSource(getPageSource());
            }
            JumpHelper.jump(info.getJumpInfo());
        });
    }

    /**
     * Holds the four child views, looked up once for each inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final View dotView;
        public final TextView badgeView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            dotView = itemView.findViewById(R.id.view_red_dot);
            badgeView = itemView.findViewById(R.id.tv_badge);
        }
    }
}
