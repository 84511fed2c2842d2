package com.brivivia.android.ui.dialog;

import static com.brivivia.android.ui.dialog.DialogTestSupport.click;
import static com.brivivia.android.ui.dialog.DialogTestSupport.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.sdk.data.loader.LoaderConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class PickerDialogsTest {

    private Activity activity;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void areaSelectReturnsTheChosenProvinceAndCity() {
        AppConfig.update((String) new ApiRequest(LoaderConstants.CMD_APP_CONFIG).execute().getData());

        // Preset values are shown as they are: selecting them reports nothing by itself.
        AreaSelectDialog preset = new AreaSelectDialog(activity, "广东省", "深圳市");
        preset.setOnAreaSelectListener((province, city) -> results.add(province + city));
        preset.show();
        click(preset.mTvConfirm);

        AreaSelectDialog dialog = new AreaSelectDialog(activity, null, null);
        dialog.setOnAreaSelectListener((province, city) -> results.add(province + city));
        dialog.show();
        drag(dialog.mPvCity, 2);
        click(dialog.mTvConfirm);

        dialog = new AreaSelectDialog(activity, "浙江省", "杭州市");
        dialog.setOnAreaSelectListener((province, city) -> results.add(province + city));
        dialog.show();
        drag(dialog.mPvProvince, -1);
        click(dialog.mTvConfirm);

        assertEquals("[广东省深圳市, 广东省珠海市, 北京市北京市]", results.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dateSelectStaysInsideItsBounds() {
        // Start year starting in May: July keeps being July when the year changes.
        assertEquals("2024-07-10", pick("2024-05-01 00:00", "2025-12-31 00:00", "2025-07-10", -1, 0));
        // A kept day before the start day is moved up to the start day.
        assertEquals("2024-03-20", pick("2024-03-20 00:00", "2025-02-10 00:00", "2025-01-15", -1, 0));
        // A range within one year lists no month after its end month.
        assertEquals("2024-08-15", pick("2024-03-10 00:00", "2024-08-20 00:00", "2024-06-15", 0, 5));
        // A range within one month lists no day after its end day.
        assertEquals("2024-03-20", pick("2024-03-10 00:00", "2024-03-20 00:00", "2024-03-12", 0, 0, 30));
    }

    @Test
    public void dateSelectWithAnUnreadableBoundShowsNothing() {
        // A bound that is not yyyy-MM-dd HH:mm closes the dialog at once; a later date to show
        // leaves it closed.
        DateSelectDialog dialog = new DateSelectDialog(activity, results::add, "2024-05-01", "2024-12-31 00:00");
        dialog.showWithDate("2024-06-01");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dateSelectWithinOneDayListsThatDay() {
        DateSelectDialog dialog = new DateSelectDialog(activity, results::add, "2024-03-10 08:00", "2024-03-10 20:00");
        dialog.showWithDate("2024-03-10");
        assertEquals("2024年03月10日", dialog.year_pv.getCurrentSelected()
                + dialog.month_pv.getCurrentSelected() + dialog.day_pv.getCurrentSelected());
    }

    private String pick(String min, String max, String date, int years, int months, int... days) {
        results.clear();
        DateSelectDialog dialog = new DateSelectDialog(activity, results::add, min, max);
        dialog.showWithDate(date);
        drag(dialog.year_pv, years);
        drag(dialog.month_pv, months);
        if (days.length > 0) {
            drag(dialog.day_pv, days[0]);
        }
        click(dialog.mTvConfirm);
        return results.get(0);
    }
}
