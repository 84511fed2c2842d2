/*
 * Lists gift codes vertically with a single close control. onCreate binds the views and wires the
 * close text. If a list was given, it attaches a vertical layout manager and an adapter filled
 * with the codes. Every click routed to onClick simply dismisses.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.GameRecommendGiftCodeAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

/**
 * 推荐游戏礼包码对话框
 */
public class GameRecommendGiftCodeDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_close)
    public TextView mTvClose;

    @BindView(R.id.rv_data_list)
    public RecyclerView mRvGiftCode;

    /**
     * A null list leaves the RecyclerView without an adapter, but the dialog can still be closed.
     */
    public final List<GiftInfo> giftCodes;

    public GameRecommendGiftCodeAdapter adapter;

    public GameRecommendGiftCodeDialog(Context context, List<GiftInfo> giftCodes) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.giftCodes = giftCodes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_game_recommend_gift_code);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        // Wired before the null check, so closing works even when there are no codes.
        mTvClose.setOnClickListener(this);
        if (giftCodes == null) {
            return;
        }
        // 礼包初始化
        mRvGiftCode.setHasFixedSize(false);
        mRvGiftCode.setFocusable(false);
        mRvGiftCode.setLayoutManager(createLayoutManager());
        adapter = new GameRecommendGiftCodeAdapter();
        mRvGiftCode.setAdapter(adapter);
        // Items are added after the adapter is attached, so the list fills through the adapter
        // already set on the view.
        adapter.addAll(giftCodes);
    }

    public final LinearLayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public void onClick(View v) {
        // Only mTvClose registers this listener, so this path is reached only from the close text.
        dismiss();
    }

}
