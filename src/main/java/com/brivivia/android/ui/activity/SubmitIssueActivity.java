/*
 * Shows an issue form whose fields come from a config list that the presenter loads for typeId.
 * IssueConfigListAdapter draws the fields and keeps their values and the picked-image list, which
 * the image grid adapter shares. Activity results either fill a selection field (REQUEST_SELECT)
 * or go to the photo picker. On submit the values are split into image and non-image maps and
 * handed to the presenter. StatusLayoutHelper switches between error and content, and its retry
 * reloads the config.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.android.common.helper.PhotoPicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.adapter.IssueConfigListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import java.util.HashMap;
import java.util.List;

import presenter.SubmitIssuePresenter;

import app.helper.StatusLayoutHelper;

public class SubmitIssueActivity extends BaseTitleActivity<SubmitIssuePresenter> implements SubmitIssuePresenter.SubmitIssueView {

    @BindView(R.id.view_scroll)
    public ScrollView mViewScroll;

    @BindView(R.id.view_recycler)
    public RecyclerView mViewRecycler;

    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;

    public static final String EXTRA_TYPE_ID = "KEY_TYPE_ID";
    public static final String EXTRA_TITLE = "KEY_TITLE";
    /**
     * Request code for the value selector; results with any other code go to the photo picker.
     */
    public static final int REQUEST_SELECT = 3;//选择器
    public String typeId;
    public String title;
    public StatusLayoutHelper statusLayout;
    public IssueConfigListAdapter configAdapter;
    public GridImageAdapter imageAdapter;
    public PhotoPicker imagePicker;
    public String extraText;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_issue;
    }

    @Override
    public SubmitIssuePresenter createPresenter() {
        // The presenter takes typeId as the field holds it when this runs.
        return new SubmitIssuePresenter(this, typeId);
    }

    @Override
    public void getIntentData() {
        typeId = getIntent().getStringExtra(EXTRA_TYPE_ID);
        title = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title from the intent replaces the default only when it is non-empty.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        initView();
    }

    public final void initView() {
        // Wraps the scroll view so the whole form can show either the error state or the content.
        statusLayout = new StatusLayoutHelper(mViewScroll);

        // The config result comes back in onConfigLoaded, and a failure comes back in
        // showErrorState.
        mPresenter.loadConfig();
        // Turning off nested scrolling lets the outer ScrollView handle scrolling of the list.
        mViewRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mViewRecycler.setLayoutManager(manager);
        configAdapter = new IssueConfigListAdapter(this);
        mViewRecycler.setAdapter(configAdapter);

        //设置图片选择器
        imageAdapter = new GridImageAdapter(this, () -> openImagePicker());
        // The image adapter uses the config adapter's own image list, so a uri added in the picker
        // callback is seen by both.
        imageAdapter.setImageList(configAdapter.getImageList());
        imageAdapter.setMaxCount(9);

        imagePicker = new PhotoPicker(false, new PhotoPicker.PhotoCallback() {
            @Override
            public void onPhotoPicked(String uri) {
                configAdapter.getImageList().add(uri);
                imageAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results not marked OK are dropped for both the selector and the photo picker.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT) {
            // The chosen item is written into the row at the position the adapter recorded as
            // selected; a null item changes nothing.
            IssueSelectInfo item = data.getParcelableExtra("KEY_SELECT_VAL");
            if (item != null) {
                configAdapter.updateSelectValue(configAdapter.getSelectPosition(), item.getId(), item.getName());
            }
        } else {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                final HashMap<String, String> commonValues = new HashMap<>();
                final HashMap<String, String> imageValues = new HashMap<>();
                List<String> allKeys = configAdapter.getConfigKeys();
                // Keys are checked in getConfigKeys order, and the first required field with an
                // empty value stops the submit with its placeholder as the message, so nothing is
                // sent.
                for (String key : allKeys) {
                    IssueConfigInfo item = configAdapter.getConfigMap().get(key);
                    // Keys with no config entry are left out of both maps.
                    if (item == null) {
                        continue;
                    }
                    String val = configAdapter.getValue(key);
                    if (TextUtils.isEmpty(val) && item.isRequired()) {
                        showToast(item.getPlaceholder());
                        return;
                    }
                    // Fields of form type "image" go into imageValues and all others into
                    // commonValues; optional fields are added even when their value is empty.
                    if (TextUtils.equals(item.getFormType(), "image")) {//图片
                        imageValues.put(key, val);
                    } else {
                        commonValues.put(key, val);
                    }
                }
                mPresenter.submitIssue(typeId,commonValues,imageValues);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSubmitLoading() {
        LoadingDialogHelper.getInstance().showLoading("正在提交中...");
    }

    @Override
    public void onSubmitSuccess() {
        LoadingDialogHelper.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }

    @Override
    public void hideSubmitLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void onConfigLoaded(List<IssueConfigInfo> list) {
        // Returns early if the activity is no longer alive, so a late result does not touch the
        // views.
        if (!CommonUtils.isActivityAlive(this)) {
            return;
        }
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        if (configAdapter != null) {
            configAdapter.setDataList(list);
            configAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorState() {
        if (statusLayout != null) {
            // The retry reloads the config, and the result goes back through onConfigLoaded or
            // showErrorState.
            statusLayout.showError(view -> onErrorRetry(view));
        }
    }

    private void onErrorRetry(View view) {
        mPresenter.loadConfig();
    }

    @Override
    public void hideStatus() {
        if (statusLayout != null) {
            statusLayout.showContent();
        }
    }

    private void openImagePicker() {
        imagePicker.showPhotoDialog();
    }


}
