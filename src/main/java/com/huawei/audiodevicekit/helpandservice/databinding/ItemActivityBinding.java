/*
 * Declares the data binding for one activity card item: four typed views plus the bindable
 * activity card, with the binding logic left to the implementing class through the abstract
 * setter. Both inflate overloads end in ViewDataBinding.inflateInternal with the item_activity
 * layout, which returns the binding instance for that layout.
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
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

public abstract class ItemActivityBinding extends ViewDataBinding {
  @NonNull
  public final HwAdvancedCardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView topView;

  /**
   * The card currently shown; it is written by the subclass setter and read when bindings run and
   * when the card is clicked.
   */
  @Bindable
  protected ActivityCardBean mActivityCard;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the card views arrive
   * already cast from the mapped bindings array.
   */
  protected ItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwAdvancedCardView cardView, TextView titleView, TextView stateView, TextView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.stateView = stateView;
    this.topView = topView;
  }

  public abstract void setActivityCard(@Nullable ActivityCardBean activityCard);

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, root, attachToRoot, component);
  }
}
