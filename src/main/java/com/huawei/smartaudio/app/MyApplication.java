/*
 * Application subclass that, when created, registers an activity stack listener through the plugin
 * lookup so that stack creation starts and stack destruction stops AppInitializer's silent
 * upgrade, and initializes AppInitializer only in the main process. It also registers activity
 * lifecycle callbacks that mostly just log. The one exception is that a created activity whose
 * local class name equals LOGIN_ACTIVITY_LOCAL_NAME has its title bar removed. On terminate,
 * AppInitializer is destroyed before the superclass teardown runs.
 */
package com.huawei.smartaudio.app;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import ohos.stage.ability.adapter.StageApplication;

import app.AppInitializer;

import app.activity.ActivityStackApi;

import activitystack.ActivityStackListener;

public class MyApplication extends StageApplication {
    private static final String TAG = "MyApplicationTag";
    private static final String LOGIN_ACTIVITY_LOCAL_NAME = "com.huawei.hms.activity.BridgeActivity";
    private static final String STACK_LISTENER_TAG = "OTASilentService";

    /**
     * Set in onCreate and read through getApplication, which therefore returns null if called
     * before onCreate has run.
     */
    private static MyApplication instance;

    public static Application getApplication() {
        return instance;
    }

    /**
     * Android accepts requestWindowFeature only before the window content is set, so this is
     * called from onActivityCreated rather than from any later lifecycle callback.
     */
    private void hideHwLoginActivityActionBar(Activity activity) {
        if (LOGIN_ACTIVITY_LOCAL_NAME.equals(activity.getLocalClassName())) {
            LogUtils.i(TAG, "is hw account activity");
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * Wraps the callback in an ActivityStackListener registered under STACK_LISTENER_TAG,
     * forwarding onStackCreated to onCreate and onStackDestroyed to onDestroy. A null callback is
     * logged as an error and nothing is registered.
     */
    private void setActivityStackListener(OnLifecycleCallback callback) {
        if (callback == null) {
            LogUtils.e(TAG, "setActivityStackListener callback is null");
            return;
        }
        LogUtils.i(TAG, "setActivityStackListener stackListenerTag = %s", STACK_LISTENER_TAG);
        Plugin.get(ActivityStackApi.class).registerActivityStackListener(STACK_LISTENER_TAG,
                new ActivityStackListener() {
                    @Override
                    public void onStackCreated() {
                        callback.onCreate();
                    }

                    @Override
                    public void onStackDestroyed() {
                        callback.onDestroy();
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i(TAG, "configuration has changed");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Unlike the AppInitializer setup below, this registration is not limited to the main
        // process and runs in every process.
        setActivityStackListener(new ActivityStackListenerCallback());
        instance = this;
        String processName = AppUtils.getCurrentProcessName(this);
        // Only the main process runs init and initMainProcess; other processes just log their
        // name.
        if (TextUtils.equals("com.huawei.smartaudio", processName)) {
            LogUtils.i(TAG, "initApplicationNecessities");
            AppInitializer.getInstance().init(this);
            AppInitializer.getInstance().initMainProcess();
        } else {
            LogUtils.w(TAG, "no SmartAudio app processName: %s", processName);
        }
        // Lifecycle callbacks are registered in every process as well; the only callback with an
        // effect beyond logging is onActivityCreated.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.i(TAG, "%s onActivityCreated", activity.getLocalClassName());
                hideHwLoginActivityActionBar(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.d(TAG, "onActivityStarted");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.d(TAG, "onActivityResumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.d(TAG, "onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.d(TAG, "onActivityStopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                LogUtils.d(TAG, "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtils.i(TAG, "%sonActivityDestroyed", activity.getLocalClassName());
            }
        });
    }

    @Override
    public void onTerminate() {
        // destroy runs before the framework teardown. Android does not call onTerminate on real
        // devices, so this cannot be relied on there.
        AppInitializer.getInstance().destroy();
        super.onTerminate();
    }

    /**
     * Links the activity stack to AppInitializer: stack creation starts the silent OTA upgrade and
     * stack destruction stops it.
     */
    public class ActivityStackListenerCallback implements OnLifecycleCallback {
        @Override
        public void onCreate() {
            AppInitializer.getInstance().startOtaSilentUpgrade();
        }

        @Override
        public void onDestroy() {
            AppInitializer.getInstance().stopOtaSilentUpgrade();
        }
    }

    /**
     * Two-event callback that setActivityStackListener adapts to the ActivityStackListener
     * interface.
     */
    public interface OnLifecycleCallback {
        void onCreate();

        void onDestroy();
    }
}
