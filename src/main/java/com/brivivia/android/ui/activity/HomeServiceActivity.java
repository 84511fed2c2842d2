package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.ui.fragment.HomeServiceFragment;
import com.brivivia.framework.base.BaseActivity;

/**
 * 客服中心 of the box: hosts HomeServiceFragment with its back button.
 */
public class HomeServiceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            HomeServiceFragment fragment = HomeServiceFragment.newInstance("客服中心", getPageSource());
            fragment.setBackVisible(true);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
