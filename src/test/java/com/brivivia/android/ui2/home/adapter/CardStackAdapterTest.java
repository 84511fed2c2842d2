/*
 * Checks that CardStackAdapter drops a reused holder's video when it rebinds that holder to a game
 * without a media_source. One holder is created and bound twice, to position 0 and then 1, the way
 * a recycled card gets a new game; the second assertion fails if the first game's video info is
 * still on the card.
 */
package com.brivivia.android.ui2.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.brivivia.android.ui2.home.widget.stackview.CardStackView;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CardStackAdapterTest {

    @Test
    public void aCardRecycledForAGameWithoutVideoDropsTheLastGamesVideo() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CardStackView stack = new CardStackView(activity);
        CardStackAdapter adapter = new CardStackAdapter(stack, true, true, false);
        // Only the first entry has a media_source, so binding positions 0 and 1 covers the case
        // with a video and the case without one.
        adapter.setData(Arrays.asList(
                JsonUtil.fromJson("{\"appid\":\"1001\",\"appname\":\"星海远征\",\"media_source\":\"http://127.0.0.1/v.mp4\"}", AppInfo.class),
                JsonUtil.fromJson("{\"appid\":\"1002\",\"appname\":\"龙域传说\"}", AppInfo.class)));
        CardStackAdapter.ViewHolder holder = adapter.onCreateViewHolder(stack, 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("http://127.0.0.1/v.mp4", holder.binding.videoView.imageInfo.getUrl());
        adapter.onBindViewHolder(holder, 1);
        assertNull(holder.binding.videoView.imageInfo);
    }
}
