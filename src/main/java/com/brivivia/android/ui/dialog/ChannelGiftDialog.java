/*
 * Shows a floating dialog with a remotely loaded image and a close icon, and the user cannot
 * cancel it from outside. Tapping the image requests gift info for the request key. onCreate
 * inflates and wires the views, sizes the window, then registers the dialog with DialogRegistry.
 * On an image tap a logged-out user is sent to the login screen and the dialog stays open. For a
 * logged-in user a background fetch is queued and the dialog closes at once; any non-empty text
 * result is shown later as a toast.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.DialogRegistry;
import app.common.DimenUtils;
import toast.ToastUtils;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.data.loader.ChannelGiftLoader;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ImageLoader;

public class ChannelGiftDialog extends Dialog implements View.OnClickListener {
  public final String imageUrl;
  public final String requestKey;
  public ImageView closeButton;
  public ImageView imageView;

  public ChannelGiftDialog(@NonNull Context context, String imageUrl, String requestKey) {
    super(context, R.style.FloatDialogTheme);
    this.imageUrl = imageUrl;
    this.requestKey = requestKey;
  }

  /**
   * Called from onCreate, after the window exists. onClick compares view ids, so both views must
   * be found here before any click arrives. setCancelable(false) also blocks the back key.
   */
  public final void initViews() {
    setCanceledOnTouchOutside(false);
    setCancelable(false);
    setContentView(R.layout.app_dialog_channel_gift);
    closeButton = (ImageView) this.findViewById(R.id.iv_close);
    imageView = (ImageView) this.findViewById(R.id.iv_main);
    closeButton.setOnClickListener(this);
    imageView.setOnClickListener(this);

    ImageLoader imageLoader = new ImageLoader();
    // The same default drawable serves as both the placeholder and the error image.
    imageLoader.display(imageView, R.drawable.ppx_img_default_image, R.drawable.ppx_img_default_image, imageUrl);
  }


  /**
   * 弹窗宽度设置
   */
  public final void fitWidth() {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    int screenWidth = DimenUtils.getScreenSize()[0];
    int screenHeight = DimenUtils.getScreenSize()[1];
    // Using the smaller side keeps the width to the short edge in either orientation: 1080x2340
    // gives 1080, and 2340x1080 also gives 1080.
    lp.width = Math.min(screenHeight, screenWidth);
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(lp);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == closeButton.getId()) {
      dismiss();
      return;
    }
    if (v.getId() == imageView.getId()) {
      if (!UserManager.isLogin()) {
        ToastUtils.show("请先登录");
        // 去登录页面
        JumpHelper.openLogin();
        return;
      }

      // The fetch runs off the main thread. The callback only shows a toast, so an empty or null
      // result is silently ignored.
      AsyncTaskHelper.execute(
          new AsyncTaskHelper.BackgroundTask<String>() {
            @Override
            public String doInBackground() {
              return ChannelGiftLoader.getGiftInfo(requestKey);
            }
          }, new AsyncTaskHelper.AsyncCallback<String>() {
            @Override
            public void onResult(String giftInfo) {
              if (!TextUtils.isEmpty(giftInfo)) ToastUtils.show(giftInfo);
            }
          });

      // Dismissal follows right after the request is queued, so the toast may appear after the
      // dialog is gone.
      dismiss();
    }


  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
    // Repeats the flag already set in initViews.
    setCanceledOnTouchOutside(false);
    fitWidth();
    DialogRegistry.getDefault().register(this, true);
  }
}
