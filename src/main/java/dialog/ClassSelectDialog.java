/*
 * A filter dialog with two flow-wrapped tag lists, one of platforms and one of classes, each
 * backed by a ClassAdapter that allows at most one selected item. Reset clears both lists. Confirm
 * turns each selected item into a GameClassEvent.Data, posts any that exist under BUS_FILTER, and
 * closes. The selection is not stored separately: it is read back from the beans' selected flags,
 * so it stays on those beans after the dialog closes.
 */
package dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.search.widget.AppSearchHistoryFlowView;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import base.AppBaseDialog;
import bus.BusDispatcher;
import event.GameClassEvent;

/**
 * 游戏大厅的分类筛选：选一个平台和一个分类，确定后把所选分类发给游戏大厅（会上报点击）。
 * The selection lives in the beans' selected flags.
 */
public class ClassSelectDialog extends AppBaseDialog {

    /**
     * This bus key carries the confirmed picks as an array of GameClassEvent.Data.
     */
    public static final String BUS_FILTER = "BUS_NOTIFY_GAME_HUB_ALL_CLASS_INFO";

    public final List<HomeGameClassBean> platformList;
    public final List<HomeGameClassBean> subClassList;
    /**
     * The adapters are assigned in onCreate, so reset and confirm can only be used after the
     * dialog has been created.
     */
    public ClassAdapter platformAdapter;
    public ClassAdapter subClassAdapter;

    public ClassSelectDialog(Activity activity, List<HomeGameClassBean> platformList, List<HomeGameClassBean> subClassList) {
        super(activity);
        this.platformList = platformList;
        this.subClassList = subClassList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_class_select);
        Window window = getWindow();
        if (window != null) {
            // The dialog is pinned to the top of the window at full width, with its height
            // following its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP);
        }
        // Both lists are bound the same way; only the view id and the source list differ.
        platformAdapter = bindList(R.id.rv_platform, platformList);
        subClassAdapter = bindList(R.id.rv_sub_class, subClassList);
        findViewById(R.id.tv_reset).setOnClickListener(v -> reset());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    private ClassAdapter bindList(int id, List<HomeGameClassBean> list) {
        RecyclerView recyclerView = findViewById(id);
        // The flow layout manager wraps the tags onto as many lines as they need.
        recyclerView.setLayoutManager(AppSearchHistoryFlowView.createFlowLayoutManager(getContext()));
        ClassAdapter adapter = new ClassAdapter();
        adapter.setData(list);
        // Tapping an item calls select on its own adapter, so the two lists keep independent
        // selections.
        adapter.setItemClickListener(adapter::select);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    public final void reset() {
        // Position -1 matches no index, so every flag is cleared.
        platformAdapter.select(-1, null);
        subClassAdapter.select(-1, null);
    }

    /**
     * Sends the picked platform (third level) and class (first or second level by its type), then
     * closes. Without a pick nothing is sent.
     */
    public final void confirm() {
        // getSelected returns the first flagged bean. select keeps at most one flagged, so this is
        // the pick, or null when there is none.
        HomeGameClassBean platform = platformAdapter.getSelected();
        HomeGameClassBean subClass = subClassAdapter.getSelected();
        List<GameClassEvent.Data> picked = new ArrayList<>();
        if (platform != null) {
            GameClassEvent.Data platformData = new GameClassEvent.Data();
            // The platform always goes in through putDefault, whatever its type.
            platformData.putDefault(platform);
            picked.add(platformData);
        }
        if (subClass != null) {
            GameClassEvent.Data classData = new GameClassEvent.Data();
            // The class's type decides how it is packed: TYPE_WANFA uses putTypeOne, TYPE_TRAIT
            // uses putTypeTwo, and any other type uses putDefault.
            if (subClass.getType() == HomeGameClassBean.TYPE_WANFA) {
                classData.putTypeOne(subClass);
            } else if (subClass.getType() == HomeGameClassBean.TYPE_TRAIT) {
                classData.putTypeTwo(subClass);
            } else {
                classData.putDefault(subClass);
            }
            picked.add(classData);
        }
        // When neither list has a pick, nothing is posted. Otherwise the array holds the platform
        // first, then the class.
        if (!picked.isEmpty()) {
            BusDispatcher.post(BUS_FILTER, picked.toArray());
        }
        // The dialog closes whether or not anything was posted.
        dismiss();
    }

    /**
     * A tag adapter whose items carry their own selected flag. select makes the flags
     * single-choice with tap-again-to-clear, and getSelected reads the choice back from them.
     */
    public static class ClassAdapter extends BaseRecyclerAdapter<HomeGameClassBean, AppSearchHistoryFlowView.TagViewHolder> {

        @NonNull
        @Override
        public AppSearchHistoryFlowView.TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppSearchHistoryFlowView.TagViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_item_search_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AppSearchHistoryFlowView.TagViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            HomeGameClassBean classBean = getItem(position);
            holder.tagView.setText(classBean.getClassName());
            // The selected state and the text colour both come from the bean's flag, so the flag
            // is the only thing that marks a tag as chosen.
            holder.tagView.setSelected(classBean.isSelected());
            holder.tagView.setTextColor(holder.itemView.getContext().getResources()
                    .getColor(classBean.isSelected() ? R.color.app_new_theme : R.color.ppx_text_content));
        }

        /**
         * Selects the item at position (another tap on it clears it); -1 clears all.
         */
        public void select(int position, HomeGameClassBean item) {
            for (int i = 0; i < getItemCount(); i++) {
                HomeGameClassBean classBean = getItem(i);
                // For example, with item 2 selected, tapping item 1 sets item 1 and clears item 2,
                // while tapping item 2 again gives false for it and leaves nothing selected.
                classBean.setSelected(i == position && !classBean.isSelected());
            }
            // The whole list is rebound, because the item whose flag was cleared can be anywhere
            // in it.
            notifyDataSetChanged();
        }

        public HomeGameClassBean getSelected() {
            for (HomeGameClassBean classBean : getDataList()) {
                if (classBean.isSelected()) {
                    return classBean;
                }
            }
            // This returns null when no bean is flagged, which confirm treats as no pick from this
            // list.
            return null;
        }
    }
}
