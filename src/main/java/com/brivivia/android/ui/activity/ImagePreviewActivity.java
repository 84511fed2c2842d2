/*
 * Shows a full-screen swipeable pager of images handed over in the intent, starting at a given
 * index, with a "current of total" label. The page in view is kept in currentIndex.
 * ImagePreviewManager is told which page is shown on each swipe and on resume, and that the list
 * is hidden on pause.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.ImagePreviewAdapter;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.ImageInfo;

import preview.ImagePreviewManager;

import java.util.List;

/**
 * 图片预览
 */

public class ImagePreviewActivity extends BaseActivity {

    /**
     * Extras read in onCreate: the serialized ImageInfo list and the start page, which defaults to
     * 0.
     */
    public static final String KEY_IMAGE_INFOS = "IMAGE_INFOS";
    public static final String KEY_CURRENT_ITEM = "CURRENT_ITEM";

    public ImagePreviewAdapter imagePreviewAdapter;
    public List<ImageInfo> imageInfos;
    /**
     * Index of the page in view; updated on each swipe so onResume reports the right page.
     */
    public int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewPager viewPager = findViewById(R.id.viewPager);
        final TextView pageIndexView = findViewById(R.id.tv_pageIndex);
        Intent intent = getIntent();
        imageInfos = (List<ImageInfo>) intent.getSerializableExtra(KEY_IMAGE_INFOS);
        currentIndex = intent.getIntExtra(KEY_CURRENT_ITEM, 0);
        imagePreviewAdapter = new ImagePreviewAdapter(this, imageInfos);
        viewPager.setAdapter(imagePreviewAdapter);
        // The start page is set before the listener is added, so the listener does not fire for it
        // and the label is set by hand below.
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Shows a 1-based index: position 0 of 5 images passes 1 and 5 to the format
                // string.
                pageIndexView.setText(String.format(getString(R.string.img_preview_select),
                        currentIndex + 1, imageInfos.size()));
                ImagePreviewManager.getInstance().onShow(position, imageInfos);
            }
        });
        pageIndexView.setText(String.format(getString(R.string.img_preview_select),
                currentIndex + 1, imageInfos.size()));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the list as hidden whenever the screen leaves the foreground.
        ImagePreviewManager.getInstance().onHide(imageInfos);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate too, so the first page shown is reported here as well.
        ImagePreviewManager.getInstance().onShow(currentIndex, imageInfos);
    }
}
