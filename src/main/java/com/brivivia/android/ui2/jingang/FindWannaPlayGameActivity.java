/*
 * A form for asking that a game be added: the user may type a name, description and account and
 * attach up to nine images picked through PhotoPicker, then submit it all to GamePresenter. Picked
 * image paths go into gameNames, which feeds the grid adapter, and the adapter's add tile opens
 * the picker again. The loading dialog is shown and hidden through the presenter's view callbacks.
 * A successful submit closes the screen. The dialog is also dismissed in onDestroy.
 */
package com.brivivia.android.ui2.jingang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.common.DimenUtils;

import com.brivivia.android.common.helper.PhotoPicker;
import com.brivivia.android.databinding.ActivityFindWannaPlayBinding;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.LoadingDialog;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import gamepresenter.GamePresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import app.config.AppContext;

public class FindWannaPlayGameActivity extends BaseTitleActivity<GamePresenter> implements GamePresenter.GameView {

    public ActivityFindWannaPlayBinding binding;
    public LoadingDialog loadingDialog;
    public GridImageAdapter imageAdapter;

    /**
     * Despite its name, this holds the file paths returned by the photo picker. The adapter is
     * handed this list in initView, and addGameName notifies it after each append.
     */
    public final List<String> gameNames = new ArrayList<>();

    public static final String EXTRA_FIND_GAME_NAME = "INTENT_FIND_GAME_NAME";

    public String gameName = "";
    public PhotoPicker imagePicker;

    @Override
    public View createContentView() {
        binding = ActivityFindWannaPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, which replaces the empty
            // default. initView's TextUtils.isEmpty check treats null and "" alike.
            gameName = intent.getStringExtra(EXTRA_FIND_GAME_NAME);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView reads binding and gameName, so it must run after super.onCreate.
        initView();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        // The dialog cannot be dismissed by the user; it closes only through hideLoading,
        // onSubmitSuccess or onDestroy.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        setBackButtonVisible(true);
        setPageTitle("找你想玩");

        // 初始化图片列表
        GridLayoutManager layoutManager = new GridLayoutManager(AppContext.getContext(), 3);
        // Three columns with a 5dp gap both ways between tiles.
        binding.recyclerView.setLayoutManager(layoutManager);
        int margin = DimenUtils.dpToPx(5.0F);
        binding.recyclerView.addItemDecoration(new GridDivider(margin, margin));

        // The adapter calls openImagePicker from its add tile; the maximum of 9 is passed to the
        // adapter, and this class does not check the count itself.
        imageAdapter = new GridImageAdapter(this, this::openImagePicker);
        imageAdapter.setImageList(gameNames);
        imageAdapter.setMaxCount(9);
        binding.recyclerView.setAdapter(imageAdapter);

        // 获取图片
        imagePicker = new PhotoPicker(false, this::addGameName);

        binding.btnBack.setOnClickListener(this::onCloseClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);

        if (!TextUtils.isEmpty(gameName)) {
            binding.etGameName.setText(gameName);
        }
    }

    private void openImagePicker() {
        imagePicker.showPhotoDialog();
    }

    /**
     * Receives each picked path from PhotoPicker and refreshes the whole grid.
     */
    private void addGameName(String imagePath) {
        gameNames.add(imagePath);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, so the picker can handle the photo request it started from
        // this activity.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        String name = binding.etGameName.getText().toString();
        String desc = binding.etGameDesc.getText().toString();
        String account = binding.etAccount.getText().toString();

        // The request is blocked only when all three of name, description and images are empty.
        // For example, an empty name and description with one picked image still submits. The
        // account is never required.
        if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(name) && gameNames.size() == 0) {
            ToastUtils.show("请至少输入一项游戏信息");
            return;
        }

        presenter.submit(name, desc, gameNames, account);
    }

    @Override
    public void onSubmitSuccess() {
        // The dialog is dismissed before finish so its window is not left attached to a closing
        // activity.
        loadingDialog.dismiss();
        finish();
        ToastUtils.showLong("提交成功，我们会在完成处理后通过个人消息通知您");
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public GamePresenter createPresenter() {
        return new GamePresenter(this);
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
