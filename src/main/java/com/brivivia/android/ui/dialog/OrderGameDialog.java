/*
 * Bottom sheet for reserving a game, with a switch for Wi-Fi-only download. The constructor
 * inflates the view-binding layout, makes it the content, binds the click annotations and anchors
 * the window full width at the bottom. onClick then handles confirm, cancel and the switch row.
 * Confirm tracks one of two events by the switch state, passes that state to the listener and
 * closes the dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogOrderGameBinding;

import tracking.ActionTracker;

import base.AppBaseDialog;

public class OrderGameDialog extends AppBaseDialog implements View.OnClickListener {

    public AppDialogOrderGameBinding binding;
    /**
     * May be null; confirm then only tracks and closes.
     */
    public OnSubscribeListener listener;
    public Activity activity;

    public OrderGameDialog(Activity activity, OnSubscribeListener listener) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.listener = listener;
        this.activity = activity;
        binding = AppDialogOrderGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView, since the click bindings look up the buttons among the
        // window's views.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        DisplayMetrics dis = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dis);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM; //设置位置

        window.setAttributes(layoutParams);
    }

    @Override
    @OnClick({R.id.btn_enter_order,
            R.id.btn_cancel,
            R.id.rl_order_wifi_download})
    public void onClick(View v) {
        // Tapping the Wi-Fi row flips the switch and leaves the dialog open, so the whole row acts
        // as the switch's toggle.
        int id = v.getId();
        // The listener gets the switch's checked state, e.g. a checked switch gives
        // onSubscribe(true).
        if (id == R.id.btn_enter_order) {
            // 点击预约
            if (binding.wifiSwitch.isChecked()) {
                ActionTracker.track("NEW_ACTION_CLICK_RL_WIFI_SUBSCRIBE");
            } else {
                ActionTracker.track("NEW_ACTION_CLICK_RL_SUBSCRIBE");
            }
            if (listener!=null){
                listener.onSubscribe(binding.wifiSwitch.isChecked());
            }
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.rl_order_wifi_download) {
            // 仅Wi-Fi环境下下载
            binding.wifiSwitch.setChecked(!binding.wifiSwitch.isChecked());
        }
    }

    /**
     * Equivalent to the constructor; nothing else is set up.
     */
    public static OrderGameDialog newInstance(Activity activity, OnSubscribeListener listener) {
        return new OrderGameDialog(activity,listener);
    }

    /**
     * 订阅监听
     */
    public interface OnSubscribeListener {
        /**
         * 预约
         *
         * @param enableWifi 是否启用仅Wifi下载
         */
        void onSubscribe(boolean enableWifi);
    }

}
