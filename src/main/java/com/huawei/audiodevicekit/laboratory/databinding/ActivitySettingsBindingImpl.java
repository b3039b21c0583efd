/*
 * Binds a settings screen's page controls to a SettingViewModel: a page indicator, a
 * next-or-finish label, and previous and next layouts that move the model between pages. Four
 * things set bits in mDirtyFlags and ask for a rebind: setting the view model, a change in either
 * of its two observed LiveData values, or a full invalidation. executeBindings later takes and
 * clears those bits under the lock, then recomputes only the view properties whose bits are set.
 * Bit 1 tracks page count, bit 2 page index, bit 4 the view model and bit 8 a full invalidation.
 * Clicks on the two layouts come back through onItemClick as position 1 or 2.
 */
package com.huawei.audiodevicekit.laboratory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.viewmodel.SettingViewModel;

import app.ui.listener.ItemClickListener;
import mivetor.BindingVariables;

/**
 * Acts as its own click callback, so both listeners built in the constructor deliver clicks to
 * onItemClick.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements
        ItemClickListener.ItemClickCallback {

    @NonNull
    private final ConstraintLayout mRootView;
    @Nullable
    private final View.OnClickListener mFirstClickListener;
    @Nullable
    private final View.OnClickListener mSecondClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a seven-slot array: slot 0 is the root ConstraintLayout, slots 1 to 4
        // are the views cast below, and slots 5 and 6 are the views listed in VIEW_IDS.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 reserves two observed local fields, matching ids 0 and 1 used for the page-count
        // and page-index LiveData in executeBindings.
        super(bindingComponent, root, 2,
                (com.huawei.audiodevicekit.presetkit.view.BaseTextView) bindings[4],
                (com.huawei.audiodevicekit.presetkit.view.HmTitleBar) bindings[5],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[1],
                (com.huawei.audiodevicekit.presetkit.view.BaseTextView) bindings[3],
                (com.huawei.audiodevicekit.uikit.widget.NoScrollViewPager) bindings[6]);

        this.pageIndicator.setTag(null);
        this.nextLayout.setTag(null);
        this.previousLayout.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.nextText.setTag(null);

        setRootTag(root);

        // Id 2 means the next action and id 1 the previous action in onItemClick; swapping them
        // would reverse the two buttons.
        this.mFirstClickListener = new ItemClickListener(this, 2);
        this.mSecondClickListener = new ItemClickListener(this, 1);

        // Schedules the first pass, so listeners and texts are set even before a view model is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending bits, but 8 alone passes every mask tested in
            // executeBindings (15, 14 and 8), so everything is rebound.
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
        // Only the viewModel id is handled; false tells the caller that this binding has no such
        // variable.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls inside masks 15 and 14, so a new model refreshes the texts and the
            // previous-layout visibility. It does not reattach the click listeners, which only bit
            // 8 does.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int pos, View view) {
        // Position 1 comes from the listener on previousLayout and 2 from nextLayout; with no view
        // model the click does nothing.
        switch (pos) {
            case 1:
                if (this.viewModel != null) {
                    this.viewModel.prevPage();
                }
                break;
            case 2:
                if (this.viewModel != null) {
                    this.viewModel.nextPage();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags together means bits set by a change during this pass
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNextString = null;
        com.huawei.audiodevicekit.laboratory.viewmodel.SettingViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelPageIndexGetValue = null;
        java.lang.String viewModelPageIndexPageCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPageIndexLive = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPageCountLive = null;
        java.lang.String viewModelPageIndexGetValueJavaLangObjectNull = null;
        int viewModelPageIndexGetValue4 = 0;
        int viewModelPageIndexGetValue3 = 0;
        java.lang.Integer viewModelPageCountGetValue = null;
        int viewModelPageCountGetValue1 = 0;
        boolean scale = false;

        // Example: count 3 and index 2 make scale true because 3 - 1 equals 2, so pageIndicator
        // shows 3/3 and nextText shows the R.string.nile_audio_ota_adjusted text. Index 0 instead
        // shows 1/3 with the laboratory_next label.
        if ((dirtyFlags & 15) != 0) {

            if (viewModel != null) {
                // read viewModel.getPageCountLive()
                viewModelPageCountLive = viewModel.getPageCountLive();
                // read viewModel.getPageIndexLive()
                viewModelPageIndexLive = viewModel.getPageIndexLive();
            }
            // Registers slots 0 and 1 with the LiveData objects of the model now bound, so
            // onFieldChange hears their changes.
            updateLiveDataRegistration(0, viewModelPageCountLive);
            updateLiveDataRegistration(1, viewModelPageIndexLive);


            // safeUnbox turns a missing value into 0. With no model, count and index are both 0,
            // so scale is false (-1 is not 0) and the label reads next. The indicator reads 1/null
            // because String.valueOf of a null Integer gives "null".
            if (viewModelPageCountLive != null) {
                // read viewModel.getPageCountLive().getValue()
                viewModelPageCountGetValue = viewModelPageCountLive.getValue();
            }
            if (viewModelPageIndexLive != null) {
                // read viewModel.getPageIndexLive().getValue()
                viewModelPageIndexGetValue = viewModelPageIndexLive.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPageCountLive().getValue())
            viewModelPageIndexGetValue3 = ViewDataBinding.safeUnbox(viewModelPageCountGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPageIndexLive().getValue())
            viewModelPageIndexGetValue4 = ViewDataBinding.safeUnbox(viewModelPageIndexGetValue);

            // true on the last page, which shows the finish text instead of "next"
            scale = ((viewModelPageIndexGetValue3) - (1)) == (viewModelPageIndexGetValue4);

            // read ((androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPageIndexLive().getValue())) + (1)) + ("/")
            viewModelPageIndexPageCount = ((viewModelPageIndexGetValue4) + (1)) + ("/");

            // Bits 64 and 128 record which label branch was taken and are set only in this local
            // copy.
            if ((dirtyFlags & 15) != 0) {
                if (scale) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // read scale ? e.getResources().getString(R.string.nile_audio_ota_adjusted) : e.getResources().getString(R.string.laboratory_next)
            viewModelNextString = scale ? nextText.getResources().getString(R.string.nile_audio_ota_adjusted) : nextText.getResources().getString(R.string.laboratory_next);
            // read (((androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPageIndexLive().getValue())) + (1)) + ("/")) + (java.lang.String.valueOf(viewModel.getPageCountLive().getValue()))
            viewModelPageIndexGetValueJavaLangObjectNull = (viewModelPageIndexPageCount) + (String.valueOf(viewModelPageCountGetValue));

        }


        // Mask 14 leaves out bit 1, so a change to page count alone does not recompute the
        // previous-layout visibility. This block reuses the unboxed index from above, which is
        // always computed first because 14 lies inside 15.
        if ((dirtyFlags & 14) != 0) {

            // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPageIndexLive().getValue())) != (0)
            scale = viewModelPageIndexGetValue4 != 0;

            // Bits 16 and 32 mark the visibility branch in the local copy only.
            if ((dirtyFlags & 14) != 0) {
                if (scale) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // read scale ? View.VISIBLE : View.INVISIBLE
            viewModelPageCountGetValue1 = scale ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 15) != 0) {
            TextViewBindingAdapter.setText(this.pageIndicator, viewModelPageIndexGetValueJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.nextText, viewModelNextString);
        }
        // The listeners are final objects, so attaching them on a full invalidation is enough.
        if ((dirtyFlags & 8) != 0) {
            this.nextLayout.setOnClickListener(mFirstClickListener);
            this.previousLayout.setOnClickListener(mSecondClickListener);
        }
        if ((dirtyFlags & 14) != 0) {
            // INVISIBLE rather than GONE keeps the previous layout's space on the first page.
            this.previousLayout.setVisibility(viewModelPageCountGetValue1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration: 0 for page count and
        // 1 for page index. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onPrimaryValueChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onSecondaryValueChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onPrimaryValueChanged(MutableLiveData<Integer> primaryValue, int fieldId) {
        // Returning true makes the library schedule a rebind; bit 1 passes only mask 15, so just
        // the two texts are recomputed.
        if (fieldId == BindingVariables.primaryValue) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryValueChanged(MutableLiveData<Integer> secondaryValue, int fieldId) {
        // Bit 2 passes masks 15 and 14, so an index change refreshes both texts and the
        // previous-layout visibility.
        if (fieldId == BindingVariables.primaryValue) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * There are no included layouts; VIEW_IDS maps the two views found by id to binding slots 5
     * and 6.
     */
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.huawei.audiodevicekit.laboratory.R.id.hm_title, 5);
        VIEW_IDS.put(com.huawei.audiodevicekit.laboratory.R.id.view_pager, 6);
    }
}
