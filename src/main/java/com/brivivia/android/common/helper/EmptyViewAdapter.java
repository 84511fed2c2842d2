/*
 * Gives a list helper an empty-state view from StatusLayoutHelper, with the icon resized and the
 * tip moved down. When building fails, it falls back to the base helper's empty view.
 */
package com.brivivia.android.common.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.list.BaseListHelper;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.common.DimenUtils;
import app.helper.StatusLayoutHelper;

/**
 * BaseListHelper whose empty state shows the search-empty icon at 120x90dp, with a 2dp gap above
 * the tip.
 */
public class EmptyViewAdapter<M> extends BaseListHelper<M> {
    public EmptyViewAdapter(RecyclerView recyclerView, ListContract.ListRefreshLayout<M> callback) {
        super(recyclerView, callback);
    }

    /**
     * Returns null when parent is null or the builder itself throws; createEmptyView relies on
     * that null to fall back.
     */
    @Nullable
    public static View buildEmptyView(ViewGroup parent, String message, int entityCount) {
        View emptyView = null;
        if (parent != null) {
            try {
                emptyView = StatusLayoutHelper.Builder.create(1, entityCount).setParent(parent).setIcon(R.drawable.app_ic_group_chat_search_empty).setTip(message).build();
                // Either lookup may come back null if the built layout lacks that id, and each
                // adjustment is then skipped on its own.
                ImageView emptyImageView = (ImageView) emptyView.findViewById(ResourceIds.id.EMPTY_IMAGE);
                TextView emptyTitleView = (TextView) emptyView.findViewById(ResourceIds.id.EMPTY_TIP);
                if (emptyImageView != null) {
                    ViewGroup.LayoutParams params = emptyImageView.getLayoutParams();
                    params.width = DimenUtils.dpToPx(120.0f);
                    params.height = DimenUtils.dpToPx(90.0f);
                    emptyImageView.setLayoutParams(params);
                }
                if (emptyTitleView != null) {
                    // The cast expects the tip to sit in a LinearLayout; if it doesn't, the
                    // exception is caught after emptyView was set, so the view is still returned
                    // with only the icon resized.
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) emptyTitleView.getLayoutParams();
                    params2.topMargin = DimenUtils.dpToPx(2.0f);
                    emptyTitleView.setLayoutParams(params2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return emptyView;
    }

    @Override
    public View createEmptyView() {
        // The inherited recyclerView serves as the parent, so the empty view is built against the
        // list itself.
        View emptyView = buildEmptyView(recyclerView, getEmptyTip(), getEntityCount());
        return emptyView != null ? emptyView : super.createEmptyView();
    }
}
