/*
 * Abstract holder for the laboratory entry layout, exposing the title bar, the connect switch and
 * the bindable LaboratoryViewModel. Both inflate methods pass R.layout.activity_laboratory to
 * ViewDataBinding.inflateInternal with the default component. The concrete subclass wires both the
 * switch's tap and its shown value to the view model, so the switch does nothing until
 * setViewModel is called.
 */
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
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

/**
 * Laboratory entry screen: the title bar and the connect pop-up switch, which shows and toggles the
 * view model's connect window switch. The concrete binding is ActivityLaboratoryBindingImpl.
 */
public abstract class ActivityLaboratoryBinding extends ViewDataBinding {
    @NonNull
    public final HmTitleBar appBar;

    @NonNull
    public final MultiUsageTextView connectSwitch;

    /**
     * Stays null until setViewModel is called. While it is null, the subclass's tap handler does
     * nothing.
     */
    @Bindable
    protected LaboratoryViewModel viewModel;

    /**
     * Receives the views that the subclass found by id, and they stay fixed for the life of the
     * binding.
     */
    protected ActivityLaboratoryBinding(Object bindingComponent, View root, int localFieldCount,
            HmTitleBar appBar, MultiUsageTextView connectSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.connectSwitch = connectSwitch;
    }

    @Nullable
    public LaboratoryViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LaboratoryViewModel viewModel);

    @NonNull
    public static ActivityLaboratoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_laboratory, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the root view.
     */
    @NonNull
    public static ActivityLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_laboratory, null, false,
            DataBindingUtil.getDefaultComponent());
    }

}
