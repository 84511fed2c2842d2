package com.brivivia.android.ui.activity;

import com.brivivia.sdk.ui.activity.SdkPageActivity;

/**
 * 编辑商品: the goods being edited (KEY_GOODS_ID).
 */
public class EditGoodsActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "编辑商品";
    }
}
