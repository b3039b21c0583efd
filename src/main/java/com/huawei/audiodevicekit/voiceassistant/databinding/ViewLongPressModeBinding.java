/*
 * Gives view-binding access to a layout whose root is a LinearLayout, returned as stored by
 * getRoot.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLongPressModeBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
