/*
 * Base activity that measures and reports how long a page stays visible, and closes the page when
 * the SPP link drops. The start time is taken in onCreate and in each onResume, and each onPause
 * hands it to onPauseDotting. That method reports the time with the stack's entry activity name,
 * this class's simple name and the current device MAC. onDestroy flushes buffered report data
 * before the parent is torn down. Subclasses that want the disconnect behaviour must call
 * registerStatesListener and later removeStatesListener with the same tag.
 */
package com.huawei.audiodevicekit.mvp.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.activity.ActivityStackApi;
import app.deviceapi.CurrentDeviceAccess;
import app.deviceapi.DevicePlugin;

/**
 * app activity
 *
 */
public abstract class AudioBaseActivity extends com.huawei.baseactivity.BaseActivity implements CurrentDeviceAccess {
    private static final String TAG = "AudioBaseActivityTAG";

    private long entryTime;

    /**
     * 创建回调
     *
     * @param savedInstanceState 活动重建时的数据
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate and reset on each resume. Each pause therefore reports the time since
        // the last resume.
        this.entryTime = System.currentTimeMillis();
    }

    /**
     * 销毁回调
     */
    @Override
    protected void onDestroy() {
        // Subclasses may override onDestroyFlush to change or skip the flush. It runs before
        // super.onDestroy.
        onDestroyFlush();
        super.onDestroy();
    }

    /**
     * 清除大数据缓存
     */
    protected void onDestroyFlush() {
        BiReportUtils.flush();
    }

    /**
     * 恢复回调
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.entryTime = System.currentTimeMillis();
    }

    /**
     * 暂停回调
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.onPauseDotting(this.entryTime);
    }

    /**
     * 活动暂停回调
     *
     * @param entryTime 进入时间
     */
    protected void onPauseDotting(long entryTime) {
        // The previous page name is the entry activity held by the activity stack plugin.
        String lastActName = Plugin.get(ActivityStackApi.class).getEntryActivity();
        String thisActName = this.getClass().getSimpleName();
        BiReportUtils.dottingPageStayTime(Plugin.get(DevicePlugin.class).getCurrentDeviceMac(),
                lastActName, entryTime, thisActName);
    }

    /**
     * 蓝牙状态监听回调
     *
     * @param isSppConnected 是否连接成功
     */
    protected void onSppConnectStateChanged(boolean isSppConnected) {
        LogUtils.i(TAG, "onSppConnectStateChanged isConnect = %s", isSppConnected);
        // Only a disconnect acts, by finishing the page. A connect is just logged.
        if (!isSppConnected) {
            finish();
        }
    }

    /**
     * 注册蓝牙状态监听
     *
     * @param macAddress mac地址
     * @param tagName    注册的tag
     */
    protected final void registerStatesListener(String macAddress, String tagName) {
        LogUtils.i(TAG, "registerStatesListener mac = %s", BluetoothUtils.convertMac(macAddress));
        // The MAC is used only for the log line, after convertMac. The callback is keyed by
        // tagName alone.
        registerStatesListener(tagName, this::onSppConnectStateChanged);
    }

    /**
     * 移除蓝牙状态监听
     *
     * @param macAddress mac地址
     * @param tagName    注册的tag
     */
    protected final void removeStatesListener(String macAddress, String tagName) {
        LogUtils.i(TAG, "removeStatesListener mac = %s", BluetoothUtils.convertMac(macAddress));
        // Removal goes by tag, so it must match the tag given to registerStatesListener.
        removeStatesListener(tagName);
    }
}
