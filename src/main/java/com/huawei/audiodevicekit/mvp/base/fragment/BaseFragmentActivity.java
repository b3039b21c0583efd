/*
 * Registers the activity with the activity stack plugin for its whole life and forwards pause and
 * resume to that plugin. It also applies the display mode to the window on creation and rebuilds
 * the page on resume when the system dark mode setting no longer matches the mode recorded at
 * creation.
 */
package com.huawei.audiodevicekit.mvp.base.fragment;

import android.os.Bundle;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.AudioBaseActivity;

import app.activity.ActivityStackApi;

import display.DisplayUtils2;

public class BaseFragmentActivity extends AudioBaseActivity {

    private boolean nightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with popActivityFromLocalStacks in onDestroy, which runs before
        // the superclass teardown.
        Plugin.get(ActivityStackApi.class).addActivity(this);
        DisplayUtils2.initDisplayMode(getWindow());
        // Remembered so onResume can detect a theme switch; the recreated page reads it again.
        nightMode = DisplayUtils2.isDarkMode(this);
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
        // Recreate the page when the dark mode changed while paused
        if (DisplayUtils2.isDarkMode(this) != nightMode) {
            // The rebuilt instance records the current mode again in onCreate, so the check stops
            // firing. Execution still continues below, so this instance reports its resume to the
            // plugin.
            recreate();
        }
        Plugin.get(ActivityStackApi.class).onActivityResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Returns the mode captured in onCreate, not a fresh reading of the setting.
     */
    public boolean getNightMode(){
        return nightMode;
    }
}
