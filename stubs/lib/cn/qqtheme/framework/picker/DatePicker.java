// Stand-in for AndroidPicker DatePicker (year-month-day): three wheels kept inside the range; confirm hands zero-padded year, month and day strings to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds year, month and day wheels when the center view is made, first setting the selection to
 * the range start if setSelectedItem was never called and then clamping it into the range.
 * Changing the year rebuilds the month and day wheels, and changing the month rebuilds the day
 * wheel. The allowed months and days come from the start and end bounds, and the month length
 * comes from Calendar. The year, month and day fields hold the live selection, which onSubmit
 * passes to the listener.
 */
public class DatePicker extends WheelPicker {

    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day;
    private boolean selectedSet;
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        selectedSet = true;
    }

    /** true: turning an outer wheel sets the inner ones back to their first entry; false: they keep their value where it still exists. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    private int firstMonth(int y) {
        return y == startYear ? startMonth : 1;
    }

    private int lastMonth(int y) {
        return y == endYear ? endMonth : 12;
    }

    private int firstDay(int y, int m) {
        return y == startYear && m == startMonth ? startDay : 1;
    }

    private int lastDay(int y, int m) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return y == endYear && m == endMonth ? Math.min(endDay, last) : last;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }

    /** Brings month and day back inside the range after the year or month changed. */
    private void fitMonthDay(boolean reset) {
        month = reset ? firstMonth(year) : clamp(month, firstMonth(year), lastMonth(year));
        day = reset ? firstDay(year, month) : clamp(day, firstDay(year, month), lastDay(year, month));
    }

    @Override
    protected View makeCenterView() {
        if (!selectedSet) {
            year = startYear;
            month = startMonth;
            day = startDay;
            selectedSet = true;
        }
        year = clamp(year, startYear, endYear);
        fitMonthDay(false);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final WheelView yearView = createWheelView();
        final WheelView monthView = createWheelView();
        final WheelView dayView = createWheelView();
        for (WheelView wheel : new WheelView[]{yearView, monthView, dayView}) {
            layout.addView(wheel, useWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        yearView.setItems(numbers(startYear, endYear, "%d"), year - startYear);
        monthView.setItems(numbers(firstMonth(year), lastMonth(year), "%02d"), month - firstMonth(year));
        dayView.setItems(numbers(firstDay(year, month), lastDay(year, month), "%02d"), day - firstDay(year, month));

        yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                year = startYear + index;
                fitMonthDay(resetWhileWheel);
                monthView.setItems(numbers(firstMonth(year), lastMonth(year), "%02d"), month - firstMonth(year));
                dayView.setItems(numbers(firstDay(year, month), lastDay(year, month), "%02d"), day - firstDay(year, month));
            }
        });
        monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                month = firstMonth(year) + index;
                day = resetWhileWheel ? firstDay(year, month) : clamp(day, firstDay(year, month), lastDay(year, month));
                dayView.setItems(numbers(firstDay(year, month), lastDay(year, month), "%02d"), day - firstDay(year, month));
            }
        });
        dayView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                day = firstDay(year, month) + index;
            }
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(year),
                    String.format(Locale.US, "%02d", month), String.format(Locale.US, "%02d", day));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
