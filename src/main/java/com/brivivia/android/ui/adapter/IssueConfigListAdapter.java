/*
 * Backs a feedback form built from config entries: each row shows a title and description plus one
 * input kind chosen by the form type (text input, choice, or image grid). Text and choices are
 * written into values, keyed by form name, and getValue reads them back. For the image type,
 * getValue instead joins imageList. A choice is made either in a list dialog or by launching
 * IssueSelectActivity. updateSelectValue stores an id and a name and rebinds that one row. The
 * image grid is only shown inside SubmitIssueActivity, using the activity's own imageAdapter.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.android.ui.activity.IssueSelectActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a feedback form, one per config entry: a text, an input, the image grid or a
 * choice. It keeps what the user entered per form name; the images live in getImageList().
 */
public class IssueConfigListAdapter extends RecyclerView.Adapter<IssueConfigListAdapter.ViewHolder> {

    public final Context context;
    /**
     * Every entry, in order, including those with no form name; rows are indexed by this list.
     */
    public final List<IssueConfigInfo> dataList = new ArrayList<>();
    /**
     * Only entries with a form name, in first-seen order; a repeated name replaces the entry but
     * keeps its first position.
     */
    public final LinkedHashMap<String, IssueConfigInfo> configMap = new LinkedHashMap<>();
    /**
     * Per form name, the typed text or the chosen option's id.
     */
    public final Map<String, String> values = new HashMap<>();
    /**
     * Per form name, the chosen option's display name, shown in the choice row.
     */
    public final Map<String, String> selectNames = new HashMap<>();
    public final List<String> imageList = new ArrayList<>();
    /**
     * -1 until a choice row is opened.
     */
    public int selectPosition = -1;

    public IssueConfigListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the old form first; a null list leaves it empty. It does not touch imageList and does
     * not notify, so the caller must refresh the view.
     */
    public void setDataList(List<IssueConfigInfo> list) {
        dataList.clear();
        configMap.clear();
        values.clear();
        selectNames.clear();
        if (list == null) {
            return;
        }
        for (IssueConfigInfo info : list) {
            dataList.add(info);
            if (!TextUtils.isEmpty(info.getFormName())) {
                configMap.put(info.getFormName(), info);
                // A default value counts as an answer until the user changes it.
                if (!TextUtils.isEmpty(info.getDefaultValue())) {
                    values.put(info.getFormName(), info.getDefaultValue());
                }
            }
        }
    }

    /**
     * The form names in the order of the config.
     */
    public List<String> getConfigKeys() {
        // A copy, so changing it does not affect the form.
        return new ArrayList<>(configMap.keySet());
    }

    public Map<String, IssueConfigInfo> getConfigMap() {
        // The live map, not a copy.
        return configMap;
    }

    /**
     * What the user gave for this form name; for the image field the picked images, comma-joined.
     */
    public String getValue(String key) {
        IssueConfigInfo info = configMap.get(key);
        if (info != null && IssueConfigInfo.FORM_TYPE_IMAGE.equals(info.getFormType())) {
            // For example, "a.jpg" and "b.jpg" give "a.jpg,b.jpg"; with no images the result is
            // "".
            return TextUtils.join(",", imageList);
        }
        // Null when nothing was entered and there was no default.
        return values.get(key);
    }

    public List<String> getImageList() {
        return imageList;
    }

