/*
 * Shows a horizontal strip of days, each holding a timestamp in seconds and a list of games.
 * Binding labels the first two positions today and tomorrow, labels the rest by day of month, and
 * adds a weekday. Days with no games are disabled and greyed out. A tap marks only the tapped
 * index as selected, refreshes the whole list, and then notifies the listener.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemCalendarViewBinding;
import com.brivivia.android.ui2.home.bean.HomeCalendarGameBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.config.AppContext;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 自定义日历适配器
 */
public class CalendarHorAdapter extends BaseRecyclerAdapter<HomeCalendarGameBean, CalendarHorAdapter.AppViewHolder> {

    public final OnDateSelectListener listener;

    public CalendarHorAdapter(OnDateSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppItemCalendarViewBinding binding = AppItemCalendarViewBinding.inflate(inflater, parent, false);
        return new AppViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(AppViewHolder holder,int position) {
        super.onBindViewHolder(holder, position);
        HomeCalendarGameBean dayItem = getItem(position);
        if(dayItem == null){
            return;
        }
        // getDay is in seconds; multiplying by 1000L forces long arithmetic for the millisecond
        // Date constructor.
        Date date = new Date(dayItem.getDay() * 1000L);
        // Labels go by position, not by comparing dates, so the list must start on the current day
        // for "今天" and "明天" to be correct.
        if (position == 0){
            holder.binding.tvDay.setText("今天");
        } else if (position == 1){
            holder.binding.tvDay.setText("明天");
        }else {
            holder.binding.tvDay.setText(date.getDate()+"");
        }
        holder.binding.tvWeek.setText(formatWeekday(date));


        // 是否被选中
        holder.binding.layoutDay.setSelected(dayItem.isSelected());

        boolean hasGames = hasGames(dayItem);
        // A disabled layout also drives the grey styling below and does not act on taps on empty
        // days.
        holder.binding.layoutDay.setEnabled(hasGames);
        if (hasGames){
            if (dayItem.isSelected()){
                //点击之后的颜色
                holder.binding.tvDay.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
                holder.binding.tvWeek.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            }else {
                //未点击
                holder.binding.tvDay.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
                holder.binding.tvWeek.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_content));
            }
        }else{
            // Empty days get a fixed grey whether or not they are marked selected.
            holder.binding.tvDay.setTextColor(Color.parseColor("#BFBFBF"));
            holder.binding.tvWeek.setTextColor(Color.parseColor("#BFBFBF"));
        }

        //点击天数时的逻辑
        holder.binding.layoutDay.setOnClickListener(v -> {
            onItemClick(position, dayItem, v);
        });
    }

    /**
     * Sets selected on every item so that only index position is true, rebinds all rows so colours
     * update, and then passes the tapped day to the listener.
     */
    private void onItemClick(int position, HomeCalendarGameBean dayItem, View v) {
        List<HomeCalendarGameBean> mList = getDataList();

        if (mList != null && mList.size()>=0) {
            for (int i = 0; i < mList.size(); i++) {
                HomeCalendarGameBean item = mList.get(i);
                item.setSelected(position == i);
            }
            notifyDataSetChanged();

            if (listener != null) {
                listener.onDateSelected(dayItem);
            }
        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time zone. Each
     * value maps to its Chinese label; for example, a Wednesday gives 4 and returns "周三". Any
     * other value returns "".
     */
    public final String formatWeekday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        if (dayOfWeek == 1){
            return "周日";
        } else if (dayOfWeek == 2) {
            return "周一";
        } else if (dayOfWeek == 3) {
            return "周二";
        } else if (dayOfWeek == 4) {
            return "周三";
        } else if (dayOfWeek == 5) {
            return "周四";
        } else if (dayOfWeek == 6) {
            return "周五";
        } else if (dayOfWeek == 7) {
            return "周六";
        }
        return "";
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemCalendarViewBinding binding;
        public AppViewHolder(@NonNull AppItemCalendarViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    //item点击事件接口
    public interface OnDateSelectListener {
        void onDateSelected(HomeCalendarGameBean dayItem);
    }

    /**
     * Null-safe: a null day, a null game list or an empty list all count as having no games.
     */
    public static boolean hasGames(HomeCalendarGameBean dayItem) {
        return dayItem != null && dayItem.getAppList() != null && dayItem.getAppList().size() > 0;
    }

}
