/*
 * Generic MVP activity base. In onCreate it prepares the transition and orientation before the
 * parent's onCreate, then joins the activity stack plugin and sets display mode, system UI flags
 * and parallel layout. Last, it inflates getResId and runs initView, initData and setOnclick.
 * Subclasses supply getResId and initView. Configuration changes re-enable parallel layout, and
 * pause, resume and destroy are reported to the activity stack.
 */
package com.huawei.audiodevicekit.mvp.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.mvp.view.support.BaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.R;

import app.activity.ActivityStackApi;

import display.DisplayUtils2;

import app.parallel.ParallelSupport;

/**
 * MyBaseAppCompatActivity
 *
 */
public abstract class MyBaseAppCompatActivity<P extends BaseView, U extends MvpView> extends BaseAppCompatActivity<P, U> {
    /**
     * 是否为夜间模式
     */
    protected boolean isDarkMode;

    /**
     * Created in a field initializer, so it exists before onCreate calls updateOrientation on it.
     */
    protected ParallelSupport mParallelSupportApi = new ParallelSupport(this);

    protected boolean isFirstEnterForBigData = true;

    protected boolean isFirstNoiseEnterForBigData = true;

    /**
     * 配置变化回调
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The new configuration is passed in before parallel layout is enabled again.
        mParallelSupportApi.onConfigurationChanged(config);
        mParallelSupportApi.enableParallel(this);
    }

    /**
     * 初始化显示，子类可重写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transition and orientation are set before super.onCreate runs.
        showPendingTransition();
        mParallelSupportApi.updateOrientation();
        super.onCreate(savedInstanceState);
        Plugin.get(ActivityStackApi.class).addActivity(this);
        DisplayUtils2.initDisplayMode(getWindow());
        // The insets listener is installed only while the left safe inset reads 0.
        if (DisplayUtils2.getSafeInsetLeft() == 0) {
            DisplayUtils2.installInsetsListener(this);
        }
        isDarkMode = DisplayUtils2.isDarkMode(this);
        // Dark mode uses a fullscreen layout only. Light mode also sets LIGHT_STATUS_BAR, so
        // status bar icons draw dark on the light background.
        if (isDarkMode) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mParallelSupportApi.setBackgroundColor(getResources().getColor(R.color.emui_color_subbg));
        mParallelSupportApi.setFullScreen(isDarkMode);
        mParallelSupportApi.enableParallel(this);
        // Views are inflated last, after window and parallel setup. initView runs before initData
        // and setOnclick, so both may use the views it finds.
        setContentView(getResId());
        initView();
        initData();
        setOnclick();
    }

    /**
     * Whether this page needs the privacy statement judged before use; pages that do override it
     * to answer true. Nothing in this base class reads it.
     */
    protected boolean isNeedJudgePrivacy() {
        return false;
    }

    /**
     * 初始化加载数据，子类可以覆盖该方法
     */
    protected void initData() {
    }

    /**
     * 初始化点击事件，子类可以覆盖该方法
     */
    protected void setOnclick() {
    }

    @Override
    protected void onDestroy() {
        Plugin.get(ActivityStackApi.class).popActivityFromLocalStacks(this);
        mParallelSupportApi.removeInstance();
        super.onDestroy();
    }

    /**
     * 初始化视图，在初始化布局中调用
     */
    protected abstract void initView();

    /**
     * 获取布局资源id
     */
    protected abstract int getResId();

    @Override
    protected void onPause() {
        super.onPause();
        Plugin.get(ActivityStackApi.class).onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Plugin.get(ActivityStackApi.class).onActivityResume(this);
    }
}
