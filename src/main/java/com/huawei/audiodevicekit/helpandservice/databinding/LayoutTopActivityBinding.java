/*
 * Abstract binding for the block of running activities. It exposes the "more" label and the list
 * view from the inflated layout, and holds the bindable activity list that a subclass feeds to the
 * list. The inflate overloads defer to the data binding library, which picks the subclass
 * registered for layout_top_activity.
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
import androidx.recyclerview.widget.RecyclerView;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.ActivityCardBean;
import java.util.List;

/**
 * Data binding base for layout_top_activity: the running activities of the discovery page, one a row.
 */
public abstract class LayoutTopActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView rvTopActivity;

  @Bindable
  protected List<ActivityCardBean> mActivities;

  /**
   * The subclass resolves both views from the layout before this constructor runs; nothing here
   * checks them for null.
   */
  protected LayoutTopActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMore, RecyclerView rvTopActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.rvTopActivity = rvTopActivity;
  }

  public abstract void setActivities(@Nullable List<ActivityCardBean> activities);

  @NonNull
  public static LayoutTopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutTopActivityBinding>inflateInternal(inflater, R.layout.layout_top_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
