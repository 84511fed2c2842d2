/*
 * Second dialog, shown when a forced update is refused, offering a way back, customer service, or
 * quitting the app. Unlike the other dialogs here, it inflates a generated view binding in its
 * constructor. onCreate later sizes the window and fills the message with a link. The service
 * button and the link in the text track the same action and open the same service screen.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import base.AppBaseDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppExitHelper;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppDialogUpdateAppConfirmBinding;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.LinkTextView;
import com.google.gson.Gson;

import stack.ActivityStack;
import tracking.ActionTracker;
import util.CodecUtils;
import app.common.DimenUtils;

public class UpdateConfirmDialog extends AppBaseDialog {
    public AppDialogUpdateAppConfirmBinding binding;

    public UpdateConfirmDialog(@NonNull Context context) {
        super(context, R.style.PpxAppTheme_Dialog);
        // The content is set in the constructor, so the views exist before show. ButterKnife.bind
        // afterwards only attaches the click handlers, because this class has no bound fields.
        binding = AppDialogUpdateAppConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Sized like the update dialog: 80 percent of DimenUtils.getScreenSize()[0], with the
        // height following the content.
        layoutParams.width = (int) (DimenUtils.getScreenSize()[0] * 0.8f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        initContent();
    }


    @OnClick({R.id.iv_back, R.id.btn_service, R.id.tv_exit_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.btn_service:
                ActionTracker.track("NEW_ACTION_CLICK_QG_CONTACT_SERVICE");
                JumpHelper.jumpToCustomerService("升级更新弹窗");
                break;
            case R.id.tv_exit_app:
                ActionTracker.track("NEW_ACTION_CLICK_QG_EXIT_APP");
                //进行APP退出
                ActivityStack.getInstance().finishAll();
                AppExitHelper.getInstance().setExiting(true);
                System.exit(0);
                break;
            default:
                break;
        }
    }

    public final void initContent() {
        JumpInfo jumpInfo = new JumpInfo();
        // The link target is the encoded JSON of a default-constructed JumpInfo; the click
        // callback below ignores its data and always opens customer service.
        Spanned spanned = Html.fromHtml("为了让您有更好的体验，本次版本升级需要全面更新。如果遇到问题请<a href='" + CodecUtils.encode(new Gson().toJson(jumpInfo)) + "'>联系客服</a>");
        binding.tvContent.setText(spanned);
        binding.tvContent.setLinkOnClickCallBack(new LinkTextView.LinkOnClickCallBack() {
            @Override
            public void onClick(String data) {
                ActionTracker.track("NEW_ACTION_CLICK_QG_CONTACT_SERVICE");
                JumpHelper.jumpToCustomerService("升级更新弹窗");
            }
        });
    }
}
