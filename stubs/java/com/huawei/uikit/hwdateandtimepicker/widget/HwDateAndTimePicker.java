/*
 * Stand-in for the Huawei UI kit's HwDateAndTimePicker (com.huawei.uikit.hwdateandtimepicker.widget),
 * which no registry serves: a FrameLayout holding a framework DatePicker above a 24-hour
 * TimePicker. The month is zero-based, as in Calendar.
 */
package com.huawei.uikit.hwdateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

public class HwDateAndTimePicker extends FrameLayout {
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;

    public HwDateAndTimePicker(Context context) {
        this(context, null);
    }

    public HwDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(context);
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        column.addView(mDatePicker);
        column.addView(mTimePicker);
        addView(column);
    }

    /** Sets the date and time shown; month is zero-based. */
    public void updateDate(int year, int month, int dayOfMonth, int hour, int minute) {
        mDatePicker.updateDate(year, month, dayOfMonth);
        mTimePicker.setHour(hour);
        mTimePicker.setMinute(minute);
    }

    public int getYear() {
        return mDatePicker.getYear();
    }

    public int getMonth() {
        return mDatePicker.getMonth();
    }

    public int getDayOfMonth() {
        return mDatePicker.getDayOfMonth();
    }

    public int getHour() {
        return mTimePicker.getHour();
    }

    public int getMinute() {
        return mTimePicker.getMinute();
    }
}
