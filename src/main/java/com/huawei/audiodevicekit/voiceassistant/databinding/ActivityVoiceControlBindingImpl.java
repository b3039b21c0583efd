/*
 * Concrete voice-control binding. It finds eight id'd views plus the root through mapBindings,
 * passes them to ActivityVoiceControlBinding and keeps a dirty-flag word. The layout has no
 * variables, so binding work is limited to setting the flag in invalidateAll and clearing it in
 * executeBindings.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;

public class ActivityVoiceControlBindingImpl extends ActivityVoiceControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 8 hold the id'd views; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.hw_colum_ll, 2);
    sViewsWithIds.put(R.id.voice_control_card, 3);
    sViewsWithIds.put(R.id.wake_up_text, 4);
    sViewsWithIds.put(R.id.charging_tip_des_id, 5);
    sViewsWithIds.put(R.id.agent_choice_cardview, 6);
    sViewsWithIds.put(R.id.fragment_recyclerview, 7);
    sViewsWithIds.put(R.id.tv_agent_tips_content, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 sets every bit, so bindings read as pending until executeBindings first runs.
   */
  private long dirtyFlags = -1;

  public ActivityVoiceControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root plus the eight ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityVoiceControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes follow sViewsWithIds: for example bindings[6] is agent_choice_cardview and becomes
    // agentChoiceCard. A wrong index casts the wrong view and fails or misbinds.
    super(bindingComponent, root, 0, (HwAdvancedCardView) bindings[6], (BaseTextView) bindings[5], (RecyclerView) bindings[7], (HwColumnLinearLayout) bindings[2], (HmTitleBar) bindings[1], (BaseTextView) bindings[8], (HwAdvancedCardView) bindings[3], (MultiUsageTextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root tag before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit marks the whole layout dirty; requestRebind schedules executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared here, so the arguments are ignored and true is returned for any
    // id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so a rebind only resets the flags and hasPendingBindings turns false.
      this.dirtyFlags = 0;
    }
  }
}
