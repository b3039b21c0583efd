package com.huawei.audiodevicekit.laboratory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.viewmodel.LaboratoryViewModel;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;

/**
 * Laboratory entry screen: the title bar; the view model is kept for the layout. The concrete binding is ActivityLaboratoryBindingImpl.
 */
public abstract class ActivityLaboratoryBinding extends ViewDataBinding {
    @NonNull
    public final HmTitleBar appBar;

    @Bindable
    protected LaboratoryViewModel viewModel;

    protected ActivityLaboratoryBinding(Object bindingComponent, View root, int localFieldCount,
            HmTitleBar appBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
    }

    @Nullable
    public LaboratoryViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable LaboratoryViewModel viewModel);

    @NonNull
    public static ActivityLaboratoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_laboratory, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_laboratory, null, false,
            DataBindingUtil.getDefaultComponent());
    }

}
