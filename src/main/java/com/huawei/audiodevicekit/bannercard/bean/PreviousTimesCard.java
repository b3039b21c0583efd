/*
 * Cards shown at most totalTimes times per device. Each call to init adds one to a counter saved
 * under a hashed record key. isShow needs the card to be unclicked and the count to be within the
 * limit. Either button saves the click flag, so the card never shows again on that device.
 */
package com.huawei.audiodevicekit.bannercard.bean;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;

import app.deviceapi.CurrentDeviceAccess;

import storage.PreferenceStore;

import security.KeyUtils;

import app.bannercard.BannerCardManager;

/**
 * 前n次展示的banner
 * 展示次数超过上限后不再显示
 */
public abstract class PreviousTimesCard extends BaseBannerCard implements CurrentDeviceAccess {
    private static final String TAG = "PreviousTimesCard";
    // 最多展示N次，这里累计N次
    protected int totalTimes = 5;
    // 当前已经展示的次数
    protected int currentTimes = 0;

    /**
     * Every call counts as one display. Example: a saved 5 becomes currentTimes 6, and with the
     * default limit of 5 isShow then returns false.
     */
    @Override
    public void init() {
        // 记录的key为空时不统计
        if (TextUtils.isEmpty(getRecordKey())) {
            // With no record key, currentTimes stays 0, so only the click flag decides whether the
            // card shows.
            return;
        }
        String key = KeyUtils.hashPasswordWithSalt(getCurrentDeviceMac() + getRecordKey(), ConvertUtils2.compactMac(getCurrentDeviceMac()));
        // 存属性值  展示次数
        currentTimes = PreferenceStore.getInstance().getInt(key, 0) + 1;
        PreferenceStore.getInstance().putInt(key, currentTimes);
    }

    /**
     * 统计是否可以展示
     *
     * @return  true 展示
     */
    public boolean isShow() {
        LogUtils.i(TAG, "check by mac %s", BluetoothUtils.convertMac(getCurrentDeviceMac()));
        // 先判断父类的是否可以展示 比如点击了
        boolean isShow = super.shouldDisplay();
        if (!isShow) {
            return false;
        }
        // 再判断当前这个卡片是否还能展示
        LogUtils.i(TAG, "showTime = %s", currentTimes);
        // Uses <=, so with the default of 5 the fifth init still shows the card and the sixth
        // hides it.
        return currentTimes <= totalTimes;
    }

    /**
     * 点击拒绝按钮
     *
     */
    @Override
    public void onNegativeClick() {
        // Saves the flag that shouldDisplay reads, which hides the card for good on this device.
        saveSPUtilsBooleanValue(getClickKey(), true, getCurrentDeviceMac());
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }

    /**
     * 点击确定按钮
     *
     * @param context 上下文
     */
    @Override
    public void onPositiveClick(Context context) {
        // Handled the same as a negative click: the card is marked clicked and removed.
        saveSPUtilsBooleanValue(getClickKey(), true, getCurrentDeviceMac());
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }

    @Override
    public abstract String getContentText();

    @Override
    public abstract String getKey();

    @Override
    public abstract String getNegativeText();

    @Override
    public abstract String getPositiveText();

    @Override
    public abstract String getTitle();
}
