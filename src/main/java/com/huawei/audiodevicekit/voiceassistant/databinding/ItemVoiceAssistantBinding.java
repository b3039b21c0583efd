/*
 * View binding that exposes a single HwAdvancedCardView as its root through getRoot, with no
 * child-view fields.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

public final class ItemVoiceAssistantBinding implements ViewBinding {
  @NonNull
  private HwAdvancedCardView rootView;

  @Override
  @NonNull
  public HwAdvancedCardView getRoot() {
    return rootView;
  }
}
