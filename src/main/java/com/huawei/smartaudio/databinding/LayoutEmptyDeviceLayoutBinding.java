/*
 * View binding for the empty device layout variant, exposing the RelativeLayout root held in
 * rootView via getRoot.
 */
package com.huawei.smartaudio.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyDeviceLayoutBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
