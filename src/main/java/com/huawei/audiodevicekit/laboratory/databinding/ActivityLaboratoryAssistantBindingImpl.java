/*
 * Binds the assistant layout to LaboratoryAssistantViewModel. The constructor maps seven views
 * (the root plus six ids) and forces a first pass, setViewModel marks the view model dirty, and
 * changes to the switch LiveData arrive through onFieldChange as observed field 0. executeBindings
 * then reads getSwitchLive, keeps observing it and writes its value into mainSwitch. The dirty
 * bits are 0x1 for the LiveData, 0x2 for the view model and 0x4 for a full refresh, each set under
 * the object's lock.
 */
package com.huawei.audiodevicekit.laboratory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.viewmodel.LaboratoryAssistantViewModel;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import mivetor.BindingVariables;

/**
 * Maps the views of layout/activity_laboratory_assistant by id; the main switch shows the view model's
 * switch state (on while either earbud's long hold is the assistant's function).
 */
public class ActivityLaboratoryAssistantBindingImpl extends ActivityLaboratoryAssistantBinding {
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.app_bar, 1);
        VIEW_IDS.put(R.id.main_switch, 2);
        VIEW_IDS.put(R.id.function_container, 3);
        VIEW_IDS.put(R.id.broadcast_items_title, 4);
        VIEW_IDS.put(R.id.broadcast_items_divider, 5);
        VIEW_IDS.put(R.id.broadcast_item_list, 6);
    }

    @NonNull
    private final LinearLayout mRootView;

    /**
     * The constructor's invalidateAll replaces the starting -1 with 0x4, and later changes OR
     * their bits into it.
     */
    private long mDirtyFlags = -1;

    public ActivityLaboratoryAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ActivityLaboratoryAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 1 observed field, the switch LiveData that executeBindings registers at index
        // 0.
        super(bindingComponent, root, 1, (HmTitleBar) bindings[1], (MultiUsageTextView) bindings[2], (LinearLayout) bindings[3], (BaseTextView) bindings[4], (View) bindings[5], (RecyclerView) bindings[6]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-refresh bit, which is enough because
            // executeBindings treats any bit in 0x7 alike.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((LaboratoryAssistantViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LaboratoryAssistantViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks the view model as changed. notifyPropertyChanged then tells listeners, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only observed field. A change to it sets bit 0x1, and returning true asks
        // the base class to rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a change that arrives during
            // binding set a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no bit set, nothing has changed since the last pass and the views keep their
        // values.
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        MutableLiveData<Boolean> switchLive = viewModel == null ? null : viewModel.getSwitchLive();
        // Moves the observation to the current view model's LiveData, or drops it when there is
        // none, so a replaced view model no longer triggers rebinds.
        updateLiveDataRegistration(0, switchLive);
        Boolean checked = switchLive == null ? null : switchLive.getValue();
        // safeUnbox turns a missing view model, LiveData or value into false, so the switch shows
        // off. A LiveData holding true gives setCheckedState(true).
        mainSwitch.setCheckedState(ViewDataBinding.safeUnbox(checked));
    }
}
