package com.huawei.audiodevicekit.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.List;

public final class ContextUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * 获取应用上下文
     * <p>
     * 此方法建议在Application.onCreate 中调用
     * <p>
     * 如果示例化无效会抛出IllegalStateException
     *
     * @return The {@link Context} object.
     * @throws IllegalStateException Illegal State
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Initialize the application in "
                    + "the onCreate method.");
        }
        return context;
    }

    /**
     * 设置ApplicationContext
     * 此方法建议在Application.onCreate 中调用、
     *
     * @param app 全局应用上下文对象
     */
    public static void setContext(Context app) {
        if (app == null) {
            LogUtils.e("ContextUtils", "app is null.");
            return;
        }

        if (context == null) {
            context = app;
        } else if (context.equals(app)) {
            return;
        } else {
            context = app;
        }
    }

    /**
     * 判断是否前台
     *
     * @param context The context.
     * @return {@code true} : success.
     */
    public static boolean isAppInForeground(Context context) {
        if (context == null) {
            return false;
        }

        boolean result = false;
        Object activityManager = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(activityManager instanceof ActivityManager)) {
            return false;
        }
        ActivityManager manager = (ActivityManager) activityManager;
        if (manager == null) {
            return false;
        }
        List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null || processes.size() == 0) {
            return result;
        }
        String packageName = getContext().getPackageName();
        for (RunningAppProcessInfo process : processes) {
            if (TextUtils.equals(process.processName, packageName)) {
                // 325: top sleeping
                result = process.importance==RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || process.importance==RunningAppProcessInfo.IMPORTANCE_VISIBLE
                        || process.importance==325;
                break;
            }
        }
        return result;
    }

    /**
     * Whether this is the audio accessory manager app.
     *
     * @param context The context.
     * @return {@code true} : success.
     */
    public static boolean isAudioAccessoryManagerApp(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        if (StringUtils.isEmpty(packageName)) {
            return false;
        }
        return packageName.equals("com.huawei.audioaccessorymanager");
    }

    /**
     * Whether this is an internal (not commercial) build, where test and beta settings apply.
     *
     * @param context The context.
     * @return {@code true} for an internal build.
     */
    public static boolean isInternalVersion(Context context) {
        return context != null && !AppUtils.isCommercialVersion();
    }
}
