/*
 * A ConnectionExtraDialog that uses the VIP layout with no title, mirroring ConnectionVipDialog on
 * the other base class.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;

import com.brivivia.android.R;
import com.brivivia.sdk.common.utils.ResourceIds;

import dialog.ConnectionExtraDialog;

public class ConnectionVipExtraDialog extends ConnectionExtraDialog {
    public ConnectionVipExtraDialog(Context context) {
        // Uses the SDK's shared dialogTheme style rather than an app style.
        super(context, ResourceIds.style.dialogTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_dialog_connection_vip;
    }

    @Override
    public boolean isTitleVisible() {
        return false;
    }
}
