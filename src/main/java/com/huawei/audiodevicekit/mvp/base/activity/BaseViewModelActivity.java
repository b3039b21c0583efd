/*
 * Base activity whose onCreate, after calling the superclass, runs five fixed steps: read the
 * bundle, build views, attach listeners, load data, then signal that data is ready. Subclasses
 * supply each step.
 */
package com.huawei.audiodevicekit.mvp.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseViewModelActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(savedInstanceState);
        initView();
        bindListeners();
        initData();
        onDataReady();
    }

    /**
     * Receives the savedInstanceState from onCreate unchanged, so it may be null.
     */
    protected abstract void initBundle(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void bindListeners();

    protected abstract void initData();

    protected abstract void onDataReady();
}
