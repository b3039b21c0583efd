/*
 * View binding for a device list item; getRoot returns the LinearLayout stored in rootView to meet
 * the ViewBinding contract.
 */
package com.huawei.audiodevicekit.questionandfeedback.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FeedbackDeviceItemBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
