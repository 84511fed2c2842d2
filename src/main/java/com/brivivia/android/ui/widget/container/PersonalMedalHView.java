/*
 * Shows a list of medals as a horizontal row of fixed-size icons, one image view per medal. The
 * view installs its own horizontal layout manager and a single adapter in the constructor. Callers
 * only hand it a list through setDatas, which swaps the adapter's data and redraws every row.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The user's medals as a horizontal row of icons.
 */
public class PersonalMedalHView extends RecyclerView {

    /**
     * Created once with the view and attached in the constructor. setDatas feeds this same
     * adapter, so the view never swaps adapters.
     */
    public final MedalAdapter adapter = new MedalAdapter();

    public PersonalMedalHView(Context context) {
        this(context, null);
    }

    public PersonalMedalHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
        setAdapter(adapter);
    }

    public void setDatas(List<MedalInfo> medals) {
        // Replacing the data is followed by a full notifyDataSetChanged, so every visible icon
        // rebinds even if only one medal changed.
        adapter.setData(medals);
        adapter.notifyDataSetChanged();
    }

    public static class MedalAdapter extends BaseRecyclerAdapter<MedalInfo, ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView icon = new ImageView(parent.getContext());
            // 24dp is converted to pixels by the screen density and truncated. For example,
            // density 3 gives 72px and density 2.625 gives 63px.
            int size = (int) (24 * parent.getResources().getDisplayMetrics().density);
            icon.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the image
            // view. The image view itself is the holder's itemView.
            return new ViewHolder(icon) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // itemView is cast back to the ImageView created above. The default icon shows while
            // Glide loads the medal's icon.
            Glide.with(holder.itemView.getContext()).load(getItem(position).getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into((ImageView) holder.itemView);
        }
    }
}
