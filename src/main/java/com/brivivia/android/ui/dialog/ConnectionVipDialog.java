/*
 * A ConnectionDialog that swaps in the VIP layout and hides the title, keeping the parent's
 * behaviour otherwise.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;

import com.brivivia.android.R;
import com.brivivia.sdk.common.utils.ResourceIds;

import dialog.ConnectionDialog;

/**
 * 说明：会员专享接口获取中的Dialog
 */
public class ConnectionVipDialog extends ConnectionDialog {

	public ConnectionVipDialog(Context context) {
		super(context, ResourceIds.style.dialogTheme);
	}
	
	@Override
	public int getLayoutId() {
		// ConnectionVipExtraDialog uses the same layout, so a layout change affects both.
		return R.layout.app_dialog_connection_vip;
	}
	
	@Override
	public boolean isTitleVisible() {
		return false;
	}
}
