/*
 * Feeds a list of ActivityCardBean into a vertical RecyclerView. The constructor attaches a
 * LinearLayoutManager and one ActivityCardAdapter owned by this binding. setActivities, or
 * setVariable with the dataList id, stores the list and flags it dirty. executeBindings then
 * passes the stored list to the adapter's submitList. The adapter lives as long as the binding, so
 * every rebind reuses it.
 */
package com.huawei.audiodevicekit.helpandservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.huawei.audiodevicekit.helpandservice.BR;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.adapter.ActivityCardAdapter;
import com.huawei.audiodevicekit.helpandservice.bean.ActivityCardBean;
import java.util.List;

/**
 * Binding of layout_top_activity: lists the activities in an ActivityCardAdapter.
 */
public class LayoutTopActivityBindingImpl extends LayoutTopActivityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_more, 1);
        sViewsWithIds.put(R.id.rv_top_activity, 2);
    }

    /**
     * 0x1: the variable changed; 0x2: full invalidation.
     */
    private long mDirtyFlags = -1L;

    /**
     * Field initializers run right after the super call, so the adapter exists before the
     * constructor body attaches it.
     */
    private final ActivityCardAdapter adapter = new ActivityCardAdapter();

    public LayoutTopActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutTopActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The layout manager and the adapter are attached here once, so later binds only swap the
        // list.
        rvTopActivity.setLayoutManager(new LinearLayoutManager(root.getContext()));
        rvTopActivity.setAdapter(adapter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dataList == variableId) {
            // This cast checks only the List type at runtime, not the element type.
            setActivities((List<ActivityCardBean>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivities(@Nullable List<ActivityCardBean> activities) {
        this.mActivities = activities;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // Also runs on the first pass, so a binding that never receives a list submits null to the
        // adapter.
        adapter.submitList(mActivities);
    }
}
