/*
 * View binding whose only member is its root LinearLayout, returned by getRoot, with no child-view
 * fields.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelectAgentFragmentBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
