/*
 * Abstract data binding for the agent screen. It exposes that screen's views as public final
 * fields: title bar, charging tip text, a view pager with a dot indicator, an items layout, three
 * cards with their text rows, and a gesture tip. The constructor only stores the references it
 * receives and passes the binding component, root and local field count on to ViewDataBinding.
 * ActivityAgentBindingImpl looks the views up and supplies them.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

public abstract class ActivityAgentBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView chargingTipDes;

  @NonNull
  public final HwAdvancedCardView doraSmartBroadcastsCard;

  @NonNull
  public final HwAdvancedCardView doraTranslateCard;

  @NonNull
  public final HwAdvancedCardView setAgentWakeupCard;

  /**
   * Nothing in this class links it to viewPager; any link has to be made elsewhere.
   */
  @NonNull
  public final HwDotsPageIndicator indicatorView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final MultiUsageTextView doraSmartBroadcastsText;

  @NonNull
  public final MultiUsageTextView doraTranslateText;

  @NonNull
  public final MultiUsageTextView setTouchSettingText;

  @NonNull
  public final MultiUsageTextView setVoiceControlText;

  @NonNull
  public final BaseTextView onlyGestureTip;

  @NonNull
  public final HmTitleBar titleBar;

  @NonNull
  public final HwViewPager viewPager;

  /**
   * The parameter order differs from the layout id order. ActivityAgentBindingImpl passes its
   * bindings array by index in this order, so reordering parameters here needs the same change
   * there.
   */
  protected ActivityAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView chargingTipDes, HwAdvancedCardView doraSmartBroadcastsCard,
      HwAdvancedCardView doraTranslateCard, HwAdvancedCardView setAgentWakeupCard,
      HwDotsPageIndicator indicatorView, LinearLayout itemsLayout,
      MultiUsageTextView doraSmartBroadcastsText, MultiUsageTextView doraTranslateText,
      MultiUsageTextView setTouchSettingText, MultiUsageTextView setVoiceControlText,
      BaseTextView onlyGestureTip, HmTitleBar titleBar, HwViewPager viewPager) {
    // _localFieldCount is the number of observed fields the base tracks; ActivityAgentBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingTipDes = chargingTipDes;
    this.doraSmartBroadcastsCard = doraSmartBroadcastsCard;
    this.doraTranslateCard = doraTranslateCard;
    this.setAgentWakeupCard = setAgentWakeupCard;
    this.indicatorView = indicatorView;
    this.itemsLayout = itemsLayout;
    this.doraSmartBroadcastsText = doraSmartBroadcastsText;
    this.doraTranslateText = doraTranslateText;
    this.setTouchSettingText = setTouchSettingText;
    this.setVoiceControlText = setVoiceControlText;
    this.onlyGestureTip = onlyGestureTip;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
