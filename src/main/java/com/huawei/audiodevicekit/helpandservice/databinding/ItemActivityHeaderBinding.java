/*
 * Abstract binding for the header row. It exposes the title text view and the two divider views
 * found in the inflated layout, and holds the bindable card that a subclass renders. The static
 * inflate methods pass the layout id to the data binding library, which creates the concrete
 * subclass registered for that layout.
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

/**
 * Data binding base for item_activity_header: the title row above the historical activities.
 */
public abstract class ItemActivityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @Bindable
  protected ActivityCardBean mActivityCard;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is passed through to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected ItemActivityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setActivityCard(@Nullable ActivityCardBean activityCard);

  @NonNull
  public static ItemActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding; the caller must add the root view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemActivityHeaderBinding>inflateInternal(inflater, R.layout.item_activity_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
