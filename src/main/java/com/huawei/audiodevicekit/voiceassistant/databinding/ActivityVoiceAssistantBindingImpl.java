/*
 * Binds the voice assistant screen to a VoiceAssistantViewModel, whose enabled, connected and
 * state LiveData set the visibility, checked state and clickability of the assistant cards and
 * wake-up views. Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and rewrites only the views whose source
 * changed. Each LiveData is registered under a fixed local field id (0 enabled, 1 connected, 2
 * state), and onFieldChange maps that id back to its dirty bit. Views are found once in the
 * constructor through mapBindings and kept in fields.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import binding.BR;

import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.audiodevicekit.voiceassistant.view.LongPressModeView;
import com.huawei.audiodevicekit.voiceassistant.viewmodel.VoiceAssistantViewModel;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

public class ActivityVoiceAssistantBindingImpl extends ActivityVoiceAssistantBinding  {

    /**
     * Null, so mapBindings binds no included layouts for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps view ids that carry no binding tag to fixed slots 11 to 26 of the array mapBindings
     * fills; slots 0 to 10 hold the tagged views the constructor reads.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Bit set of pending work: 0x1 enabled LiveData, 0x2 connected LiveData, 0x4 state LiveData,
     * 0x8 view model replaced, 0x10 full invalidation. It starts with all bits set and is read and
     * written only under this object's lock.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout wakeUpLayout;
    @NonNull
    private final RelativeLayout defaultCardLayout;
    @NonNull
    private final View dividerView;
    @NonNull
    private final RelativeLayout doubaoCardLayout;
    @NonNull
    private final ImageView doubaoIconView;

    static {
        INCLUDED_LAYOUTS = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        VIEW_ID_MAP = sparseintarray;
          sparseintarray.put(R.id.title_bar, 11);
          sparseintarray.put(R.id.iv_default_voice_assistant, 12);
          sparseintarray.put(R.id.tv_default_voice_assistant, 13);
          sparseintarray.put(R.id.radio_default, 14);
          sparseintarray.put(R.id.iv_doubao_voice_assistant, 15);
          sparseintarray.put(R.id.tv_doubao_voice_assistant, 16);
          sparseintarray.put(R.id.btn_action, 17);
          sparseintarray.put(R.id.radio_doubao, 18);
          sparseintarray.put(R.id.tv_gesture_wakeup, 19);
          sparseintarray.put(R.id.ll_radiobutton, 20);
          sparseintarray.put(R.id.long_press_mode_list, 21);
          sparseintarray.put(R.id.tv_voice_wakeup_title, 22);
          sparseintarray.put(R.id.layout_wake_up, 23);
          sparseintarray.put(R.id.ll_jump_ai_agent, 24);
          sparseintarray.put(R.id.tv_jump_desc, 25);
          sparseintarray.put(R.id.tv_jump_ai_agent, 26);
    }

    public ActivityVoiceAssistantBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 27 slots cover every index read below, from the root at 0 to the last mapped id at
        // 26.
        this(
                dataBindingComponent,
                view,
                mapBindings(dataBindingComponent, view, 27,
                        INCLUDED_LAYOUTS,
                        VIEW_ID_MAP));
    }

    private ActivityVoiceAssistantBindingImpl(
            DataBindingComponent component,
            View view,
            Object[] objects) {
        // 3 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange
        // (ids 0 to 2). Each cast relies on its slot holding that view type, so moving a view to
        // another slot in the layout throws ClassCastException here.
        super(component, view, 3,
                (Button) objects[17],
                  (HwAdvancedCardView) objects[2],
                (HwAdvancedCardView) objects[5],
                (ImageView) objects[12],
                (ImageView) objects[15],
                (LinearLayout) objects[23],
                (LinearLayout) objects[24],
                (LinearLayout) objects[20],
                (HwAdvancedCardView) objects[10],
                  (LongPressModeView) objects[21],
                  (MultiUsageTextView) objects[9],
                  (RadioButton) objects[14],
                  (RadioButton) objects[18],
                  (HmTitleBar) objects[11],
                  (TextView) objects[13],
                  (TextView) objects[16],
                  (TextView) objects[19],
                  (TextView) objects[26],
                  (TextView) objects[25],
                  (TextView) objects[7],
                  (TextView) objects[22]);
        // Clears the binding tags the layout used to mark these views, so the tags are free for
        // other uses.
        systemAssistantItem.setTag(null);
        douBaoAssistantItem.setTag(null);
        localAssistantName.setTag(null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        wakeUpLayout = (LinearLayout) objects[1];
        wakeUpLayout.setTag(null);
        defaultCardLayout = (RelativeLayout) objects[3];
        defaultCardLayout.setTag(null);
        dividerView = (View) objects[4];
        dividerView.setTag(null);
        doubaoCardLayout = (RelativeLayout) objects[6];
        doubaoCardLayout.setTag(null);
        doubaoIconView = (ImageView) objects[8];
        doubaoIconView.setTag(null);
        gestureWakeSwitch.setTag(null);
        tormeVanContainer.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(view);
        // Schedules the first full pass so every bound view gets its initial state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from invalidateAll, setViewModel or a LiveData change, means
            // executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: 0x10 lies in all three masks tested in executeBindings, so
            // every LiveData is re-read and every bound view rewritten.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; false tells the caller that this binding has no
        // variable with that id.
        if (BR.viewModel == variableId) {
            setViewModel((VoiceAssistantViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VoiceAssistantViewModel viewModel) {
        // viewModel is the base binding's view model field, and executeBindings reads it
        // from there.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 lies in all three masks, so a new view model re-reads and re-registers all three
            // of its LiveData.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 is
        // getEnabledLiveData, 1 getConnectedLiveData, 2 getStateLiveData. Returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0: {
                return onDefaultStateChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onDoubaoStateChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onWakeStateChanged((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onDefaultStateChanged(MutableLiveData<Boolean> stateLiveData, int fieldId) {
        // LiveData changes arrive as BR._all; setting 0x1 makes the next pass refresh the views
        // that depend on the enabled value.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDoubaoStateChanged(MutableLiveData<Boolean> stateLiveData, int fieldId) {
        // Sets 0x2, the bit for the connected LiveData registered under id 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onWakeStateChanged(MutableLiveData<Boolean> stateLiveData, int fieldId) {
        // Sets 0x4, the bit for the state LiveData registered under id 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VoiceAssistantViewModel viewModel = this.viewModel;
        boolean stateLiveDataGet = false;
        int viewModelStateLiveDataGet1ViewStateRead = 0;
        int viewModelStateLiveDataGet2ViewStateRead = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStateLiveDataGetViewInt = 0;
        boolean cardsClickable = false;
        // 0x1f covers all five source bits, so nothing is computed when no source changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is enabled (0x1), view model (0x8) or full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData stateLiveData = null;
                if (viewModel != null) {
                    stateLiveData = viewModel.getEnabledLiveData();
                }
                // Registering under id 0 observes the LiveData so its later changes reach
                // onFieldChange; a null LiveData drops the earlier registration. LiveData is
                // observed only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, stateLiveData);
                // safeUnbox turns a missing view model, LiveData or value into false.
                stateLiveDataGet = ViewDataBinding.safeUnbox(
                        stateLiveData != null ? (Boolean) stateLiveData.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (stateLiveDataGet) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example a null value unboxes to false,
                // so localAssistantName is hidden and gestureWakeSwitch is unchecked.
                viewModelStateLiveDataGet1ViewStateRead = stateLiveDataGet ? 0 : 8;
            }

            // 0x1a is connected (0x2), view model or full invalidation; this LiveData is
            // registered under id 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData stateLiveData = null;
                if (viewModel != null) {
                    stateLiveData = viewModel.getConnectedLiveData();
                }
                updateLiveDataRegistration(1, stateLiveData);
                boolean connectedValue = ViewDataBinding.safeUnbox(
                        stateLiveData != null ? (Boolean) stateLiveData.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (connectedValue) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // Connected true shows the wake-up layout, the doubao icon and tormeVanContainer;
                // false hides all three.
                viewModelStateLiveDataGet2ViewStateRead = connectedValue ? 0 : 8;
            }

            // 0x1c is state (0x4), view model or full invalidation; this LiveData is registered
            // under id 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData stateLiveData = null;
                if (viewModel != null) {
                    stateLiveData = viewModel.getStateLiveData();
                }
                updateLiveDataRegistration(2, stateLiveData);
                boolean safeUnboxViewModelStateLiveDataGetViewBool = ViewDataBinding.safeUnbox(
                        stateLiveData != null ? (Boolean) stateLiveData.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (safeUnboxViewModelStateLiveDataGetViewBool) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // a true state hides the card views and makes the cards not clickable
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateLiveDataGetViewInt = safeUnboxViewModelStateLiveDataGetViewBool ? 8 : 0;
                // Boolean.valueOf followed by safeUnbox gives the plain negation, so state true
                // makes both cards not clickable.
                cardsClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxViewModelStateLiveDataGetViewBool));
            }
        }
        // Each update block tests the same mask as the computation that fills its locals, so a
        // view is written only with a freshly computed value and never with the defaults set at
        // the top.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.systemAssistantItem.setClickable(cardsClickable);
            this.douBaoAssistantItem.setClickable(cardsClickable);

            // With a false or missing state the value is 0, so these four views are shown.
            this.douBaoAssistantItem.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStateLiveDataGetViewInt);
            this.defaultCardLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStateLiveDataGetViewInt);
            this.dividerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStateLiveDataGetViewInt);
            this.doubaoCardLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStateLiveDataGetViewInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.localAssistantName.setVisibility(viewModelStateLiveDataGet1ViewStateRead);
            this.gestureWakeSwitch.setCheckedState(stateLiveDataGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.wakeUpLayout.setVisibility(viewModelStateLiveDataGet2ViewStateRead);
            this.doubaoIconView.setVisibility(viewModelStateLiveDataGet2ViewStateRead);
            this.tormeVanContainer.setVisibility(viewModelStateLiveDataGet2ViewStateRead);
        }
    }
}
