/*
 * Shows a fixed layout with no logic of its own; onResume only calls the superclass.
 */
package com.huawei.smartaudio.ui.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.deviceapi.CurrentDeviceAccess;

public class EmptyFragment extends Fragment implements CurrentDeviceAccess {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it, so container only supplies layout
        // parameters and the fragment framework adds the view itself.
        return inflater.inflate(2131558607, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
