/*
 * Configured through chained setters that each store one field and return this, then rendered by
 * show(). show builds the header with buildRow at index -1, wraps the remaining rows in a
 * RecyclerView adapter that refills recycled LinearLayouts with fillRow at their content index,
 * and puts that list into the container. The header and the table background are fixed when show
 * runs, but content rows read the fields each time they are bound, so setters called after show
 * reach rows bound later. Header and body cells share the same padding, width limits and text
 * size.
 */
package com.brivivia.android.ui2.vip.table.locktableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.DimenUtils;

/**
 * A table built from rows of texts: the first row is the header (getTableLayout, for the caller
 * to place) and the other rows go, striped, into a list inside the container. Colours are colour
 * resource ids (0 for none); sizes are dp.
 */
public class LockTableView {

    public final Context context;
    public final ViewGroup container;
    /**
     * Never null, since the constructor swaps a null argument for an empty list; kept by
     * reference, not copied.
     */
    public final ArrayList<ArrayList<String>> data;

    public boolean lockFirstColumn;
    public boolean lockFirstRow;
    /**
     * Width bounds in dp, converted to pixels with DimenUtils.dpToPx for every cell.
     */
    public int maxColumnWidth = 150;
    public int minColumnWidth = 70;
    /**
     * Becomes each row's minimum height after conversion to pixels.
     */
    public int minRowHeight = 40;
    public int maxRowHeight = 60;
    public int cellPadding = 10;
    public int textSize = 14;
    public int oddRowColor;
    public int evenRowColor;
    public int tableBackgroundColor;
    public int firstColumnTextColor;
    public int headerTextColor;
    public int contentTextColor;
    public int firstColumnBackgroundColor;
    public int cornerBackgroundColor;
    /**
     * Shown in place of a null or empty cell text; setNullableText keeps it non-null.
     */
    public String nullableText = "";

    /**
     * Both are built anew by each show(), and are null until the first one.
     */
    public LinearLayout tableLayout;
    public TableRecyclerView recyclerView;

