/*
 * Shows a bottom-anchored, full-width dialog with year, month and day picker wheels, limited to
 * the range between two "yyyy-MM-dd HH:mm" bounds passed to the constructor. showWithDate shows
 * the dialog and then derives the 1-based start and end fields from the parsed bounds. It fills
 * the three lists for the start date, installs the picker listeners and finally selects the
 * requested date, clamped into range. After that, picking a year rebuilds the month and day lists,
 * and picking a month rebuilds the day list, each time clamping selectedCalendar so it stays
 * inside the listed values. Confirm sends the selection as yyyy-MM-dd to the listener.
 */
package com.brivivia.android.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

import app.common.DimenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DateSelectDialog extends Dialog {
  /**
   * This is the last month number listed for any year other than the end year.
   */
  public static final int MONTHS_PER_YEAR = 12;
  /**
   * Each entry carries its unit suffix, which is added by the add overrides in resetLists; code
   * that parses an entry strips the suffix first.
   */
  public ArrayList<String> yearItems;
  public ArrayList<String> monthItems;
  public ArrayList<String> dayItems;

  /**
   * selectedCalendar alone holds the current choice. The start and end calendars hold the parsed
   * bounds and stay null if the constructor rejects them.
   */
  public Calendar selectedCalendar, startCalendar, endCalendar;
  /**
   * Months here are 1-based, whereas Calendar.MONTH is 0-based, so conversions add or subtract 1.
   */
  public int startYear, startMonth, startDay, endYear, endMonth, endDay;
  /**
   * These flags are set by computeRange and read by populateLists to choose which wheels get more
   * than one entry.
   */
  public boolean isMultiYear, isMultiMonth, isMultiDay;

  @BindView(R.id.year_pv) public PickerView year_pv;
  @BindView(R.id.month_pv) public PickerView month_pv;
  @BindView(R.id.day_pv) public PickerView day_pv;
  @BindView(R.id.app_tv_confirm) public TextView mTvConfirm;
  @BindView(R.id.app_tv_cancel) public TextView mTvCancel;

  /**
   * The listener may be null; confirm then just dismisses.
   */
  public OnDateSelectListener listener;

  public interface OnDateSelectListener {

    /**
     * Notifies that the user has picked a date in the {@link DateSelectDialog}
     *
     * @param date date in yyyy-MM-dd format
     */
    void onDateSelect(String date);
  }

  /**
   * These listeners read the start and end fields and the item lists, so they must be installed
   * after computeRange and populateLists.
   */
  public final void bindPickerListeners() {
    year_pv.setOnSelectListener(new PickerView.OnSelectListener() {
      @Override
      public void onSelect(String text) {
        // The old day is kept so that refreshDays can restore it, clamped to the new month's
        // length.
        int selectedDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        // Reset the day before changing the year; refreshDays restores it afterwards
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // The text is the wheel label, for example "2024年", so the suffix is removed before
        // parsing.
        selectedCalendar.set(Calendar.YEAR, Integer.parseInt(text.replace("年", "")));
        // Months are rebuilt before days because the day list depends on the month that
        // refreshMonths may clamp to.
        refreshMonths();
        refreshDays(selectedDay);
        updateScrollState();
      }
    });
    month_pv.setOnSelectListener(new PickerView.OnSelectListener() {
      @Override
      public void onSelect(String text) {
        int selectedDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        // Reset the day before changing the month; refreshDays restores it afterwards
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Without the earlier reset to day 1, moving from January 31 to February would let the
        // lenient Calendar roll over into March.
        selectedCalendar.set(Calendar.MONTH, Integer.parseInt(text.replace("月", "")) - 1);
        refreshDays(selectedDay);
        updateScrollState();
      }
    });
    day_pv.setOnSelectListener(new PickerView.OnSelectListener() {
      @Override
      public void onSelect(String text) {
        // No other list depends on the day, so only the calendar is updated.
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text.replace("日", "")));
      }
    });
  }

  public final String getSelectedDate() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    return sdf.format(selectedCalendar.getTime());
  }

  /**
   * selectDate is the day of month to keep if the new list allows it.
   */
  public final void refreshDays(int selectDate) {
    dayItems.clear();
    int selectYear = selectedCalendar.get(Calendar.YEAR);
    int selectMonth = selectedCalendar.get(Calendar.MONTH) + 1;
    // The start month lists startDay to month end (or to endDay when it is also the end month),
    // and the end month lists 1 to endDay. Any other month lists every day.
    if (selectYear == startYear && selectMonth == startMonth) {
      for (int i = startDay; i <= (selectYear == endYear && selectMonth == endMonth ? endDay : selectedCalendar.getActualMaximum(Calendar.DATE)); i++) {
        dayItems.add(twoDigits(i));
      }
    } else if (selectYear == endYear && selectMonth == endMonth) {
      for (int i = 1; i <= endDay; i++) {
        dayItems.add(twoDigits(i));
      }
    } else {
      for (int i = 1; i <= selectedCalendar.getActualMaximum(Calendar.DATE); i++) {
        dayItems.add(twoDigits(i));
      }
    }
    day_pv.setData(dayItems);
    // The kept day is clamped into the listed days, e.g. day 31 with days 01..30 becomes 30, and
    // the picker selects its position in the list, which may start after day 1.
    int firstDay = Integer.parseInt(dayItems.get(0).replace("日", ""));
    // Example: the start month is a 30-day month with startDay 15, so the list is 15..30. A kept
    // day of 10 becomes max(15, min(10, 30)) = 15, which is picker index 0.
    int selectedDay = Math.max(firstDay, Math.min(selectDate, firstDay + dayItems.size() - 1));
    selectedCalendar.set(Calendar.DATE, selectedDay);
    day_pv.setSelected(selectedDay - firstDay);
  }

  /**
   * Fades the view to transparent and scales it to 1.3 and back over 200 ms; setDate uses this to
   * mark the wheels it changed.
   */
  public final void animatePulse(View view) {
    PropertyValuesHolder pvAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
    PropertyValuesHolder pvX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
    PropertyValuesHolder pvY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
    ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, pvAlpha, pvX, pvY)
        .setDuration(200L);
    anim.start();
  }

  /**
   * Pads 1 to 9 with a zero, for example 7 becomes "07". Labels therefore match the zero-padded
   * parts of a yyyy-MM-dd string, which setDate selects by.
   */
  public final String twoDigits(int value) {
    if (value < 10) {
      return "0" + String.valueOf(value);
    }
    return String.valueOf(value);
  }

  /**
   * A wheel with only one item is locked so that it cannot scroll.
   */
  public final void updateScrollState() {
    year_pv.setCanScroll(yearItems.size() > 1);
    month_pv.setCanScroll(monthItems.size() > 1);
    day_pv.setCanScroll(dayItems.size() > 1);
  }

  public DateSelectDialog(Activity mActivity, OnDateSelectListener listener, String minTimeStr,
      String maxTimeStr) {
    this(mActivity, R.style.PpxAppTheme_Dialog, listener, minTimeStr, maxTimeStr);
  }

  public DateSelectDialog(Activity mActivity, int themeResId, OnDateSelectListener listener,
      String minTimeStr, String maxTimeStr) {
    super(mActivity, themeResId);
    setCanceledOnTouchOutside(true);
    setContentView(R.layout.app_dialog_date_picker);
    //设置dialog宽度占铺满
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    DisplayMetrics d = new DisplayMetrics();
    mActivity.getWindowManager().getDefaultDisplay().getMetrics(d);
    // The window spans the full screen width in pixels, wraps its height and sits at the bottom.
    lp.width = d.widthPixels;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.BOTTOM;
    getWindow().setAttributes(lp);

    // If either bound fails validation, the dialog dismisses and the calendars stay null;
    // showWithDate then does nothing.
    if (!DimenUtils.isValidDate(minTimeStr, "yyyy-MM-dd HH:mm") || !DimenUtils.isValidDate(maxTimeStr, "yyyy-MM-dd HH:mm")) {
      dismiss();
      return;
    }

    this.listener = listener;

    selectedCalendar = Calendar.getInstance();
    startCalendar = Calendar.getInstance();
    endCalendar = Calendar.getInstance();
    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    // A parse failure is only printed, and the calendar then keeps the current time from
    // getInstance.
    try {
      startCalendar.setTime(sdf.parse(minTimeStr));
      endCalendar.setTime(sdf.parse(maxTimeStr));
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * The lists are created once and only cleared afterwards. Only add appends the suffix, so
   * entries must be added one at a time, not with addAll.
   */
  public final void resetLists() {
    if (yearItems == null) {
      yearItems = new ArrayList<String>() {
        @Override
        public boolean add(String object) {
          return super.add(object + "年");
        }
      };
    }
    if (monthItems == null) {
      monthItems = new ArrayList<String>() {
        @Override
        public boolean add(String object) {
          return super.add(object + "月");
        }
      };
    }
    if (dayItems == null) {
      dayItems = new ArrayList<String>() {
        @Override
        public boolean add(String object) {
          return super.add(object + "日");
        }
      };
    }
    yearItems.clear();
    monthItems.clear();
    dayItems.clear();
  }


  public final void computeRange() {
    startYear = startCalendar.get(Calendar.YEAR);
    startMonth = startCalendar.get(Calendar.MONTH) + 1;
    startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
    endYear = endCalendar.get(Calendar.YEAR);
    endMonth = endCalendar.get(Calendar.MONTH) + 1;
    endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
    // isMultiMonth requires the same year. isMultiDay is only consulted when the year and month
    // match. If start and end fall on the same day, populateLists lists that single day in each
    // picker.
    isMultiYear = startYear != endYear;
    isMultiMonth = !isMultiYear && startMonth != endMonth;
    isMultiDay = !isMultiMonth && startDay != endDay;
    // The selection starts at the start bound, which matches index 0 in every list filled by
    // populateLists.
    selectedCalendar.setTime(startCalendar.getTime());
  }

  /**
   * Fills the lists for the start date. Example: for 2023-11-20 to 2025-02-10, the years are 2023
   * to 2025, the months 11 and 12, and the days 20 to 30.
   */
  public final void populateLists() {
    resetLists();
    if (isMultiYear) {
      for (int i = startYear; i <= endYear; i++) {
        yearItems.add(String.valueOf(i));
      }
      for (int i = startMonth; i <= MONTHS_PER_YEAR; i++) {
        monthItems.add(twoDigits(i));
      }
      for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DATE); i++) {
        dayItems.add(twoDigits(i));
      }
    } else {
      if (isMultiMonth) {
        yearItems.add(String.valueOf(startYear));
        for (int i = startMonth; i <= endMonth; i++) {
          monthItems.add(twoDigits(i));
        }
        for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DATE); i++) {
          dayItems.add(twoDigits(i));
        }
      } else {
        // In this branch the year and month match, so the condition always holds and the single
        // year and month are listed with days startDay to endDay.
        if (isMultiDay || startDay == endDay) {
          yearItems.add(String.valueOf(startYear));
          monthItems.add(twoDigits(startMonth));
          for (int i = startDay; i <= endDay; i++) {
            dayItems.add(twoDigits(i));
          }
        }
      }
    }
    applyLists();
  }

  /**
   * Selecting index 0 on each wheel agrees with selectedCalendar, which computeRange set to the
   * start date.
   */
  public final void applyLists() {
    year_pv.setData(yearItems);
    month_pv.setData(monthItems);
    day_pv.setData(dayItems);
    year_pv.setSelected(0);
    month_pv.setSelected(0);
    day_pv.setSelected(0);
    updateScrollState();
  }

  /**
   * Example: start 2023-11 and end 2025-02. Choosing 2024 lists 01 to 12, and choosing 2025 lists
   * 01 to 02, where a kept month of 11 is clamped to 2 at index 1.
   */
  public final void refreshMonths() {
    monthItems.clear();
    int selectYear = selectedCalendar.get(Calendar.YEAR);
    if (selectYear == startYear) {
      for (int i = startMonth; i <= (selectYear == endYear ? endMonth : MONTHS_PER_YEAR); i++) {
        monthItems.add(twoDigits(i));
      }
    } else if (selectYear == endYear) {
      for (int i = 1; i <= endMonth; i++) {
        monthItems.add(twoDigits(i));
      }
    } else {
      for (int i = 1; i <= MONTHS_PER_YEAR; i++) {
        monthItems.add(twoDigits(i));
      }
    }
    month_pv.setData(monthItems);
    int monthSize = monthItems.size();
    // The kept month is clamped into the listed months, so selectedCalendar always holds a month
    // that is in the list; the picker selects its position, which may start after January.
    int firstMonth = Integer.parseInt(monthItems.get(0).replace("月", ""));
    int selectedMonth = Math.max(firstMonth, Math.min(selectedCalendar.get(Calendar.MONTH) + 1, firstMonth + monthSize - 1));
    selectedCalendar.set(Calendar.MONTH, selectedMonth - 1);
    month_pv.setSelected(selectedMonth - firstMonth);
  }

  /**
   * Confirm reports the current selectedCalendar before dismissing, while cancel dismisses without
   * a callback.
   */
  @OnClick({ R.id.app_tv_confirm, R.id.app_tv_cancel }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.app_tv_confirm: {
        if (listener != null) {
          listener.onDateSelect(getSelectedDate());
        }
        dismiss();
        break;
      }
      case R.id.app_tv_cancel: {
        dismiss();
        break;
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding happens in onCreate, which runs on the first show, so the picker fields are null
    // until the dialog has been shown.
    ButterKnife.bind(this);
  }

  /**
   * Rebuilds the month and day lists as refreshMonths and refreshDays do, but selects by label and
   * sets the calendar without clamping. It therefore expects a date already inside the range,
   * which showWithDate ensures.
   */
  public void setDate(String date) {
    // Anything after a space is ignored; for example, "2024-03-07 10:30" gives "2024", "03" and
    // "07".
    String[] dateStr = date.split(" ")[0].split("-");
    year_pv.setSelected(dateStr[0] + "年");
    // Parked at day 1, as in the listeners, so a later month cannot roll over; set again below.
    selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
    selectedCalendar.set(Calendar.YEAR, Integer.parseInt(dateStr[0]));
    monthItems.clear();
    int selectedYear = selectedCalendar.get(Calendar.YEAR);
    if (selectedYear == startYear) {
      for (int i = startMonth; i <= (selectedYear == endYear ? endMonth : MONTHS_PER_YEAR); i++) {
        monthItems.add(twoDigits(i));
      }
    } else if (selectedYear == endYear) {
      for (int i = 1; i <= endMonth; i++) {
        monthItems.add(twoDigits(i));
      }
    } else {
      for (int i = 1; i <= MONTHS_PER_YEAR; i++) {
        monthItems.add(twoDigits(i));
      }
    }
    month_pv.setData(monthItems);
    // The month part keeps its leading zero, so "03月" matches a label built by twoDigits.
    month_pv.setSelected(dateStr[1] + "月");
    selectedCalendar.set(Calendar.MONTH, Integer.parseInt(dateStr[1]) - 1);
    animatePulse(month_pv);
    dayItems.clear();
    int selectedMonth = selectedCalendar.get(Calendar.MONTH) + 1;
    if (selectedYear == startYear && selectedMonth == startMonth) {
      for (int i = startDay; i <= (selectedYear == endYear && selectedMonth == endMonth ? endDay : selectedCalendar.getActualMaximum(Calendar.DATE)); i++) {
        dayItems.add(twoDigits(i));
      }
    } else if (selectedYear == endYear && selectedMonth == endMonth) {
      for (int i = 1; i <= endDay; i++) {
        dayItems.add(twoDigits(i));
      }
    } else {
      for (int i = 1; i <= selectedCalendar.getActualMaximum(Calendar.DATE); i++) {
        dayItems.add(twoDigits(i));
      }
    }
    day_pv.setData(dayItems);
    day_pv.setSelected(dateStr[2] + "日");
    // The day is taken from the string as is, with no clamping to the listed days.
    selectedCalendar.set(Calendar.DATE, Integer.parseInt(dateStr[2]));
    animatePulse(day_pv);
    updateScrollState();
  }

  /**
   * The lists are filled only when the bounds parsed and the date is valid, and only when start is
   * strictly earlier than end.
   */
  public void showWithDate(String date) {
    if (startCalendar != null && DimenUtils.isValidDate(date, "yyyy-MM-dd")) {
      // show runs first so that onCreate binds the pickers before they are touched.
      show();
      year_pv.setIsLoop(false);
      month_pv.setIsLoop(false);
      day_pv.setIsLoop(false);
      if (startCalendar.getTime().getTime() < endCalendar.getTime().getTime()) {
        // 初始化数据
        computeRange();
        populateLists();
        // 滚动监听
        bindPickerListeners();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String minDate = sdf.format(startCalendar.getTime());
        String maxDate = sdf.format(endCalendar.getTime());
        String day = date.split(" ")[0];
        // Zero-padded yyyy-MM-dd strings sort the same way as the dates, so string comparison
        // clamps correctly. Example: with minimum 2024-03-10, "2024-01-05 08:00" selects
        // 2024-03-10.
        setDate(day.compareTo(minDate) < 0 ? minDate : day.compareTo(maxDate) > 0 ? maxDate : date);
      }
    }
  }

  /**
   * Replaces the listener given to the constructor.
   */
  public void setOnDateSelectListener(OnDateSelectListener listener) {
    this.listener = listener;
  }
}
