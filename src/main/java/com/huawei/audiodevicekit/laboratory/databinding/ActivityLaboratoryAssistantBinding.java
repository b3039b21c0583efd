/*
 * Abstract holder for the laboratory assistant layout. It exposes the six views as final public
 * fields, plus the bindable viewModel, which only setViewModel in the subclass writes. The inflate
 * methods use the default binding component and return the concrete subclass as this type. Callers
 * set the view model after inflating, and until then getViewModel returns null.
 */
package com.huawei.audiodevicekit.laboratory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.viewmodel.LaboratoryAssistantViewModel;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

/**
 * Laboratory assistant screen: title bar, main switch, function rows and the sports broadcast item list. The concrete binding is ActivityLaboratoryAssistantBindingImpl.
 */
public abstract class ActivityLaboratoryAssistantBinding extends ViewDataBinding {
    @NonNull
    public final HmTitleBar appBar;

    @NonNull
    public final MultiUsageTextView mainSwitch;

    @NonNull
    public final LinearLayout functionContainer;

    @NonNull
    public final BaseTextView broadcastItemsTitle;

    @NonNull
    public final View broadcastItemsDivider;

    @NonNull
    public final RecyclerView broadcastItemList;

    @Bindable
    protected LaboratoryAssistantViewModel viewModel;

    /**
     * Each field is assigned once here from the subclass's lookup and is final afterwards.
     */
    protected ActivityLaboratoryAssistantBinding(Object bindingComponent, View root, int localFieldCount,
            HmTitleBar appBar,
            MultiUsageTextView mainSwitch,
            LinearLayout functionContainer,
            BaseTextView broadcastItemsTitle,
            View broadcastItemsDivider,
            RecyclerView broadcastItemList) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.mainSwitch = mainSwitch;
        this.functionContainer = functionContainer;
        this.broadcastItemsTitle = broadcastItemsTitle;
        this.broadcastItemsDivider = broadcastItemsDivider;
        this.broadcastItemList = broadcastItemList;
    }

    @Nullable
    public LaboratoryAssistantViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract so that the subclass can also mark the view model dirty and schedule a rebind when
     * it changes.
     */
    public abstract void setViewModel(@Nullable LaboratoryAssistantViewModel viewModel);

    @NonNull
    public static ActivityLaboratoryAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_laboratory_assistant, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not applied and the
     * caller must attach the view.
     */
    @NonNull
    public static ActivityLaboratoryAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_laboratory_assistant, null, false,
            DataBindingUtil.getDefaultComponent());
    }

}
