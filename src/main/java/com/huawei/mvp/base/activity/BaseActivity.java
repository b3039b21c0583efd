/*
 * Base activity that connects each screen to shared app services: analytics hooks through
 * BigDataForView, the activity stack through ActivityStackApi, and display setup for dark mode,
 * the navigation bar and curved-screen side padding. onCreate records the dark-mode state and
 * installs the activity as its own window-insets listener. onApplyWindowInsets measures the side
 * width that onResume reapplies as left and right padding. onResume and onStop share isFindAllView
 * and createTime, so the analytics resume hook fires once per visible period and onStop can report
 * how long the page was shown.
 */
package com.huawei.mvp.base.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.lifecycle.WindowBackgrounds;

import com.huawei.android.view.DisplaySideRegionEx;
import com.huawei.android.view.WindowManagerEx;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.bigdata.BigDataForView;
import com.huawei.audiodevicekit.kitutils.observer.ObservableUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import app.deviceapi.DevicePlugin;
import app.deviceapi.CurrentDeviceAccess;

import app.activity.ActivityStackApi;

import display.DisplayUtils2;
import display.NavigationBarUtils;

/**
 * (Activity基类)
 */
public class BaseActivity extends AppCompatActivity implements
    View.OnApplyWindowInsetsListener, CurrentDeviceAccess {
    private static final String TAG = "BaseActivity";
    protected Dialog dialog;
    /**
     * Set at each resume; onStop passes it to dottingPageStayTime as the start of the visible
     * period.
     */
    private Long createTime = 0L;

    private boolean isDarkMode;
    private boolean isFindAllView;
    /**
     * Width of the curved-screen side region, zero until insets report one; used as both left and
     * right padding.
     */
    private int sideWidth;

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initCurvedScreen() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        WindowManagerEx.LayoutParamsEx lpEx = new WindowManagerEx.LayoutParamsEx(lp);
        lpEx.setDisplaySideMode(1);
        // Registering this activity makes onApplyWindowInsets run whenever insets are dispatched,
        // which is where sideWidth is measured.
        getWindow().getDecorView().setOnApplyWindowInsetsListener(this);
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        DisplaySideRegionEx displaySideRegionEx
            = WindowManagerEx.LayoutParamsEx.getDisplaySideRegion(insets);
        // With no side region the previous sideWidth is kept, so the padding stays as last
        // measured.
        if (displaySideRegionEx != null) {
            sideWidth = displaySideRegionEx
                .getSideWidth(0);
        }
        getWindow().getDecorView().setPadding(sideWidth, 0, sideWidth, 0);
        return v.onApplyWindowInsets(insets);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Any showing dialog is closed after the default back handling has run.
        dismissDialog();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Plugin.get(BigDataForView.class).onConfigurationChangedForBigData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Plugin.get(BigDataForView.class).onCreateForBigData();
        Plugin.get(BigDataForView.class).onViewCreated(getWindow().getDecorView());
        // Added here and removed in onDestroy, so the stack holds each activity only while it is
        // alive.
        Plugin.get(ActivityStackApi.class).addActivity(this);
        DisplayUtils2.initDisplayMode(getWindow());
        // Remembered so onResume can detect a theme change made while this page was in the
        // background.
        isDarkMode = DisplayUtils2.isDarkMode(this);
        NavigationBarUtils.initNavigationBar(this);
        initCurvedScreen();
    }

    @Override
    protected void onDestroy() {
        // Removed from the stack before super.onDestroy, while the analytics destroy hook runs
        // after it.
        Plugin.get(ActivityStackApi.class).popActivityFromLocalStacks(this);
        super.onDestroy();
        Plugin.get(BigDataForView.class).onDestroyForBigData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Plugin.get(ActivityStackApi.class).onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The analytics resume hook runs only on the first resume after creation or after onStop.
        if (!isFindAllView) {
            Plugin.get(BigDataForView.class).onResumeForBigData();
        }
        isFindAllView = true;
        createTime = System.currentTimeMillis();
        // recreate when the dark mode changed while paused
        if (DisplayUtils2.isDarkMode(this) != isDarkMode) {
            // The recreated page reads isDarkMode again, so this fires once per mode change.
            recreate();
        }
        WindowBackgrounds.applyBackground(this);
        // The stored side padding is reapplied on every resume, not only when insets change.
        getWindow().getDecorView().setPadding(sideWidth, 0, sideWidth, 0);
        ObservableUtils.getInstance().postBaseViewChange(this);
        Plugin.get(ActivityStackApi.class).onActivityResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Plugin.get(BigDataForView.class).onStopForBigData();
        // Reset so the next onResume fires the analytics resume hook again.
        isFindAllView = false;
        // Stay time is reported against the current device's address, measured from the createTime
        // set at the last resume.
        BiReportUtils
            .dottingPageStayTime(Plugin.get(DevicePlugin.class).getCurrentDeviceMac(),
                "", createTime, this.getClass().getSimpleName());
    }
}