    public LockTableView(Context context, ViewGroup container, ArrayList<ArrayList<String>> data) {
        this.context = context;
        this.container = container;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public LockTableView setLockFirstColumn(boolean lock) {
        lockFirstColumn = lock;
        return this;
    }

    public LockTableView setLockFirstRow(boolean lock) {
        lockFirstRow = lock;
        return this;
    }

    public LockTableView setMaxColumnWidth(int dp) {
        maxColumnWidth = dp;
        return this;
    }

    public LockTableView setMinColumnWidth(int dp) {
        minColumnWidth = dp;
        return this;
    }

    public LockTableView setMinRowHeight(int dp) {
        minRowHeight = dp;
        return this;
    }

    public LockTableView setMaxRowHeight(int dp) {
        maxRowHeight = dp;
        return this;
    }

    public LockTableView setCellPadding(int dp) {
        cellPadding = dp;
        return this;
    }

    public LockTableView setTextSize(int sp) {
        textSize = sp;
        return this;
    }

    public LockTableView setOddRowColor(int colorRes) {
        oddRowColor = colorRes;
        return this;
    }

    public LockTableView setEvenRowColor(int colorRes) {
        evenRowColor = colorRes;
        return this;
    }

    public LockTableView setTableBackgroundColor(int colorRes) {
        tableBackgroundColor = colorRes;
        return this;
    }

    public LockTableView setFirstColumnTextColor(int colorRes) {
        firstColumnTextColor = colorRes;
        return this;
    }

    public LockTableView setHeaderTextColor(int colorRes) {
        headerTextColor = colorRes;
        return this;
    }

    public LockTableView setContentTextColor(int colorRes) {
        contentTextColor = colorRes;
        return this;
    }

    public LockTableView setFirstColumnBackgroundColor(int colorRes) {
        firstColumnBackgroundColor = colorRes;
        return this;
    }

    public LockTableView setNullableText(String text) {
        nullableText = text == null ? "" : text;
        return this;
    }

    public LockTableView setCornerBackgroundColor(int colorRes) {
        cornerBackgroundColor = colorRes;
        return this;
    }

    /**
     * Builds the header row and puts the content rows into the container, replacing what an
     * earlier show put there.
     */
    public void show() {
        // With no data the header is an empty row; data.get(0) is read only when a first row
        // exists.
        tableLayout = buildRow(data.isEmpty() ? new ArrayList<>() : data.get(0), -1);
        recyclerView = new TableRecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        // Content rows are a subList view of data from index 1; one row or none gives an empty
        // list. For example, 4 rows in data give 3 content rows at adapter positions 0 to 2.
        final List<ArrayList<String>> rows = data.size() > 1 ? data.subList(1, data.size()) : new ArrayList<>();
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each holder wraps a bare LinearLayout; its cells are built at bind time, not
                // here.
                return new RecyclerView.ViewHolder(new LinearLayout(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LinearLayout row = (LinearLayout) holder.itemView;
                // A recycled row still holds the cells of the row it showed before, so they are
                // cleared first; otherwise fillRow would append a second set.
                row.removeAllViews();
                // The adapter position is the stripe index, so the first content row, position 0,
                // takes evenRowColor.
                fillRow(row, rows.get(position), position);
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        // 0 means no colour was set, so the list keeps its default background.
        if (tableBackgroundColor != 0) {
            recyclerView.setBackgroundColor(color(tableBackgroundColor));
        }
        // Clearing first makes a second show() replace the earlier list instead of stacking
        // another; the header row is not added to the container here.
        container.removeAllViews();
        container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Makes a fresh row and fills it; show uses it with index -1 for the header.
     */
    public final LinearLayout buildRow(List<String> cells, int index) {
        LinearLayout row = new LinearLayout(context);
        fillRow(row, cells, index);
        return row;
    }

    /**
     * index -1 is the header row; even and odd content rows take their stripe colours.
     */
    public final void fillRow(LinearLayout row, List<String> cells, int index) {
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setMinimumHeight(DimenUtils.dpToPx(minRowHeight));
        // The header, index below 0, gets no stripe; content indexes 0, 2, 4 take evenRowColor and
        // 1, 3, 5 take oddRowColor. A chosen colour of 0 leaves the row unpainted.
        int stripe = index < 0 ? 0 : index % 2 == 0 ? evenRowColor : oddRowColor;
        if (stripe != 0) {
            row.setBackgroundColor(color(stripe));
        }
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = new TextView(context);
            String text = cells.get(i);
            cell.setText(text == null || text.isEmpty() ? nullableText : text);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            int pad = DimenUtils.dpToPx(cellPadding);
            // Full padding at the sides and half at top and bottom, halved after conversion: 10 dp
            // becoming, say, 30 px gives 30 px sides and 15 px top and bottom.
            cell.setPadding(pad, pad / 2, pad, pad / 2);
            cell.setMinWidth(DimenUtils.dpToPx(minColumnWidth));
            cell.setMaxWidth(DimenUtils.dpToPx(maxColumnWidth));
            // Every header cell takes headerTextColor; in content rows column 0 takes
            // firstColumnTextColor and the other columns contentTextColor.
            int textColor = index < 0 ? headerTextColor : i == 0 ? firstColumnTextColor : contentTextColor;
            if (textColor != 0) {
                cell.setTextColor(color(textColor));
            }
            // Only content rows paint their first cell; the header's first cell has no background
            // of its own.
            if (index >= 0 && i == 0 && firstColumnBackgroundColor != 0) {
                cell.setBackgroundColor(color(firstColumnBackgroundColor));
            }
            // Width 0 with weight 1 splits the row's width among its cells in equal shares, for
            // example a third each for three cells.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Expects a colour resource id; a 0 id does not resolve, which is why each caller checks for 0
     * first.
     */
    public final int color(int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    /**
     * The header row built by show().
     */
    public LinearLayout getTableLayout() {
        return tableLayout;
    }

    /**
     * Null until show() has run.
     */
    public TableRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The list of content rows; it neither refreshes nor loads more.
     */
    public static class TableRecyclerView extends RecyclerView {

        public TableRecyclerView(Context context) {
            super(context);
        }

        public TableRecyclerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setPullRefreshEnabled(boolean enabled) {
        }

        public void setLoadingMoreEnabled(boolean enabled) {
        }

        public void setRefreshProgressStyle(int style) {
        }
    }
}
