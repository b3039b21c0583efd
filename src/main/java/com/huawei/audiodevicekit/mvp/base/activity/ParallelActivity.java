/*
 * Activity base that owns a ParallelSupport built in the constructor and re-enables parallel
 * layout after each configuration change. It sets the pending transition and orientation before
 * the parent's onCreate runs.
 */
package com.huawei.audiodevicekit.mvp.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import app.parallel.ParallelSupport;

/**
 * ParallelActivity
 *
 */
public abstract class ParallelActivity extends AudioBaseActivity {

    protected ParallelSupport mParallelSupportApi;

    /**
     * 构造函数
     */
    public ParallelActivity() {
        mParallelSupportApi = new ParallelSupport(this);
    }

    /**
     * 窗口变化回调
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        mParallelSupportApi.onConfigurationChanged(config);
        mParallelSupportApi.enableParallel(this);
    }

    /**
     * onCreate回调
     *
     * @param savedInstanceState 活动恢复时的信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the orientation is set before the AudioBaseActivity chain
        // starts.
        showPendingTransition();
        mParallelSupportApi.updateOrientation();
        super.onCreate(savedInstanceState);
    }
}
