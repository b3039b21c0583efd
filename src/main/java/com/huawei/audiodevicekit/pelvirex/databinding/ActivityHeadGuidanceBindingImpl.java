/*
 * Binds the head guidance layout: it collects its views, attaches click listeners to four of them
 * and routes each click to a method of the current view model. Each listener is a
 * PositionClickListener holding a fixed source number. A click calls back onPositionClick, which
 * dispatches on that number. Two dirty bits coordinate the work: 0x2 means the listeners still
 * need attaching and 0x1 records a view model change. executeBindings takes and clears both bits
 * under the object's lock.
 */
package com.huawei.audiodevicekit.pelvirex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.pelvirex.R;

import binding.BR;

public class ActivityHeadGuidanceBindingImpl extends ActivityHeadGuidanceBinding
    implements click.PositionClickListener.PositionClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 to 4 are absent here, so those views
    // are located through their binding tags rather than by id, which is why the constructor
    // clears the tags of exactly those views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.animation_layout, 5);
    sViewsWithIds.put(R.id.layout_img, 6);
    sViewsWithIds.put(R.id.iv_img, 7);
    sViewsWithIds.put(R.id.apng_view, 8);
    sViewsWithIds.put(R.id.result_icon, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.tv_content, 11);
    sViewsWithIds.put(R.id.tv_step, 12);
    sViewsWithIds.put(R.id.layout_operate_result, 13);
    sViewsWithIds.put(R.id.iv_operate_result, 14);
    sViewsWithIds.put(R.id.tv_operate_result, 15);
    sViewsWithIds.put(R.id.ll_btn, 16);
    sViewsWithIds.put(R.id.hw_btn, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  // Number of data bindings
  private static final int numBindings = 18;
  // Dirty flag values
  private long mDirtyFlags = -1L;

  public ActivityHeadGuidanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of numBindings (18) slots, indexes 0 to 17, from the view
    // hierarchy. For example, the view with R.id.apng_view lands in slot 8 and is cast to apngView
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds));
  }
  private ActivityHeadGuidanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.huawei.audiodevicekit.apng.ApngImageView) bindings[8]
        , (com.huawei.uikit.hwbutton.widget.HwButton) bindings[3]
        , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[1]
        , (com.huawei.uikit.hwbutton.widget.HwButton) bindings[2]
        , (com.huawei.audiodevicekit.presetkit.view.HwButtonBarLayout) bindings[17]
        , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[7]
        , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[16]
        , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[9]
        , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[11]
        , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[15]
        , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[12]
        , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[4]
        , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[10]
        );
    // Clears the binding tags once the views are mapped. The root instead receives this binding
    // through setRootTag, which lets the runtime find the binding from its root view.
    this.firstButton.setTag(null);
    this.firstImage.setTag(null);
    this.secondButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new click.PositionClickListener(this, 4);
    // The numbers become the sourceId in onPositionClick: 1 on firstImage calls onStepAction, 2 on
    // secondButton calls openControlActivity, 3 on firstButton calls onStepClick, and 4 on
    // secondaryText calls markUnfinished.
    mCallback3 = new click.PositionClickListener(this, 3);
    mCallback1 = new click.PositionClickListener(this, 1);
    mCallback2 = new click.PositionClickListener(this, 2);
    // Replaces the initial all-bits value with exactly 0x2, so the first executeBindings attaches
    // the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment rather than an OR, so a pending 0x1 is dropped. executeBindings
      // takes no action on that bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x1 from setViewModel, even though
      // executeBindings does nothing for that bit alone.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id returns false so the caller knows this layout
    // lacks that variable. A value of the wrong type makes the cast throw ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.huawei.audiodevicekit.pelvirex.viewmodel.HeadGuidanceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.huawei.audiodevicekit.pelvirex.viewmodel.HeadGuidanceViewModel ViewModel) {
    // The listeners read mViewModel at click time, so a new model takes effect without
    // re-attaching them.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means that bits set by a setViewModel during this pass
    // are kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only when bit 0x2 is set. A pass triggered only by setViewModel (bit
    // 0x1) leaves them as they are.
    if ((dirtyFlags & 0x2L) != 0) {

      this.firstButton.setOnClickListener(mCallback3);
      this.firstImage.setOnClickListener(mCallback1);
      this.secondButton.setOnClickListener(mCallback2);
      this.secondaryText.setOnClickListener(mCallback4);
    }
  }


  // Listener Stub Implementations
  @Override
  public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.huawei.audiodevicekit.pelvirex.viewmodel.HeadGuidanceViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // Each case reads mViewModel into a local and checks it for null, so a click with no model set
    // does nothing. An unknown sourceId matches no case and is ignored.
    switch(sourceId) {
      case 3: {
        // viewModel
        com.huawei.audiodevicekit.pelvirex.viewmodel.HeadGuidanceViewModel viewModel1 = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        viewModelJavaLangObjectNull1 = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull1) {



          // Only this case forwards the clicked view, which is firstButton.
          viewModel1.onStepClick(callbackArg_0);
        }
        break;
      }
      case 4: {



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.markUnfinished();
        }
        break;
      }
      case 1: {
        // viewModel
        com.huawei.audiodevicekit.pelvirex.viewmodel.HeadGuidanceViewModel viewModel3 = this.mViewModel;



        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;



        viewModelJavaLangObjectNull3 = (viewModel3) != (null);
        if (viewModelJavaLangObjectNull3) {



          viewModel3.onStepAction();
        }
        break;
      }
      case 2: {
        // viewModel
        com.huawei.audiodevicekit.pelvirex.viewmodel.HeadGuidanceViewModel viewModel2 = this.mViewModel;



        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        viewModelJavaLangObjectNull2 = (viewModel2) != (null);
        if (viewModelJavaLangObjectNull2) {



          viewModel2.openControlActivity();
        }
        break;
      }
    }
  }
}
