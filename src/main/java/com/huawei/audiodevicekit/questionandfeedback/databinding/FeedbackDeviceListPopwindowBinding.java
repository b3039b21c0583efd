/*
 * View binding for the device-choice popup window; getRoot returns the LinearLayout held in
 * rootView, as ViewBinding requires.
 */
package com.huawei.audiodevicekit.questionandfeedback.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 选择设备的弹窗
 *
 */
public final class FeedbackDeviceListPopwindowBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
