/*
 * View binding whose root is an HwBottomSheet. bind wraps an existing view and getRoot returns it.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;

public final class ActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  private HwBottomSheet rootView;

  private ActivityBottomSheetBinding(@NonNull HwBottomSheet rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityBottomSheetBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not an HwBottomSheet; no child views are looked up.
    return new ActivityBottomSheetBinding((HwBottomSheet) rootView);
  }

  @Override
  @NonNull
  public HwBottomSheet getRoot() {
    return rootView;
  }
}
