/*
 * Renders a BannerCardBean into the page's image view. setData, or setVariable with the data id,
 * stores the banner, sets flag 0x1 and requests a rebind. executeBindings then loads the image URL
 * through ImageBindingAdapter, uses the title as the accessibility description, and installs a
 * click handler that calls HelpCardNavigator.openBanner with the view and the banner.
 */
package com.huawei.audiodevicekit.helpandservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import banner.ImageBindingAdapter;
import com.huawei.audiodevicekit.helpandservice.BR;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.BannerCardBean;
import helpcard.nav.HelpCardNavigator;

/**
 * Binding of item_carouse: shows the banner image; a tap opens the banner's article.
 */
public class ItemCarouseBindingImpl extends ItemCarouseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
    }

    /**
     * 0x1: the variable changed; 0x2: full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemCarouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the root in slot 0 and the image view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCarouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs one bind pass up front, so a page built without data shows no image, no description
        // and no click handler.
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
        if (BR.data == variableId) {
            setData((BannerCardBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable BannerCardBean data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
        // Returns early only if neither the data bit nor the full-invalidation bit was set since
        // the last pass.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        BannerCardBean card = mData;
        ImageBindingAdapter.setImageUrl(imageView, card == null ? null : card.getImageUrl());
        imageView.setContentDescription(card == null ? null : card.getTitle());
        // The lambda captures the local card, so a tap opens the banner bound in this pass even if
        // setData later replaces mData. A null card removes the listener.
        imageView.setOnClickListener(card == null ? null : view -> HelpCardNavigator.openBanner(view, card));
    }
}
