/*
 * Gives view-binding access to a layout whose root is a MultiUsageTextView; getRoot returns the
 * stored rootView field.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

public final class LayoutItemTextviewBinding implements ViewBinding {
    @NonNull
    private MultiUsageTextView rootView;

    @Override
    @NonNull
    public MultiUsageTextView getRoot() {
        return rootView;
    }
}
