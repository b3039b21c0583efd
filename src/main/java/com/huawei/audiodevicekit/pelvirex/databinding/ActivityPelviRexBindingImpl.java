/*
 * Binds a layout that has one clickable view: hintText gets a PositionClickListener with source
 * number 1, and a click calls startHeadGuidance on the current view model, passing the clicked
 * view. invalidateAll sets dirty bit 0x2 and requests a rebind. executeBindings takes and clears
 * the bits under lock and attaches the listener only when 0x2 is set. setViewModel only records
 * bit 0x1.
 */
package com.huawei.audiodevicekit.pelvirex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.pelvirex.R;

import binding.BR;

public class ActivityPelviRexBindingImpl extends ActivityPelviRexBinding
    implements click.PositionClickListener.PositionClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 and 1 (the root layout and hintText) have no id entry, so they are found by binding
    // tag, and the constructor clears exactly those two tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.hw_colum_ll, 3);
    sViewsWithIds.put(R.id.imgHead, 4);
    sViewsWithIds.put(R.id.tv_image_content, 5);
    sViewsWithIds.put(R.id.head_control_switch, 6);
    sViewsWithIds.put(R.id.nodded_shake, 7);
    sViewsWithIds.put(R.id.head_control_nod, 8);
    sViewsWithIds.put(R.id.head_control_shake_head, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  // Number of data bindings
  private static final int numBindings = 10;
  // Dirty flag values
  private long mDirtyFlags = -1L;

  public ActivityPelviRexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 10 slots, indexes 0 to 9. For example, R.id.head_control_nod lands in slot
    // 8, which becomes nodText, and R.id.nodded_shake lands in slot 7, which becomes cardView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds));
  }
  private ActivityPelviRexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView) bindings[1]
        , (com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView) bindings[8]
        , (com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView) bindings[9]
        , (com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView) bindings[6]
        , (com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout) bindings[3]
        , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[4]
        , (com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView) bindings[7]
        , (com.huawei.audiodevicekit.presetkit.view.HmTitleBar) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.hintText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new click.PositionClickListener(this, 1);
    // Sets the flags to 0x2 so the first executeBindings attaches the hintText listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.viewModel returns false. A value that is not a PelviRexViewModel makes
    // the cast throw.
    if (BR.viewModel == variableId) {
      setViewModel((com.huawei.audiodevicekit.pelvirex.viewmodel.PelviRexViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.huawei.audiodevicekit.pelvirex.viewmodel.PelviRexViewModel ViewModel) {
    // The click handler reads this field when a click happens, so replacing the model needs no
    // listener re-attachment.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits set by a concurrent setViewModel after this copy survive until the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 attaches the listener. A pass caused only by setViewModel changes nothing.
    if ((dirtyFlags & 0x2L) != 0) {

      this.hintText.setOnClickListener(mCallback1);
    }
  }


  // callback impls
  @Override
  public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.huawei.audiodevicekit.pelvirex.viewmodel.PelviRexViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is not checked because only one listener exists. With no model set, the click is
    // ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.startHeadGuidance(callbackArg_0);
    }
  }
}
