/*
 * Abstract data binding for the voice control screen. It exposes as public final fields the title
 * bar, a column layout, the voice control card with its wake-up text, the charging tip, the agent
 * choice card with a RecyclerView, and the agent tips text. The constructor stores the references
 * and passes the component, root and field count on to ViewDataBinding;
 * ActivityVoiceControlBindingImpl supplies the views.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;

public abstract class ActivityVoiceControlBinding extends ViewDataBinding {
  @NonNull
  public final HwAdvancedCardView agentChoiceCard;

  @NonNull
  public final BaseTextView chargingTipDes;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final HwColumnLinearLayout columnLayout;

  @NonNull
  public final HmTitleBar titleBar;

  @NonNull
  public final BaseTextView agentTipsContent;

  @NonNull
  public final HwAdvancedCardView voiceControlCard;

  @NonNull
  public final MultiUsageTextView wakeUpText;

  /**
   * ActivityVoiceControlBindingImpl passes its bindings by index in this parameter order, so the
   * two must change together.
   */
  protected ActivityVoiceControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwAdvancedCardView agentChoiceCard, BaseTextView chargingTipDes,
      RecyclerView fragmentRecyclerView, HwColumnLinearLayout columnLayout, HmTitleBar titleBar,
      BaseTextView agentTipsContent, HwAdvancedCardView voiceControlCard,
      MultiUsageTextView wakeUpText) {
    // ActivityVoiceControlBindingImpl passes 0 as the local field count, since it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentChoiceCard = agentChoiceCard;
    this.chargingTipDes = chargingTipDes;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.columnLayout = columnLayout;
    this.titleBar = titleBar;
    this.agentTipsContent = agentTipsContent;
    this.voiceControlCard = voiceControlCard;
    this.wakeUpText = wakeUpText;
  }
}
