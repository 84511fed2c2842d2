/*
 * Lets the user pick a province and then a city from two picker wheels in a dialog at the bottom
 * of the screen. On confirm it reports the pair to an OnAreaSelectListener. Province names come
 * from AppConfig.provinces, and each province's cities come from the AppConfig.cities map.
 * Choosing a province reloads the city wheel and clears the chosen city. The province and city
 * fields track the current picks, starting from the values passed to the constructor.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.ui.widget.PickerView;

import toast.ToastUtils;

import java.util.List;

public class AreaSelectDialog extends Dialog {
    public OnAreaSelectListener listener;

    /**
     * These fields hold the latest picks. An empty value means the matching wheel's current
     * selection is read on confirm.
     */
    public String province;
    public String city;

    @BindView(R.id.app_pv_province)
    public PickerView mPvProvince;
    @BindView(R.id.app_pv_city)
    public PickerView mPvCity;
    @BindView(R.id.app_tv_confirm)
    public TextView mTvConfirm;
    @BindView(R.id.app_tv_cancel)
    public TextView mTvCancel;

    public AreaSelectDialog(Activity context, String province, String city) {
        this(context, R.style.PpxAppTheme_Dialog, province, city);
    }

    @OnClick({R.id.app_tv_cancel, R.id.app_tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_tv_cancel:
                dismiss();
                break;
            case R.id.app_tv_confirm:
                // A field left empty, as city is right after a province change, falls back to the
                // wheel's current selection before the listener is told.
                if (TextUtils.isEmpty(province)) {
                    province = mPvProvince.getCurrentSelected();
                }
                if (TextUtils.isEmpty(city)) {
                    city = mPvCity.getCurrentSelected();
                }
                if (listener != null) {
                    listener.onAreaSelected(province, city);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mPvProvince.setIsLoop(false);
        mPvCity.setIsLoop(false);

        mPvProvince.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                province = text;
                // City is cleared so a city from the previous province is not reported with the
                // new one.
                city = "";
                // 获取对应省份的城市列表并且刷新城市列表
                List<String> cities = AppConfig.cities.get(province);
                if (cities != null && cities.size() > 0) {
                    mPvCity.setData(cities);
                    mPvCity.setSelected(0);
                } else {
                    ToastUtils.show("加载城市列表失败");
                }
            }
        });
        mPvCity.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                city = text;
            }
        });
        mPvProvince.setData(AppConfig.provinces);

        // An empty or unknown initial province falls back to a fixed default, and the passed city
        // is dropped along with it.
        if (TextUtils.isEmpty(province) || !AppConfig.provinces.contains(province)) {
            province = "广东省";
            city = "";
        }
        mPvProvince.setSelected(province);
        mPvCity.setData(AppConfig.cities.get(province));
        // A known city is reselected by name; otherwise the wheel starts at its first entry.
        if (!TextUtils.isEmpty(city)) {
            mPvCity.setSelected(city);
        } else {
            mPvCity.setSelected(0);
        }
    }

    public AreaSelectDialog(Activity context, int style, String province, String city) {
        super(context, style);
        setCanceledOnTouchOutside(true);
        // The layout is set in the constructor, so onCreate can bind views right away. The window
        // is then sized to the full display width and anchored at the bottom.
        setContentView(R.layout.app_dialog_select_area);
        this.province = province;
        this.city = city;

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.width = dm.widthPixels;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAreaSelectListener {
        // 地区选择
        void onAreaSelected(String province, String city);
    }
}
