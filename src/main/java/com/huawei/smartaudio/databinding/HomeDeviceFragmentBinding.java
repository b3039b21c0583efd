/*
 * Implements ViewBinding by returning its stored ConstraintLayout field from getRoot as the
 * top-level view of the bound layout.
 */
package com.huawei.smartaudio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeDeviceFragmentBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
