/*
 * Abstract binding for one carousel page. It exposes the image view of the inflated layout and
 * holds the bindable banner card that a subclass renders. The inflate methods let the data binding
 * library build the subclass registered for item_carouse.
 */
package com.huawei.audiodevicekit.helpandservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.BannerCardBean;

/**
 * Data binding base for item_carouse: one banner page.
 */
public abstract class ItemCarouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected BannerCardBean mData;

  /**
   * The image view comes already looked up from the layout; the root and the field count are
   * passed through to ViewDataBinding.
   */
  protected ItemCarouseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setData(@Nullable BannerCardBean data);

  @NonNull
  public static ItemCarouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCarouseBinding>inflateInternal(inflater, R.layout.item_carouse, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
