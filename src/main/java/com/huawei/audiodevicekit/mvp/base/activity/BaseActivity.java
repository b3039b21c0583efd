/*
 * Activity base that adds itself to the activity stack plugin and sets display mode and parallel
 * layout on create. It reports pause, resume and removal to the same stack. The dark mode value
 * read in onCreate is kept so a theme change can be detected on resume.
 */
package com.huawei.audiodevicekit.mvp.base.activity;

import android.os.Bundle;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.R;

import app.activity.ActivityStackApi;

import display.DisplayUtils2;

public class BaseActivity extends ParallelActivity {
    public static final String TAG = "BaseActivity";

    /**
     * 是否是夜间模式
     */
    protected boolean isDarkMode;

    /**
     * onCreate回调
     *
     * @param savedInstanceState 活动恢复时的信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before any view setup, and popped again in onDestroy.
        Plugin.get(ActivityStackApi.class).addActivity(this);
        DisplayUtils2.initDisplayMode(getWindow());
        // 是否为暗黑模式
        isDarkMode = DisplayUtils2.isDarkMode(this);
        mParallelSupportApi.setBackgroundColor(getResources().getColor(R.color.emui_color_subbg));
        // Full screen is turned on only in dark mode.
        mParallelSupportApi.setFullScreen(isDarkMode);
        mParallelSupportApi.enableParallel(this);
    }

    /**
     * onDestroy回调
     */
    @Override
    protected void onDestroy() {
        Plugin.get(ActivityStackApi.class).popActivityFromLocalStacks(this);
        // Parallel support is released and the page popped before super.onDestroy, so the parent's
        // flush runs after this page has left the stack.
        mParallelSupportApi.removeInstance();
        super.onDestroy();
    }

    /**
     * onPause回调
     */
    @Override
    protected void onPause() {
        super.onPause();
        Plugin.get(ActivityStackApi.class).onActivityPause(this);
    }

    /**
     * onResume回调
     */
    @Override
    protected void onResume() {
        super.onResume();
        // If the theme changed while paused, the page is recreated, as a configuration change
        // does, so it is built again in the new theme.
        if (DisplayUtils2.isDarkMode(this) != isDarkMode) {
            recreate();
        }

        // Runs after a recreate request too, so the stack sees the resume either way.
        Plugin.get(ActivityStackApi.class).onActivityResume(this);
    }
}
