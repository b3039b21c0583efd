/*
 * View binding that exposes a single MultiUsageTextView as its root through getRoot, with no
 * fields for child views.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

public final class AdapterItemMultiusagetextviewBinding implements ViewBinding {
  @NonNull
  private MultiUsageTextView rootView;

  @Override
  @NonNull
  public MultiUsageTextView getRoot() {
    return rootView;
  }
}
