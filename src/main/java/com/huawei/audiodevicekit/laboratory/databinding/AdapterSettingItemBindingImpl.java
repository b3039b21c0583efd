/*
 * Fills one settings list row from a SettingsBean: title, content, secondary and tip texts, an
 * icon looked up by name, and an action button that opens the item's intent path. setSettingsItem
 * sets bit 2 and invalidateAll sets bit 8. executeBindings recomputes every view when either bit
 * is set (mask 10), but only bit 8 attaches the click listener. Position and total count are
 * stored, but executeBindings does not use them.
 */
package com.huawei.audiodevicekit.laboratory.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.audiodevicekit.laboratory.bean.SettingsBean;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.binding.BindingUtils;
import app.ui.listener.ItemClickListener;
import mivetor.BindingVariables;

/**
 * Acts as its own click callback, so the single listener built in the constructor delivers button
 * clicks to onItemClick.
 */
public class AdapterSettingItemBindingImpl extends AdapterSettingItemBinding implements
        ItemClickListener.ItemClickCallback {

    @NonNull
    private final LinearLayout mRootView;
    @Nullable
    private final View.OnClickListener mClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 8.
     */
    private long mDirtyFlags = -1;

    public AdapterSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private AdapterSettingItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle. The bindings array
        // holds the root LinearLayout at slot 0 and the six row views at slots 1 to 6.
        super(bindingComponent, root, 0,
                (com.huawei.uikit.hwbutton.widget.HwButton) bindings[6],
                (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[3],
                (com.huawei.audiodevicekit.presetkit.view.BaseTextView) bindings[5],
                (com.huawei.audiodevicekit.presetkit.view.BaseTextView) bindings[4],
                (com.huawei.audiodevicekit.presetkit.view.BaseTextView) bindings[2],
                (com.huawei.audiodevicekit.presetkit.view.BaseTextView) bindings[1]);
        this.actionButton.setTag("skin:base_genesis_bg_down_update_btn:background");
        this.iconImage.setTag(null);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.tipText.setTag(null);
        this.contentText.setTag(null);
        this.secondaryText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Id 1 comes back as pos, but onItemClick does not look at it.
        this.mClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone passes both mask 10 and mask 8, so a full invalidation rebinds every view
            // and the listener.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its setter; an unknown id returns false, so the caller knows this
        // binding has no such variable.
        if (BindingVariables.positionValue == variableId) {
            setPositionValue((java.lang.Integer) variable);
        } else if (BindingVariables.settingsItem == variableId) {
            setSettingsItem((com.huawei.audiodevicekit.laboratory.bean.SettingsBean) variable);
        } else if (BindingVariables.totalCountValue == variableId) {
            setTotalCountValue((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPositionValue(@Nullable Integer positionValue) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.positionValue = positionValue;
    }

    @Override
    public void setSettingsItem(@Nullable SettingsBean settingsItem) {
        this.settingsItem = settingsItem;
        synchronized (this) {
            // Bit 2 passes mask 10 but not mask 8, so a new item refreshes all views without
            // reattaching the listener.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.settingsItem);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int pos, View viewClick) {
        // Reads the item at click time, so the click follows whatever item is bound now; a null
        // item makes the click do nothing. The title passed on is resolved through
        // ResourceUtils2.getString2, just as titleText is filled.
        final com.huawei.audiodevicekit.laboratory.bean.SettingsBean item = this.settingsItem;
        if (item != null) {
            BindingUtils.goToSettings(viewClick, com.huawei.audiodevicekit.utils.ResourceUtils2.getString2(
                    item.getTitle()),
                    item.getIntentPath());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock keeps bits set by a setter during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsBean settingsItem = this.settingsItem;
        String settingsItemIntentPath = null;
        String settingsItemSecondText = null;
        String settingsItemImgRes = null;
        String settingsItemContent = null;
        String settingsItemTitle = null;
        String settingsItemTipContent = null;
        boolean settingsItemIntentPathIsEmpty = false;
        boolean settingsItemTipContentIsEmpty = false;
        String secondTextString = null;
        int imgResId = 0;
        String contentString = null;
        String titleString = null;
        String tipContentString = null;
        int actionButtonVisibility = 0;
        int tipTextVisibility = 0;

        if ((dirtyFlags & 10) != 0) {
            // With no item every string stays null, so both emptiness checks are true and the
            // button and tip are hidden.
            if (settingsItem != null) {
                settingsItemIntentPath = settingsItem.getIntentPath();
                settingsItemSecondText = settingsItem.getSecondText();
                settingsItemImgRes = settingsItem.getImgRes();
                settingsItemContent = settingsItem.getContent();
                settingsItemTitle = settingsItem.getTitle();
                settingsItemTipContent = settingsItem.getTipContent();
            }

            // Example: an intent path of "" or null gives true here and the action button becomes
            // GONE; any non-empty path makes it VISIBLE.
            settingsItemIntentPathIsEmpty = TextUtils.isEmpty(settingsItemIntentPath);
            secondTextString = ResourceUtils2.getString2(settingsItemSecondText);
            imgResId = ResourceUtils2.getMipmapId(settingsItemImgRes);
            contentString = ResourceUtils2.getString2(settingsItemContent);
            titleString = ResourceUtils2.getString2(settingsItemTitle);
            tipContentString = ResourceUtils2.getString2(settingsItemTipContent);
            // Tests the raw tip value, not the resolved tipContentString, so the tip's visibility
            // depends on whether the bean has tip text at all.
            settingsItemTipContentIsEmpty = TextUtils.isEmpty(settingsItemTipContent);

            if ((dirtyFlags & 10) != 0) {
                // Bits 16 to 128 record the chosen branches and are set only in this local copy.
                if (settingsItemIntentPathIsEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            if ((dirtyFlags & 10) != 0) {
                if (settingsItemTipContentIsEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // the button is shown only for items with a target page, the tip only when it has text
            actionButtonVisibility = settingsItemIntentPathIsEmpty ? View.GONE : View.VISIBLE;
            tipTextVisibility = settingsItemTipContentIsEmpty ? View.GONE : View.VISIBLE;
        }
        // All six row views are written together whenever the item changes or the binding is
        // invalidated.
        if ((dirtyFlags & 10) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            // The icon id comes from ResourceUtils2.getMipmapId using the bean's image name.
            BindingUtils.loadRoundImage(this.iconImage, imgResId);
            TextViewBindingAdapter.setText(this.tipText, tipContentString);
            this.tipText.setVisibility(tipTextVisibility);
            TextViewBindingAdapter.setText(this.contentText, contentString);
            TextViewBindingAdapter.setText(this.secondaryText, secondTextString);
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }

        // The listener is final, so attaching it on a full invalidation is enough.
        if ((dirtyFlags & 8) != 0) {
            this.actionButton.setOnClickListener(mClickListener);
        }
    }

    @Override
    public void setTotalCountValue(@Nullable Integer totalCountValue) {
        // Like setPositionValue, this only stores the value.
        this.totalCountValue = totalCountValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no change is ever reported.
        return false;
    }

    /**
     * VIEW_IDS is null, so no view here is located through an id map.
     */
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_IDS = null;

}
