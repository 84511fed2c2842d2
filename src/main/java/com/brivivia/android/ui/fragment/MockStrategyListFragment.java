package com.brivivia.android.ui.fragment;

/**
 * The guides tab of the shield-mode home screen (Mock6Activity): the plain guide list.
 */
public class MockStrategyListFragment extends StrategyListFragment {

    public static MockStrategyListFragment newInstance() {
        MockStrategyListFragment fragment = new MockStrategyListFragment();
        fragment.initArgs("攻略", "首页");
        return fragment;
    }
}
