/*
 * Listens for system broadcasts about app installs and removals and passes the bare package name
 * to NoticeSettingManager, so the notice settings follow the installed apps. An AtomicBoolean
 * guards register and unregister, so a repeated call to either does nothing. Installing
 * com.huawei.audioaccessorymanager triggers its own callback instead of addApp.
 */
package com.huawei.audiodevicekit.notificationbroadcastsettings.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import noticesetting.NoticeSettingManager;

/**
 * 应用广播状态
 */
public class AppStateReceiver extends BroadcastReceiver {
    private static final String TAG = "SuperRemindApi_AppStateReceiver";

    private final Context context;

    /**
     * Records whether this receiver is currently registered on the stored context.
     */
    private final AtomicBoolean registered;

    public AppStateReceiver(Context context) {
        this.context = context;
        registered = new AtomicBoolean(false);
    }

    /**
     * 注册
     */
    public void register() {
        if (registered.get()) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED"); // 安装APK监听
        filter.addAction("android.intent.action.PACKAGE_REMOVED"); // 卸载APK监听
        // These broadcasts carry a package: data URI, so the filter needs this scheme to match
        // them.
        filter.addDataScheme("package");
        // Registers on the constructor's context, which unregister also uses.
        context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        LogUtils.i(TAG, "registerReceiver finish");
        registered.set(true);
    }

    /**
     * 注销
     */
    public void unregister() {
        if (registered.get()) {
            try {
                context.unregisterReceiver(this);
                LogUtils.i(TAG, "unregisterReceiver finish");
            } catch (IllegalArgumentException e) {
                // This is thrown if the receiver is not registered with the context; the flag is
                // still reset below.
                LogUtils.e(TAG, "unregisterReceiver fail:%s", e.getMessage());
            }
            registered.set(false);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();

        // 获取APK包名
        String packageName = intent.getDataString();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        LogUtils.i(TAG, "packageName==>%s", packageName);
        // Strips the URI prefix, so "package:a.b" becomes "a.b".
        String app = packageName.replace("package:", "");
        // 判断安装动作  这里不判断是否是覆盖安装 覆盖安装也会走这里
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            LogUtils.i(TAG, "app install:");
            // This one package gets a dedicated callback instead of being added as an item.
            if ("com.huawei.audioaccessorymanager".equals(app)) {
                NoticeSettingManager.getInstance().onAccessoryManagerInstalled();
            } else {
                // 处理安装，添加item
                NoticeSettingManager.getInstance().addApp(app);
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // 处理卸载 删除item
            NoticeSettingManager.getInstance().removeApp(app);
            LogUtils.i(TAG, "app uninstall:");
        } else {
            // No other action is in the filter, so this branch only logs.
            LogUtils.w(TAG, "others:");
        }
    }
}
