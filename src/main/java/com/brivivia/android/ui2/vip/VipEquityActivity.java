/*
 * Shows the member equity page for one tab, using a VipHomeResp passed in the intent. onCreate
 * shows the normal or the super card layout and fills it through bindCard. It then takes the
 * equity list of the tab's selected goods through selectedEquities and shows the first equity's
 * detail. Tapping an entry calls showEquity with that entry. When the response or user info is
 * missing, the card and title fall back to default text and the detail view gets null.
 */
package com.brivivia.android.ui2.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppActivityVipMyEquityBinding;
import com.brivivia.android.ui2.vip.bean.UserVipInfo;
import com.brivivia.android.ui2.vip.bean.VipEquityItem;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import java.util.List;

import app.helper.PageJumper;
import mvp.BasePresenter;

/**
 * 我的会员权益: the user's card of the tab (1 尊享, 2 超级) and the equities of the tab's
 * selected goods; a tapped equity is shown in full below.
 */
public class VipEquityActivity extends BaseTitleActivity<BasePresenter> {

    public static final String KEY_VIP_HOME_RESP = "KEY_VIP_HOME_RESP";
    public static final String KEY_TAB = "KEY_TAB";

    public AppActivityVipMyEquityBinding binding;

    public VipHomeResp homeResp;

    /**
     * Read from KEY_TAB, defaulting to TAB_NORMAL. Only TAB_SUPER selects the super layout; any
     * other value shows the normal one.
     */
    public int tab;

    @Override
    public void getIntentData() {
        super.getIntentData();
        homeResp = getIntent().getParcelableExtra(KEY_VIP_HOME_RESP);
        tab = getIntent().getIntExtra(KEY_TAB, VipHomeActivity.TAB_NORMAL);
    }

    @Override
    public View createContentView() {
        binding = AppActivityVipMyEquityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的权益");
        boolean superTab = tab == VipHomeActivity.TAB_SUPER;
        binding.layoutNormalVip.getRoot().setVisibility(superTab ? View.GONE : View.VISIBLE);
        binding.layoutSuperVip.getRoot().setVisibility(superTab ? View.VISIBLE : View.GONE);
        binding.llVipTitleRecord.setOnClickListener(v -> JumpHelper.startVipRecordActivity());
        binding.llVipTitleDesc.setOnClickListener(v -> {
            // The description page opens only when the response has non-empty equity text;
            // otherwise the tap does nothing.
            if (homeResp != null && !TextUtils.isEmpty(homeResp.getEquityDesc())) {
                PageJumper.openTextMsg("会员权益说明", homeResp.getEquityDesc(), true);
            }
        });
        binding.btnSubmitBottom.setOnClickListener(v -> finish());
        binding.equityEntranceView.setOnClickCallback(item -> showEquity(item, superTab));
        binding.equityEntranceView.setTitleColor(ContextCompat.getColor(this, R.color.ppx_text_white));
        bindCard(homeResp == null ? null : homeResp.getUserVipInfo(), superTab);
        List<VipEquityItem> equities = selectedEquities(superTab);
        // Example: three equities give 可享3项权益. A null list gives 暂无权益, while an empty list gives
        // 可享0项权益.
        binding.tvEquityTitle.setText(equities == null ? "暂无权益" : "可享" + equities.size() + "项权益");
        binding.equityEntranceView.setDatas(equities);
        // The first equity's detail is shown right away; with no equities, the detail view gets
        // null.
        showEquity(equities == null || equities.isEmpty() ? null : equities.get(0), superTab);
    }

    public final void bindCard(UserVipInfo info, boolean superTab) {
        // The name falls back to 超级会员 or 尊享会员, by tab, when the tag is missing or empty. The
        // expiry line falls back to 未开通 when there is no expiry text.
        String name = info == null || TextUtils.isEmpty(info.getVipTag()) ? (superTab ? "超级会员" : "尊享会员") : info.getVipTag();
        String expire = info == null || TextUtils.isEmpty(info.getExpiretimeStr()) ? "未开通" : "过期时间:" + info.getExpiretimeStr();
        // Only the layout that onCreate made visible for this tab is filled.
        if (superTab) {
            binding.layoutSuperVip.tvVipName.setText(name);
            binding.layoutSuperVip.tvVipExpire.setText(expire);
        } else {
            binding.layoutNormalVip.tvVipName.setText(name);
            binding.layoutNormalVip.tvVipExpire.setText(expire);
        }
    }

    public final List<VipEquityItem> selectedEquities(boolean superTab) {
        if (homeResp == null) {
            return null;
        }
        // The tab's goods list is chosen first; null is returned when the response or that list is
        // missing or empty.
        List<VipGoodsItemInfo> goods = superTab ? homeResp.getSuperGoodsList() : homeResp.getNormalGoodsList();
        if (goods == null || goods.isEmpty()) {
            return null;
        }
        // The first goods item marked selected supplies the equities. Null items are skipped, and
        // if no item is selected, the first item's list is used.
        for (VipGoodsItemInfo item : goods) {
            if (item != null && item.isSelected()) {
                return item.getOtherEquityList();
            }
        }
        return goods.get(0).getOtherEquityList();
    }

    public final void showEquity(VipEquityItem item, boolean superTab) {
        // superTab is passed along with the detail info, so the detail view gets the same tab flag
        // as the rest of the page.
        binding.llVipEquityDetailView.setData(item == null ? null : item.getVipEquityDetailInfo(), superTab);
    }
}
