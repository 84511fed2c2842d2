/*
 * Dialog listing the user's treasure redemption codes in one text view, built on the shared
 * CommonDialog with a single negative button. The code array is given at construction, and
 * onCreate binds the view and writes the joined list.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import sdk.dialog.CommonDialog;

/**
 * @desction 我的宝藏兑换码弹窗
 */

public class MyTreasureCodeDialog extends CommonDialog {

    public int[] codes;

    @BindView(R.id.tv_my_code)
    public TextView mTvMyCode;


    public MyTreasureCodeDialog(Activity activity, int[] codes) {
        super(activity);
        this.codes = codes;
        setNegativeText("知道了");
        setDismissOnPositive(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    public final void initViews() {
        // 设置属于我的兑换码
        StringBuilder stringBuilder = new StringBuilder();
        // Puts "、" between items but not after the last, e.g. {3, 7, 9} becomes "3、7、9"; an empty
        // array yields empty text and a null array throws here.
        for (int i=0;i<codes.length;i++){
            if (i<codes.length-1){
                stringBuilder.append(codes[i]).append("、");
            } else {
                stringBuilder.append(codes[i]);
            }
        }
        mTvMyCode.setText(stringBuilder.toString());
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_my_treasure_code, null);
    }

}
