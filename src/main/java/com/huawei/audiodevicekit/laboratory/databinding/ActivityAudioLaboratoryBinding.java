/*
 * Abstract view holder for the audio laboratory layout. Both inflate methods build it from
 * R.layout.activity_audio_laboratory through ViewDataBinding.inflateInternal with the default
 * binding component. The subclass finds the views in the inflated tree and hands them to the
 * constructor, which fills the public final fields.
 */
package com.huawei.audiodevicekit.laboratory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;

/**
 * Audio laboratory screen: the title bar and the container that the laboratory items are added to. The concrete binding is ActivityAudioLaboratoryBindingImpl.
 */
public abstract class ActivityAudioLaboratoryBinding extends ViewDataBinding {
    @NonNull
    public final HmTitleBar appBar;

    @NonNull
    public final LinearLayout laboratoryContainer;

    /**
     * Receives views that the subclass has already found by id, and passes localFieldCount, the
     * number of observed fields the base class tracks, straight on.
     */
    protected ActivityAudioLaboratoryBinding(Object bindingComponent, View root, int localFieldCount,
            HmTitleBar appBar,
            LinearLayout laboratoryContainer) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.laboratoryContainer = laboratoryContainer;
    }

    /**
     * root supplies the layout parameters, and with attachToRoot true the inflated view is also
     * added to it.
     */
    @NonNull
    public static ActivityAudioLaboratoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_laboratory, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false, so the caller must
     * add the returned root view itself.
     */
    @NonNull
    public static ActivityAudioLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_laboratory, null, false,
            DataBindingUtil.getDefaultComponent());
    }

}
