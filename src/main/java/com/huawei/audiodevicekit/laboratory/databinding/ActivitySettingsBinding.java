/*
 * Abstract holder for the settings pager layout. It holds six views from
 * R.layout.activity_settings (page indicator, title bar, next and previous layouts, next text and
 * a NoScrollViewPager) plus a bindable SettingViewModel. The only inflate method takes a parent
 * and an attach flag, so callers must pass both. The subclass provides setViewModel and decides
 * how the model reaches the views.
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

import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.viewmodel.SettingViewModel;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.uikit.widget.NoScrollViewPager;

/**
 * Base binding of the settings pager screen. The concrete behaviour lives in
 * ActivitySettingsBindingImpl.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final BaseTextView pageIndicator;

    @NonNull
    public final HmTitleBar appBar;

    @NonNull
    public final LinearLayout nextLayout;

    @NonNull
    public final LinearLayout previousLayout;

    @NonNull
    public final BaseTextView nextText;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Stays null until the subclass's setViewModel runs, and getViewModel returns it as is.
     */
    @Bindable
    protected SettingViewModel viewModel;

    /**
     * Views must be passed in exactly this order, with pageIndicator first, since each is assigned
     * to the field at its position.
     */
    protected ActivitySettingsBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTextView pageIndicator,
            HmTitleBar appBar,
            LinearLayout nextLayout,
            LinearLayout previousLayout,
            BaseTextView nextText,
            NoScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.pageIndicator = pageIndicator;
        this.appBar = appBar;
        this.nextLayout = nextLayout;
        this.previousLayout = previousLayout;
        this.nextText = nextText;
        this.viewPager = viewPager;
    }

    @Nullable
    public SettingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so how the model is bound to these views is defined in the subclass.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root supplies the layout parameters, and with attachToRoot true the inflated view is
        // also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
