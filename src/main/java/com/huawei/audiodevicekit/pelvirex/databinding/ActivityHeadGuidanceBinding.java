/*
 * Declares typed references to the views of the head guidance layout and the viewModel variable,
 * leaving setViewModel to the concrete subclass. That subclass takes the views from the inflated
 * hierarchy and passes them to the constructor. Every view field is final and assigned once there,
 * so the references stay fixed for the life of a binding.
 */
package com.huawei.audiodevicekit.pelvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.pelvirex.viewmodel.HeadGuidanceViewModel;
import com.huawei.audiodevicekit.presetkit.view.HwButtonBarLayout;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class ActivityHeadGuidanceBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout animationLayout;

  @NonNull
  public final ApngImageView apngView;

  /**
   * firstButton, firstImage, secondButton and secondaryText are the views that get click listeners
   * in the subclass. The other views are only exposed as references.
   */
  @NonNull
  public final HwButton firstButton;

  @NonNull
  public final HwImageView firstImage;

  @NonNull
  public final HwButton secondButton;

  @NonNull
  public final HwButtonBarLayout buttonBar;

  @NonNull
  public final HwImageView iconImage;

  @NonNull
  public final HwImageView operateResultIcon;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ConstraintLayout operateResultLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final HwImageView resultIcon;

  @NonNull
  public final HwTextView contentText;

  @NonNull
  public final HwTextView operateResultText;

  @NonNull
  public final HwTextView stepText;

  @NonNull
  public final HwTextView secondaryText;

  @NonNull
  public final HwTextView titleText;

  /**
   * The model is null until setViewModel runs. The subclass's click handling checks for null
   * before calling into it, so a click before a model is set does nothing.
   */
  @Bindable
  protected HeadGuidanceViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it tracks no observable fields.
   */
  protected ActivityHeadGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout animationLayout, ApngImageView apngView, HwButton firstButton,
      HwImageView firstImage, HwButton secondButton, HwButtonBarLayout buttonBar,
      HwImageView iconImage, HwImageView operateResultIcon, LinearLayout imageLayout,
      ConstraintLayout operateResultLayout, LinearLayout buttonLayout, HwImageView resultIcon,
      HwTextView contentText, HwTextView operateResultText, HwTextView stepText,
      HwTextView secondaryText, HwTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLayout = animationLayout;
    this.apngView = apngView;
    this.firstButton = firstButton;
    this.firstImage = firstImage;
    this.secondButton = secondButton;
    this.buttonBar = buttonBar;
    this.iconImage = iconImage;
    this.operateResultIcon = operateResultIcon;
    this.imageLayout = imageLayout;
    this.operateResultLayout = operateResultLayout;
    this.buttonLayout = buttonLayout;
    this.resultIcon = resultIcon;
    this.contentText = contentText;
    this.operateResultText = operateResultText;
    this.stepText = stepText;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the model, sets a dirty bit, notifies observers of the viewModel
   * property and requests a rebind.
   */
  public abstract void setViewModel(@Nullable HeadGuidanceViewModel viewModel);
}
