/*
 * Checks the page counter of ImagePreviewActivity. Three images opened at index 1 show "2/3", and
 * moving the ViewPager to index 2 shows "3/3". One image opened through JumpHelper.toImagePreview
 * shows "1/1".
 */
package com.brivivia.android.ui.activity;

import static testsupport.Looping.idle;
import static com.brivivia.android.ui.activity.MineTestSupport.openStarted;
import static com.brivivia.android.ui.activity.MineTestSupport.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.entity.ImageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Before
    public void setUp() {
        start();
    }

    private static ImageInfo image(String name) {
        ImageInfo info = new ImageInfo();
        // Only the URL is set; the test reads the counter text, not the loaded pictures.
        info.setUrl("http://127.0.0.1:1/img/" + name + ".png");
        return info;
    }

    @Test
    public void showsTheImageNumberOfTheTotal() {
        ArrayList<ImageInfo> images = new ArrayList<>();
        images.add(image("a"));
        images.add(image("b"));
        images.add(image("c"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.KEY_IMAGE_INFOS, images);
        // The current item is zero-based, so index 1 of three is shown as "2/3".
        intent.putExtra(ImagePreviewActivity.KEY_CURRENT_ITEM, 1);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        TextView index = activity.findViewById(R.id.tv_pageIndex);
        assertEquals("2/3", index.getText().toString());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // idle runs the queued main-looper work so the counter has caught up with the new page
        // before it is read.
        idle();
        assertEquals("3/3", index.getText().toString());

        // With a single ImageInfo the page is started through the app, and openStarted picks up
        // that queued intent.
        JumpHelper.toImagePreview(image("intro"));
        ImagePreviewActivity single = openStarted(ImagePreviewActivity.class);
        assertEquals("1/1", ((TextView) single.findViewById(R.id.tv_pageIndex)).getText().toString());
    }
}
