/*
 * Wraps a MultiUsageTextView as the root of a view binding; getRoot returns the stored rootView
 * field as is.
 */
package com.huawei.audiodevicekit.laboratory.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

public final class AudioLaboratorySpatialBinding implements ViewBinding {
  @NonNull
  private MultiUsageTextView rootView;

  @Override
  @NonNull
  public MultiUsageTextView getRoot() {
    return rootView;
  }
}
