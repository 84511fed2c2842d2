package com.brivivia.android.ui2.home.widget.cardview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 列表类卡片：内容里的 RecyclerView（getRecyclerView）竖排显示卡片数据，点击条目交给 onItemClick。
 */
public abstract class BaseListCardView<T, A extends BaseRecyclerAdapter<T, ?>> extends BaseCardView<List<T>> {

    public RecyclerView recyclerView;

    public A listAdapter;

    public BaseListCardView(Context context) {
        super(context);
    }

    public BaseListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        View content = createContentView(context);
        recyclerView = getRecyclerView();
        listAdapter = createAdapter();
        listAdapter.setItemClickListener(this::onItemClick);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(listAdapter);
        }
        return content;
    }

    public abstract View createContentView(Context context);

    public abstract A createAdapter();

    public void onItemClick(int position, T item) {
        handleItemClick(position, item);
    }

    @Override
    public void bindData(CardBean<List<T>> cardBean) {
        listAdapter.setData(cardBean.getData());
    }

    @Override
    public boolean isDataEmpty(CardBean<List<T>> cardBean) {
        return cardBean == null || cardBean.getData() == null || cardBean.getData().isEmpty();
    }
}
