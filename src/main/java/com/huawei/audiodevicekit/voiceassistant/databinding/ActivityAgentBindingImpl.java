/*
 * Concrete agent-screen binding. It finds the views by id through mapBindings, hands them to
 * ActivityAgentBinding and tracks rebind state in a dirty-flag word. The layout has no variables
 * or expressions, so setVariable stores nothing and executeBindings only clears the flags. The
 * constructor ends with invalidateAll, which sets a flag and asks for a rebind.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

public class ActivityAgentBindingImpl extends ActivityAgentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, and mapBindings
    // fills slots 1 to 13 with the view found under each id.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.charging_tip_des_id, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.indicator_view, 4);
    sViewsWithIds.put(R.id.ll_items, 5);
    sViewsWithIds.put(R.id.hcv_dora_translate, 6);
    sViewsWithIds.put(R.id.mtv_dora_translate, 7);
    sViewsWithIds.put(R.id.hcv_dora_smart_broadcasts, 8);
    sViewsWithIds.put(R.id.mtv_dora_smart_broadcasts, 9);
    sViewsWithIds.put(R.id.hcv_set_agent_wakeup, 10);
    sViewsWithIds.put(R.id.mtv_set_touch_setting, 11);
    sViewsWithIds.put(R.id.mtv_set_voice_control, 12);
    sViewsWithIds.put(R.id.only_gesture_tip, 13);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true until the first
   * executeBindings.
   */
  private long dirtyFlags = -1;

  public ActivityAgentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array length: the root plus the 13 id'd views numbered 1 to 13. A smaller number
    // would leave the top indexes out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityAgentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match sViewsWithIds: for example bindings[2] is charging_tip_des_id and
    // becomes chargingTipDes. A mismatch throws ClassCastException or binds the wrong view.
    super(bindingComponent, root, 0, (BaseTextView) bindings[2], (HwAdvancedCardView) bindings[8], (HwAdvancedCardView) bindings[6], (HwAdvancedCardView) bindings[10], (HwDotsPageIndicator) bindings[4], (LinearLayout) bindings[5], (MultiUsageTextView) bindings[9], (MultiUsageTextView) bindings[7], (MultiUsageTextView) bindings[11], (MultiUsageTextView) bindings[12], (BaseTextView) bindings[13], (HmTitleBar) bindings[1], (HwViewPager) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single dirty bit is enough because nothing here is observed; requestRebind then
      // schedules executeBindings.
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
    // No variable exists in this layout, so any id and value are ignored and true is returned.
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
      // With no expressions to evaluate, a rebind just resets the flags, after which
      // hasPendingBindings returns false.
      this.dirtyFlags = 0;
    }
  }
}
