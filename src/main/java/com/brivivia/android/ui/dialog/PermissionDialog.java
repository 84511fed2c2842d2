/*
 * Builds the consent dialog that asks the user to read the user agreement, privacy,
 * child-protection and third-party SDK documents before using the app. onCreate binds the three
 * views and shows the app record number only when the global config has one. Each document URL
 * from SdkGlobalConfig is wrapped in a JumpInfo, serialized with Gson, encoded with CodecUtils,
 * and used as the href of an HTML anchor. The parsed HTML goes into a LinkTextView, which gets the
 * link color before its links are applied, and createContentView supplies the layout holding these
 * views.
 */
package com.brivivia.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.LinkTextView;
import com.google.gson.Gson;

import app.common.DimenUtils;
import sdk.dialog.CommonDialog;
import util.CodecUtils;

/**
 * 协议隐私弹窗
 */

public class PermissionDialog extends CommonDialog {

    @BindView(R.id.tv_content)
    public LinkTextView mTvContent;
    @BindView(R.id.tv_text)
    public TextView mTvText;
    @BindView(R.id.tv_filing_number)
    public TextView mTvFilingNumber;
    /**
     * Keeps the Activity passed to the constructor; the same object is also handed to the parent
     * as its context.
     */
    public Activity activity;

    public PermissionDialog(Activity context) {
        super(context);
        activity = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The record number is read from the global config twice; an empty or null value hides the
        // row with GONE, so it takes no space.
        if (!TextUtils.isEmpty(SdkGlobalConfig.getInstance().getAppRecordNo())) {
            mTvFilingNumber.setVisibility(View.VISIBLE);
            mTvFilingNumber.setText("App备案：" + SdkGlobalConfig.getInstance().getAppRecordNo());
        } else {
            mTvFilingNumber.setVisibility(View.GONE);
        }
        try {

            // All four documents follow the same steps: jump type 2 plus a URL from the global
            // config, then Gson JSON, then CodecUtils.encode. The encoded string, not the raw URL,
            // becomes the anchor's href.
            JumpInfo agreementJump = new JumpInfo();
            agreementJump.setType(2);
            agreementJump.setUrl(SdkGlobalConfig.getInstance().getUserAgreementUrl());
            String agreement = CodecUtils.encode(new Gson().toJson(agreementJump));
            JumpInfo privacyJump = new JumpInfo();
            privacyJump.setType(2);
            privacyJump.setUrl(SdkGlobalConfig.getInstance().getPrivacyPolicyUrl());
            String privacy = CodecUtils.encode(new Gson().toJson(privacyJump));
            JumpInfo childProtectionJump = new JumpInfo();
            childProtectionJump.setType(2);
            childProtectionJump.setUrl(SdkGlobalConfig.getInstance().getChildProtectionUrl());
            String child = CodecUtils.encode(new Gson().toJson(childProtectionJump));
            JumpInfo thirdSdkListJump = new JumpInfo();
            thirdSdkListJump.setType(2);
            thirdSdkListJump.setUrl(SdkGlobalConfig.getInstance().getThirdSdkListUrl());
            String thirdPartySdkList = CodecUtils.encode(new Gson().toJson(thirdSdkListJump));

            // Only the visible title of the second link changes with
            // DimenUtils.isPrivacyAgreementMode(); its href is the same either way.
            String privacyTitle = DimenUtils.isPrivacyAgreementMode() ? "隐私协议" : "隐私政策";
            String agreementText = "感谢您选择我们的产品及服务。我们非常重视您的个人信息与隐私保护。为了更好的保障您的个人权益，在使用我们的产品及服务前，请您务必打开链接并谨慎阅读<a href='" + agreement + "'>" +
                    "《用户协议》</a>、" + "<a href=\"" + privacy + "\">" +
                    "《" + privacyTitle + "》</a>、" + "<a href=\"" + child + "\">" +
                    "《儿童协议保护指引》</a>和" + "<a href=\"" + thirdPartySdkList + "\">" + "《第三方SDK列表》</a>的全部内容，同意并接受全部条款后方可使用我们提供的产品及服务。尤其是：";
            // Html.fromHtml turns the anchors into link spans; the color is set and applyLinks is
            // called after the text, so both act on this parsed content.
            mTvContent.setText(Html.fromHtml(agreementText));
            mTvContent.setColor(getContext().getResources().getColor(R.color.ppx_text_link));
            mTvContent.applyLinks();

            String appDescription = SdkGlobalConfig.getInstance().getCopyrightText();
            mTvText.setText(appDescription);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_permission, null);
    }
}
