/*
 * View binding for the bottom sheet activity layout; getRoot hands back the HwBottomSheet stored
 * in rootView.
 */
package com.huawei.smartaudio.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;

public final class ActivityBottomSheetBinding implements ViewBinding {
    @NonNull
    private HwBottomSheet rootView;

    @Override
    @NonNull
    public HwBottomSheet getRoot() {
        return rootView;
    }
}
