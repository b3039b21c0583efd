/*
 * Binds one ActivityCardBean to a footer row. setActivityCard, called directly or through
 * setVariable with the activityData id, stores the card, raises a dirty bit and asks for a rebind.
 * executeBindings later copies the card's title into the text view. The dirty flags, read and
 * written under the instance lock, are the state shared between the setters and the bind pass.
 */
package com.huawei.audiodevicekit.helpandservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.huawei.audiodevicekit.helpandservice.BR;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.ActivityCardBean;

/**
 * Binding of item_activity_footer: shows the card title.
 */
public class ItemActivityFooterBindingImpl extends ItemActivityFooterBinding {
    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slot 0 is the root, so the
     * text view and the two dividers fill slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.divider_top, 2);
        sViewsWithIds.put(R.id.divider_bottom, 3);
    }

    /**
     * 0x1: the variable changed; 0x2: full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemActivityFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to mapBindings is the array size: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemActivityFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces a first bind pass, so the row is rendered even if no card is ever set; in that
        // case the text is set to null.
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
        if (BR.activityData == variableId) {
            setActivityCard((ActivityCardBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivityCard(@Nullable ActivityCardBean activityCard) {
        this.mActivityCard = activityCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityData);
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
        // Any set bit of 0x3 leads to a view update. With both bits clear, an extra requestRebind
        // does no work.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        ActivityCardBean card = mActivityCard;
        textView.setText(card == null ? null : card.getTitle());
    }
}
