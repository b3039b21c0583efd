/*
 * Declares typed view references and the viewModel variable for the layout whose binding
 * DataBinderMapperImpl creates for activity_head_control. The concrete subclass passes the views
 * in, and each is final and assigned once in the constructor.
 */
package com.huawei.audiodevicekit.pelvirex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.pelvirex.viewmodel.PelviRexViewModel;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public abstract class ActivityPelviRexBinding extends ViewDataBinding {

  /**
   * hintText is the only view the subclass gives a click listener; a click on it starts head
   * guidance through the view model.
   */
  @NonNull
  public final MultiUsageTextView hintText;

  @NonNull
  public final MultiUsageTextView nodText;

  @NonNull
  public final MultiUsageTextView shakeText;

  @NonNull
  public final MultiUsageTextView switchText;

  @NonNull
  public final HwColumnLinearLayout columnLayout;

  @NonNull
  public final HwImageView imageView;

  @NonNull
  public final HwAdvancedCardView cardView;

  @NonNull
  public final HmTitleBar titleBar;

  @NonNull
  public final TextView imageContentText;

  /**
   * The model is null until setViewModel runs. The click handler skips the call when it is null.
   */
  @Bindable
  protected PelviRexViewModel viewModel;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected ActivityPelviRexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiUsageTextView hintText, MultiUsageTextView nodText, MultiUsageTextView shakeText,
      MultiUsageTextView switchText, HwColumnLinearLayout columnLayout, HwImageView imageView,
      HwAdvancedCardView cardView, HmTitleBar titleBar, TextView imageContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.nodText = nodText;
    this.shakeText = shakeText;
    this.switchText = switchText;
    this.columnLayout = columnLayout;
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleBar = titleBar;
    this.imageContentText = imageContentText;
  }

  public abstract void setViewModel(@Nullable PelviRexViewModel viewModel);
}
