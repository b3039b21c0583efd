/*
 * Connects the audio laboratory layout to its abstract binding. The public constructor asks
 * mapBindings to collect three views into an array whose slots match the indexes in VIEW_IDS, and
 * the private constructor casts those slots into the base fields. The layout declares no variables
 * and watches no fields, so a rebind only clears the dirty flag.
 */
package com.huawei.audiodevicekit.laboratory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;

/**
 * Maps the views of layout/activity_audio_laboratory by id; the layout has no binding expressions.
 */
public class ActivityAudioLaboratoryBindingImpl extends ActivityAudioLaboratoryBinding {
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array, and slot 0 holds the root, which is why
        // mapBindings is given a count of 3.
        VIEW_IDS.put(R.id.app_bar, 1);
        VIEW_IDS.put(R.id.laboratory_container, 2);
    }

    @NonNull
    private final LinearLayout mRootView;

    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll replaces it with 0x1,
     * the only flag this binding uses.
     */
    private long mDirtyFlags = -1;

    public ActivityAudioLaboratoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ActivityAudioLaboratoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because nothing in this layout is watched.
        super(bindingComponent, root, 0, (HmTitleBar) bindings[1], (LinearLayout) bindings[2]);
        this.mRootView = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag(root) makes the root view's tag
        // point to this binding.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, and clearing the flag is enough to make hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
