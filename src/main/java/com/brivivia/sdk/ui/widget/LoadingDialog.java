package com.brivivia.sdk.ui.widget;

import android.content.Context;

public class LoadingDialog extends android.app.Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
