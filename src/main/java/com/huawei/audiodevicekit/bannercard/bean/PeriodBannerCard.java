/*
 * Cards that show again once a set period has passed since a timestamp saved for the current
 * device. checkFunctionTipsIsShow reads that timestamp under a hashed key built from the record
 * key. On the first check it saves the current time, so the card first shows only a full period
 * later. A negative click resets the timestamp to now and removes the card. A positive click opens
 * a web page through DRouter, passing the device and function details as extras.
 */
package com.huawei.audiodevicekit.bannercard.bean;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.didi.drouter.router.Request;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;

import app.deviceapi.DevicePlugin;
import app.deviceapi.CurrentDeviceAccess;

import storage.PreferenceStore;

import security.KeyUtils;

import com.didi.drouter.api.DRouter;

import app.bannercard.BannerCardManager;

/**
 * 延时展示的banner
 * 距上次记录的时间超过指定周期后展示banner
 */
public abstract class PeriodBannerCard extends BaseBannerCard implements CurrentDeviceAccess {
    private static final String TAG = "PeriodBannerCard";
    protected static long openTime;

    /**
     * Builds its key the same way as saveSPUtilsBooleanValue in BaseBannerCard, but stores a long.
     */
    public static void saveSPUtilsLongValue(String key, long value, String deviceMac) {

        String mac = ConvertUtils2.compactMac(deviceMac);
        String realKey = KeyUtils.hashPasswordWithSalt(deviceMac + key, mac);
        if (!StringUtils.isEmpty(realKey)) {
            PreferenceStore.getInstance().putLong(realKey, value);
        }
    }
    /**
     * 判断当前时间与上次记录时间的间隔是否超过指定周期
     *
     * @param samplePeriod 周期 单位:ms
     * @return true 超过周期
     */
    public boolean checkFunctionTipsIsShow(long samplePeriod) {
        // Returns false when the current MAC is not a valid Bluetooth address.
        if (BluetoothAdapter.checkBluetoothAddress(getCurrentDeviceMac())) {
            long time;
            String realKey = KeyUtils.hashPasswordWithSalt(getCurrentDeviceMac() + getRecordKey(),
                    ConvertUtils2.compactMac(getCurrentDeviceMac()));

            long nowTime = System.currentTimeMillis();
            if (StringUtils.isEmpty(realKey)) {
                LogUtils.i(TAG, "keyValue is empty, return false");
                return false;
            }
            // The current time is the default, so a result equal to nowTime means no record exists
            // yet.
            time = PreferenceStore.getInstance().getLong(realKey, nowTime);
            // With no record, now is saved as the start of the period. Example: a first check at T
            // saves T and returns false; a check at T plus the period plus 1 ms returns true.
            if (time == nowTime) {
                // 存属性值
                PreferenceStore.getInstance().putLong(realKey, nowTime);
            }
            // Strict comparison, so exactly one period after the saved time is not enough to show
            // the card.
            if (nowTime - time > samplePeriod) {
                LogUtils.i(TAG, "(nowTime - time) > period, return true");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNegativeClick() {
        // 记录当前时间戳，构造成 key-value 关系，存入SP
        long time = System.currentTimeMillis();
        // Saving now starts a new period, which hides the card for a full period again.
        saveSPUtilsLongValue(getRecordKey(), time, getCurrentDeviceMac());
        // 移除当前展示的卡片
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }

    @Override
    public void onPositiveClick(Context context) {
        // The device name is sent in the "device_id" extra. Unlike onNegativeClick, this saves no
        // timestamp and does not remove the card.
        String deviceId = Plugin.get(DevicePlugin.class).getDeviceName();
        //打开相关功能的网页
        ((Request) ((Request) ((Request) ((Request) ((Request) ((Request) DRouter.build("/help/activity/WebViewActivity")
                .putExtra("FunctionSource", getRecordKey()))
                .putExtra("productId", getCurrentDeviceProductId()))
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP))
                .putExtra("router_start_activity_request_code", getRequestCode()))
                .putExtra("device_mac", getCurrentDeviceMac()))
                .putExtra("device_id", deviceId))
                .start(context);
    }

    @Override
    public abstract String getContentText();

    @Override
    public abstract String getKey();

    @Override
    public abstract String getNegativeText();

    @Override
    public abstract String getPositiveText();

    /**
     * Sent as the router's start-activity request code.
     */
    protected abstract int getRequestCode();

    @Override
    public abstract String getTitle();
}
