package com.huawei.audiodevicekit.voiceassistant.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;

/**
 * Binding for a layout whose root is an HwBottomSheet, returned typed.
 */
public final class ActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  private HwBottomSheet rootView;

  @Override
  @NonNull
  public HwBottomSheet getRoot() {
    return rootView;
  }
}
