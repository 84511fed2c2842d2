/*
 * Handles a tap on a loaded float icon. It takes the jump target from the float's own data, or the
 * global newbie welfare jump for the newbie icon, performs the jump, then reports the click
 * against the float's layout id.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * 浮标点击事件
 */
public class FloatClickListener implements View.OnClickListener {
    public final FloatImageTarget target;

    public FloatClickListener(FloatImageTarget target) {
        this.target = target;

    }

    @Override
    public void onClick(View view) {
        JumpInfo jumpInfo = target.info.getJumpData();
        // This compares view objects by identity, so only the newbie image view replaces the
        // float's own jump data.
        if (target.activity.binding.ivNewbieFloat == target.imageView) {
            jumpInfo = AppConfig.newbieWelfareJump;
            if (jumpInfo != null) {
                jumpInfo.setLocalSource("盒子首页悬浮窗进入新人福利H5界面");
            }
        }
        JumpHelper.jump(jumpInfo);
        target.activity.reportFloatClick(target.layout.getId(), "点击跳转");
    }
}
