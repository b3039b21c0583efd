/*
 * View binding with a LinearLayout root; getRoot returns the rootView field, and no child view
 * fields are declared.
 */
package com.huawei.audiodevicekit.laboratory.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SportBroadcastCarePrivacyDialogBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
