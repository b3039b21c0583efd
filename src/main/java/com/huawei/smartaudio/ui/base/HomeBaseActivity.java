/*
 * Base for the home-screen activities: onCreate logs, runs the parent's setup and then applies the
 * preferred display mode. showPendingTransition replaces the parent's transition hook with one
 * that only logs, because super is not called.
 */
package com.huawei.smartaudio.ui.base;

import android.os.Bundle;

import app.mvp.base.BaseView;

import com.huawei.audiocardpage.view.BaseFeatureCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.smartaudio.utils.DisplayUtils;

/**
 * The base class of the home activity.
 */
public abstract class HomeBaseActivity<P extends BaseView, U extends MvpView> extends BaseFeatureCompatActivity<P, U> {
    private static final String TAG = "HomeBaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i(TAG, "Home Activity onCreate");
        super.onCreate(savedInstanceState);
        DisplayUtils.setPreferredDisplayMode(this);
    }

    @Override
    protected void showPendingTransition() {
        LogUtils.i(TAG, "show Home default pending transition");
    }
}
