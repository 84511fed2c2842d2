/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "修改密码";
    }
}
