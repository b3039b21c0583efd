/*
 * Fragment-based activity base that inflates getResId in onCreate, then calls initView, initData
 * and setOnclick, and joins the activity stack plugin. On each resume it recreates the page if the
 * dark mode flag changed, applies the window background, stamps resumeTime and posts a base view
 * change. onStop reports page stay time measured from the last resume, with an empty previous page
 * name.
 */
package com.huawei.audiodevicekit.mvp.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.WindowBackgrounds;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.observer.ObservableUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import app.deviceapi.CurrentDeviceAccess;
import app.deviceapi.DevicePlugin;

import app.activity.ActivityStackApi;

import display.DisplayUtils2;
import display.NavigationBarUtils;

/**
 * BaseFragmentActivity
 *
 */
public class BaseFragmentActivity extends FragmentActivity implements CurrentDeviceAccess {
    /**
     * Set on each resume and holds 0 until the first one.
     */
    Long resumeTime = 0L;
    private boolean mIsDarkMode;

    /**
     * 获取活动的资源id，子类可以覆盖该方法
     *
     * @return 活动的id
     */
    protected int getResId() {
        return -1;
    }

    /**
     * 初始化加载数据，子类可以覆盖该方法
     */
    protected void initData() {
    }

    /**
     * 初始化视图，子类可以覆盖该方法
     */
    protected void initView() {
    }

    /**
     * 初始化点击事件，子类可以覆盖该方法
     */
    protected void setOnclick() {
    }

    /**
     * Only forwards to the parent. Subclasses override it to handle results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first so initView can find views in it.
        setContentView(getResId());
        initView();
        initData();
        setOnclick();
        Plugin.get(ActivityStackApi.class).addActivity(this);
        DisplayUtils2.initDisplayMode(getWindow());
        // Read after initDisplayMode. onResume compares against this value.
        mIsDarkMode = DisplayUtils2.isDarkMode(this);
        NavigationBarUtils.initNavigationBar(this);
    }

    @Override
    protected void onDestroy() {
        Plugin.get(ActivityStackApi.class).popActivityFromLocalStacks(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Plugin.get(ActivityStackApi.class).onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DisplayUtils2.isDarkMode(this) != mIsDarkMode) {
            // If the theme changed while the page was away, the page is recreated, as a
            // configuration change does, so it is built again in the new theme.
            recreate();
        }
        WindowBackgrounds.applyBackground(this);
        resumeTime = System.currentTimeMillis();
        ObservableUtils.getInstance().postBaseViewChange(this);
        Plugin.get(ActivityStackApi.class).onActivityResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Reports on stop rather than on pause, so the time runs until the page is no longer
        // visible. The previous page name is left empty.
        BiReportUtils.dottingPageStayTime(Plugin.get(DevicePlugin.class).getCurrentDeviceMac(),
                "", resumeTime, this.getClass().getSimpleName());
    }
}
