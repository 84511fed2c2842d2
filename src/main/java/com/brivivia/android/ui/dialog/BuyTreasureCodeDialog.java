/*
 * Shows a bottom-anchored dialog for choosing how many treasure codes of one SeizeTreasureBaseInfo
 * to buy. Every input path (-/+, the 5/10/50/100 buttons and typing) goes through setCount.
 * setCount clamps the value, rewrites the field only when its text differs, and refreshes the
 * cost, remaining and balance texts and whether buy is enabled. The updatingText flag stops the
 * TextWatcher from reacting to text that setCount writes itself. Buy reports the count to
 * OnBuyListener and then dismisses.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import base.AppBaseDialog;

/**
 * Buys treasure codes for one product. The count is changed by -/+, the quick buttons or typing,
 * and always stays within 1..min(remaining, purchase limit).
 */
public class BuyTreasureCodeDialog extends AppBaseDialog {

    /**
     * Receives the clamped count, which is at least 1 because buy only calls it when count is
     * above 0.
     */
    public interface OnBuyListener {
        void onBuy(int count);
    }

    @BindView(R.id.btn_cancel)
    public ImageView mBtnCancel;
    @BindView(R.id.tv_num_down)
    public TextView mTvNumDown;
    @BindView(R.id.et_num_by_select)
    public EditText mEtNumBySelect;
    @BindView(R.id.tv_num_up)
    public TextView mTvNumUp;
    @BindView(R.id.bt_num_5)
    public Button mBtNum5;
    @BindView(R.id.bt_num_10)
    public Button mBtNum10;
    @BindView(R.id.bt_num_50)
    public Button mBtNum50;
    @BindView(R.id.bt_num_100)
    public Button mBtNum100;
    @BindView(R.id.tv_need_cost_integral)
    public TextView mTvNeedCostIntegral;
    @BindView(R.id.tv_surplusl_num)
    public TextView mTvSurpluslNum;
    @BindView(R.id.bt_buy)
    public AlphaButton mBtBuy;
    @BindView(R.id.tv_need_coin)
    public TextView mTvNeedCoin;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;

    /**
     * When this is null, the maximum is 0, so count stays 0 and buy stays disabled.
     */
    public SeizeTreasureBaseInfo info;
    public OnBuyListener listener;
    /**
     * Holds the clamped count, which is 0 only when nothing can be bought.
     */
    public int count = 1;
    /**
     * True only while setCount writes the field, so afterTextChanged ignores that change instead
     * of calling setCount again.
     */
    public boolean updatingText;

    public BuyTreasureCodeDialog(Activity activity, SeizeTreasureBaseInfo info) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.info = info;
        setCanceledOnTouchOutside(true);
    }

    public void setOnBuyListener(OnBuyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_buy_treasure_code);
        ButterKnife.bind(this);
        // Stretches the window to full width and pins it to the bottom of the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        if (info != null) {
            mTvDesc.setText(info.getProductName());
            Glide.with(getContext())
                    .load(info.getProductIcon())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvIcon);
        }
        mEtNumBySelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is left alone so the user can type a new number.
                if (!updatingText && !TextUtils.isEmpty(s)) {
                    try {
                        // Typed values are clamped: with a maximum of 20, typing 35 rewrites the
                        // field to "20". Text that does not parse as an int, such as a number too
                        // long for it, jumps straight to the maximum.
                        setCount(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        setCount(getMaxCount());
                    }
                }
            }
        });
        // Sets the initial state and must follow ButterKnife.bind, because setCount touches the
        // bound views.
        setCount(1);
    }

    /**
     * Remaining codes, further capped by the purchase limit when one is set.
     */
    public final int getMaxCount() {
        if (info == null) {
            return 0;
        }
        // With total 100, sold 90 and limit 5, the result is min(10, 5) = 5. A limit of 0 means no
        // cap, giving 10. Sold above total goes negative and is raised to 0.
        int max = info.getTotal() - info.getSoldNum();
        if (info.getPurchaseLimit() > 0) {
            max = Math.min(max, info.getPurchaseLimit());
        }
        return Math.max(max, 0);
    }

    public final void setCount(int value) {
        int max = getMaxCount();
        // A maximum below 1 forces 0; otherwise the value is held within 1..max. With max 5,
        // pressing minus at 1 gives 0, which is raised to 1, and the 100 button gives 5.
        count = max < 1 ? 0 : Math.max(1, Math.min(value, max));
        String text = String.valueOf(count);
        // Skipping identical text leaves the cursor where the user put it and avoids a needless
        // watcher callback.
        if (!text.equals(mEtNumBySelect.getText().toString())) {
            updatingText = true;
            mEtNumBySelect.setText(text);
            // Moves the cursor to the end of the rewritten number.
            mEtNumBySelect.setSelection(text.length());
            updatingText = false;
        }
        int score = info == null ? 0 : info.getScore();
        UserInfo userInfo = UserManager.getUserInfo();
        // Cost is count times the per-code score, for example 3 × 20 = 60.
        mTvNeedCostIntegral.setText("需消耗" + (count * score) + "积分");
        // The remaining count is total minus sold, shown without the purchase limit or the zero
        // floor that getMaxCount applies.
        mTvSurpluslNum.setText("剩余" + (info == null ? 0 : info.getTotal() - info.getSoldNum()) + "份");
        // The balance comes from the current UserInfo, or shows 0 when there is none.
        mTvNeedCoin.setText("我的积分：" + (userInfo == null ? 0 : userInfo.getScore()));
        mBtBuy.setEnabled(count > 0);
    }

    @OnClick({R.id.btn_cancel, R.id.tv_num_down, R.id.tv_num_up, R.id.bt_num_5, R.id.bt_num_10,
            R.id.bt_num_50, R.id.bt_num_100, R.id.bt_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_num_down:
                setCount(count - 1);
                break;
            case R.id.tv_num_up:
                setCount(count + 1);
                break;
            case R.id.bt_num_5:
                setCount(5);
                break;
            case R.id.bt_num_10:
                setCount(10);
                break;
            case R.id.bt_num_50:
                setCount(50);
                break;
            case R.id.bt_num_100:
                setCount(100);
                break;
            case R.id.bt_buy:
                // The dialog dismisses whether or not a listener was called.
                if (count > 0 && listener != null) {
                    listener.onBuy(count);
                }
                dismiss();
                break;
        }
    }
}
