/*
 * Inflates the layout given by getLayoutId and runs the subclass hooks in a fixed order.
 * onInflated and then initView run while the view is being created, and initData and initListeners
 * run once the framework reports the view created. Subclasses only have to supply the layout id
 * and initView, since the other hooks do nothing by default.
 */
package com.huawei.audiodevicekit.mvp.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.deviceapi.CurrentDeviceAccess;

public abstract class BaseFragment extends Fragment implements CurrentDeviceAccess {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no parent container no view is built and null is returned, so the framework never
        // calls onViewCreated, and initData and initListeners are skipped.
        if (container == null) return null;
        // Passing false means the container only supplies layout parameters, and the framework
        // attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        onInflated(view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();
    protected void onInflated(View rootView) {}
    protected abstract void initView(View root);
    protected void initData(){}
    protected void initListeners(){}
}
