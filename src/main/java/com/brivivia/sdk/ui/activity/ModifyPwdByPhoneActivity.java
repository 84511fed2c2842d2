/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 手机验证修改密码
 */
public class ModifyPwdByPhoneActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "手机验证修改密码";
    }
}
