/*
 * Stand-in for the Huawei UI kit's HwDateAndTimePickerDialog
 * (com.huawei.uikit.hwdateandtimepicker.widget), which no registry serves: an AlertDialog showing an
 * HwDateAndTimePicker with OK and Cancel, telling the callback which one was pressed. The lunar
 * calendar switches are kept as flags (the framework pickers have no lunar mode).
 */
package com.huawei.uikit.hwdateandtimepicker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class HwDateAndTimePickerDialog extends AlertDialog {
    private final HwDateAndTimePicker mPicker;
    private final OnButtonClickCallback mCallback;
    private boolean mIsLunarEnabled;
    private boolean mIsLunarTime;
    private boolean mIsMinuteIntervalFiveMinute;

    /** Hears which button of the dialog was pressed. */
    public interface OnButtonClickCallback {
        void onPositiveButtonClick(HwDateAndTimePicker picker);

        void onNegativeButtonClick(HwDateAndTimePicker picker);
    }

    public HwDateAndTimePickerDialog(Context context, OnButtonClickCallback callback) {
        super(context);
        mCallback = callback;
        mPicker = new HwDateAndTimePicker(context);
        setView(mPicker);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) -> {
            if (mCallback != null) {
                mCallback.onPositiveButtonClick(mPicker);
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (dialog, which) -> {
            if (mCallback != null) {
                mCallback.onNegativeButtonClick(mPicker);
            }
        });
    }

    public HwDateAndTimePicker getDateAndTimePicker() {
        return mPicker;
    }

    public void updateDate(int year, int month, int dayOfMonth, int hour, int minute) {
        mPicker.updateDate(year, month, dayOfMonth, hour, minute);
    }

    public void setIsLunarEnabled(boolean isLunarEnabled) {
        mIsLunarEnabled = isLunarEnabled;
    }

    public void setIsLunarTime(boolean isLunarTime) {
        mIsLunarTime = isLunarTime;
    }

    public void setIsMinuteIntervalFiveMinute(boolean isFiveMinutes) {
        mIsMinuteIntervalFiveMinute = isFiveMinutes;
    }

    public boolean isLunarEnabled() {
        return mIsLunarEnabled;
    }

    public boolean isLunarTime() {
        return mIsLunarTime;
    }

    public boolean isMinuteIntervalFiveMinute() {
        return mIsMinuteIntervalFiveMinute;
    }
}
