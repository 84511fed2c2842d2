/*
 * Shows a full-width dialog pinned to the bottom of the screen, with two publishing choices and a
 * cancel. Each choice closes the dialog first and then tells the listener which one was tapped.
 */
package com.brivivia.android.ui2.gamedetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brivivia.android.R;

import base.AppBaseDialog;

/**
 * 游戏详情社区页的发布菜单：写评价、提问题
 */
public class GameDetailMenuDialog extends AppBaseDialog {

    public interface OnMenuItemClickListener {
        void onPublishCommentAction();

        void onAddQuestionAction();
    }

    /**
     * May be null; the choices then only close the dialog.
     */
    public final OnMenuItemClickListener listener;

    public GameDetailMenuDialog(Activity activity, OnMenuItemClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_game_detail_menu);
        Window window = getWindow();
        // getWindow can return null, and the dialog then keeps its default size and position.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        findViewById(R.id.tv_publish_comment).setOnClickListener(this::onPublishCommentClick);
        findViewById(R.id.tv_add_question).setOnClickListener(this::onAddQuestionClick);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void onPublishCommentClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onPublishCommentAction();
        }
    }

    private void onAddQuestionClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onAddQuestionAction();
        }
    }
}
