/*
 * Shows a dialog built from a view-binding layout, sizes its window to three quarters of the
 * screen width with the height wrapping the content, and wires the close button so a tap dismisses
 * it.
 */
package com.brivivia.android.ui2.vip;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogVipPaySuccessBinding;

/**
 * 购买VIP成功的弹窗
 */
public class VipPaySuccessDialog extends Dialog {

  public final AppDialogVipPaySuccessBinding binding;

  public VipPaySuccessDialog(@NonNull Activity context) {
    super(context, R.style.PpxAppTheme_Dialog);
    binding = AppDialogVipPaySuccessBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    //宽度为屏幕宽度的75%
    WindowManager.LayoutParams params = getWindow().getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    context.getWindowManager().getDefaultDisplay().getMetrics(dm);
    // Example: a display 1080 pixels wide gives 810, and the int cast truncates any fraction. The
    // window attributes are written back only after both width and height are set.
    params.width = (int) (dm.widthPixels * 0.75f);
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(params);

    initClickListeners();
  }

  private void onCloseClicked(View view) {
    dismiss();
  }

  public final void initClickListeners() {
    binding.closeButton.setOnClickListener(this::onCloseClicked);
  }
}
