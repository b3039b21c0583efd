/*
 * Declares the typed view fields and bindable variables for a settings list row, plus inflate
 * helpers that build it from R.layout.adapter_setting_item. A concrete subclass supplies the
 * setters and the binding logic. The constructor takes the six views already found in the layout
 * and keeps them as public final fields, so callers can reach them directly.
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
import com.huawei.audiodevicekit.laboratory.bean.SettingsBean;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public abstract class AdapterSettingItemBinding extends ViewDataBinding {

    @NonNull
    public final HwButton actionButton;

    @NonNull
    public final HwImageView iconImage;

    @NonNull
    public final BaseTextView tipText;

    @NonNull
    public final BaseTextView contentText;

    @NonNull
    public final BaseTextView secondaryText;

    @NonNull
    public final BaseTextView titleText;

    /**
     * Bindable variables written through the abstract setters below; the subclass decides which of
     * them trigger a rebind.
     */
    @Bindable
    protected Integer positionValue;

    @Bindable
    protected SettingsBean settingsItem;

    @Bindable
    protected Integer totalCountValue;

    protected AdapterSettingItemBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            HwButton actionButton,
            HwImageView iconImage,
            BaseTextView tipText,
            BaseTextView contentText,
            BaseTextView secondaryText,
            BaseTextView titleText) {
        // localFieldCount is the number of observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.tipText = tipText;
        this.contentText = contentText;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
    }

    @NonNull
    public static AdapterSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent and leaves the actual inflation to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the row view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_setting_item, root,
                attachToRoot, component);
    }

    public abstract void setPositionValue(@Nullable Integer positionValue);

    public abstract void setSettingsItem(@Nullable SettingsBean settingsItem);

    public abstract void setTotalCountValue(@Nullable Integer totalCountValue);

}
