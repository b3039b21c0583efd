/*
 * Declares the data binding for an activity footer item: a text view between top and bottom
 * dividers, plus a bindable activity card that an implementing class applies through the abstract
 * setter. Inflation goes through ViewDataBinding.inflateInternal with the item_activity_footer
 * layout.
 */
package com.huawei.audiodevicekit.helpandservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.ActivityCardBean;

public abstract class ItemActivityFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Card value for the footer, set only through the implementing setter.
   */
  @Bindable
  protected ActivityCardBean mActivityCard;

  protected ItemActivityFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setActivityCard(@Nullable ActivityCardBean activityCard);

  @NonNull
  public static ItemActivityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; the returned binding holds
    // the inflated root either way.
    return ViewDataBinding.<ItemActivityFooterBinding>inflateInternal(inflater, R.layout.item_activity_footer, root, attachToRoot, component);
  }
}