    /**
     * The row whose choice was opened last.
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    public void updateSelectValue(int position, String id, String name) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        String key = dataList.get(position).getFormName();
        values.put(key, id);
        selectNames.put(key, name);
        // Only that row is redrawn, which shows the new name.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_issue_config, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IssueConfigInfo info = dataList.get(position);
        String key = info.getFormName();
        String type = info.getFormType();
        // Required fields get " *" after the title.
        holder.titleView.setText(info.isRequired() ? info.getTitle() + " *" : info.getTitle());
        // The description falls back to the tips when it is empty; the line is hidden when both
        // are empty.
        String desc = !TextUtils.isEmpty(info.getDesc()) ? info.getDesc() : info.getTips();
        holder.descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        holder.descView.setText(desc);
        // All three inputs are hidden first, so a recycled row keeps none of its old kind; an
        // unknown type shows only title and description.
        holder.valueEdit.setVisibility(View.GONE);
        holder.selectView.setVisibility(View.GONE);
        holder.imageRecycler.setVisibility(View.GONE);
        // The previous row's watcher must be removed before setText. Otherwise, filling this row
        // would write its text into the old row's form name.
        if (holder.watcher != null) {
            holder.valueEdit.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        if (IssueConfigInfo.FORM_TYPE_INPUT.equals(type)) {
            holder.valueEdit.setVisibility(View.VISIBLE);
            holder.valueEdit.setHint(info.getPlaceholder());
            // The text is set before the new watcher is attached, so restoring the value does not
            // trigger a write.
            holder.valueEdit.setText(values.get(key));
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each typed change is saved under this row's form name, captured at bind
                    // time.
                    values.put(key, s.toString());
                }
            };
            holder.valueEdit.addTextChangedListener(holder.watcher);
        } else if (IssueConfigInfo.FORM_TYPE_SELECT.equals(type)) {
            holder.selectView.setVisibility(View.VISIBLE);
            holder.selectView.setHint(info.getPlaceholder());
            holder.selectView.setText(selectNames.get(key));
            // The position is read at click time, so it stays correct after rows shift.
            holder.selectView.setOnClickListener(v -> openChoice(holder.getAdapterPosition(), info));
        } else if (IssueConfigInfo.FORM_TYPE_IMAGE.equals(type) && context instanceof SubmitIssueActivity) {
            holder.imageRecycler.setVisibility(View.VISIBLE);
            // The grid is set up only once per holder, as 3 columns showing the activity's image
            // adapter.
            if (holder.imageRecycler.getAdapter() == null) {
                holder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
                holder.imageRecycler.setAdapter(((SubmitIssueActivity) context).imageAdapter);
            }
        }
    }

    /**
     * An "app" choice opens the selector page (its answer comes back with request code 3);
     * other choices are picked from a list dialog.
     */
    public final void openChoice(int position, IssueConfigInfo info) {
        // Saved first, so it is already set on both the page path and the dialog path.
        selectPosition = position;
        // A copy of the options; null becomes an empty list.
        ArrayList<IssueSelectInfo> options = info.getSelectList() == null
                ? new ArrayList<>() : new ArrayList<>(info.getSelectList());
        // App choices need an Activity context to start a page for a result; otherwise they fall
        // through to the dialog.
        if (IssueConfigInfo.SELECT_TYPE_APP.equals(info.getSelectType()) && context instanceof Activity) {
            Intent intent = new Intent(context, IssueSelectActivity.class);
            intent.putExtra(IssueSelectActivity.KEY_TITLE, info.getTitle());
            intent.putParcelableArrayListExtra(IssueSelectActivity.KEY_SELECT_LIST, options);
            ((Activity) context).startActivityForResult(intent, SubmitIssueActivity.REQUEST_SELECT);
            return;
        }
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getName();
        }
        // The tapped index maps back into the same options copy, so the id and name stored are
        // those of the tapped option.
        new AlertDialog.Builder(context).setTitle(info.getTitle())
                .setItems(names, (dialog, which) -> updateSelectValue(position, options.get(which).getId(),
                        options.get(which).getName()))
                .show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descView;
        public final EditText valueEdit;
        public final TextView selectView;
        public final RecyclerView imageRecycler;
        /**
         * The watcher attached to valueEdit right now, kept so the next bind can detach it.
         */
        public TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            valueEdit = itemView.findViewById(R.id.et_value);
            selectView = itemView.findViewById(R.id.tv_select);
            imageRecycler = itemView.findViewById(R.id.rv_images);
        }
    }
}
