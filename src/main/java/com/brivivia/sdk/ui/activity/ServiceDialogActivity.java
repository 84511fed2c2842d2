/*
 * Dialog-style activity that shows the QQ number and phone number from the cached ServiceInfo. A
 * tap on either button opens a QQ chat or a phone call and then closes the dialog. It has no
 * presenter, and the values are read once in onCreate and kept in fields for the click handler.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

import mvp.BasePresenter;

/**
 * 客服弹窗页（SDK 版本）
 *
 */
public class ServiceDialogActivity extends BaseDialogActivity implements View.OnClickListener {

	/** QQ 号码文本 */
	public TextView qqText;
	public Button qqButton;

	/** 电话号码文本 */
	public TextView phoneText;
	public Button phoneButton;

	// QQ 号码
	public String qqNumber;

	public String qqGroupKey;

	// 电话
	public String phoneNumber;

	/**
	 * Title and close text are set in the constructor, before onCreate runs.
	 */
	public ServiceDialogActivity() {
		setTitleText("客服");
		setCloseText("关闭");
	}
	
	@Override
	public View createContentView() {
		return View.inflate(this, ResourceIds.layout.dialog_service, null);
	}

	@Override
	public BasePresenter createPresenter() {
		// There is no presenter, because the page reads SdkGlobalConfig directly.
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		qqText = (TextView) findViewById(ResourceIds.id.tv_qq_number);
		qqButton = (Button) findViewById(ResourceIds.id.btn_qq);
		phoneText = (TextView) findViewById(ResourceIds.id.tv_phone_number);
		phoneButton = (Button) findViewById(ResourceIds.id.btn_phone);
		
		qqButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		
		ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
		if (serviceInfo != null) {
		    qqNumber = serviceInfo.getQq();
		    qqGroupKey =serviceInfo.getQqKey();
			phoneNumber= serviceInfo.getPhone();
		}
		
		// A null or empty value becomes "" so the formatted text never shows "null". For example,
		// a null QQ value gives "Q  Q：".
		if (TextUtils.isEmpty(qqNumber)) {
			qqNumber = "";
		}
		if (TextUtils.isEmpty(phoneNumber)) {
			phoneNumber = "";
		}

		qqText.setText(String.format("Q  Q：%s", qqNumber));
		phoneText.setText(String.format("电话：%s", phoneNumber));
	}

	@Override
	public void onClick(View v) {
		if (v == qqButton) {
			// An empty value makes the button do nothing, and the dialog stays open.
			if (!TextUtils.isEmpty(qqNumber)) {
				CommonUtils.openQqChat(qqNumber, qqGroupKey);
				finish();
			}
			
		} else if (v == phoneButton) {
			if (!TextUtils.isEmpty(phoneNumber)) {
				CommonUtils.callPhone(phoneNumber);
				finish();
			}
			
		} 
	}

}
