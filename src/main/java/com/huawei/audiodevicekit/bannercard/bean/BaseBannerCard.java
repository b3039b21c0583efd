/*
 * Base for banner cards shown as dialog items for the current device. Whether a card was already
 * clicked is saved in PreferenceStore under a key made by hashing the device MAC plus the
 * subclass's click key, with the compacted MAC as salt. saveSPUtilsBooleanValue writes that flag
 * and shouldDisplay reads it, so both must build the key the same way. Subclasses supply the
 * texts, keys and click handlers.
 */
package com.huawei.audiodevicekit.bannercard.bean;

import android.content.Context;

import dialog.DialogItem;

import app.bannercard.BannerCardManager;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;

import app.deviceapi.CurrentDeviceAccess;

import storage.PreferenceStore;

import security.KeyUtils;

public abstract class BaseBannerCard implements DialogItem, CurrentDeviceAccess {
    private static final String TAG = "BaseBannerCard";
    /**
     * Read once when the class loads, so BannerCardManager must already hold a context by then.
     */
    protected static Context context = BannerCardManager.getInstance().getContext();
    protected int priority;
    protected String name;

    public static void saveSPUtilsBooleanValue(String key, boolean value, String deviceMac) {

        String mac = ConvertUtils2.compactMac(deviceMac);
        // The raw MAC is hashed with the key, and the compacted MAC is used as salt; when the hash
        // comes back empty nothing is stored.
        String realKey = KeyUtils.hashPasswordWithSalt(deviceMac + key, mac);
        if (!StringUtils.isEmpty(realKey)) {
            PreferenceStore.getInstance().putBoolean(realKey, value);
        }
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * Does nothing here; PreviousTimesCard overrides it to count displays.
     */
    public void init() {
        //子类自己实现，一般用于初始化某一些计数字段
    }

    public void onSppChangeState(boolean isConnected) {
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * 是否应该展示
     *
     * @return true，展示
     */
    public boolean shouldDisplay() {
        // Builds the same key as saveSPUtilsBooleanValue, so once a click is stored as true the
        // card stays hidden for that device.
        String realKey = KeyUtils.hashPasswordWithSalt(getCurrentDeviceMac() + getClickKey(),
                ConvertUtils2.compactMac(getCurrentDeviceMac()));
        if (PreferenceStore.getInstance().getBoolean(realKey, false)) {
            LogUtils.i(TAG, "Bannercard isAlreadyClicked!");
            return false;
        }
        return true;
    }

    @Override
    public String getDottingKey() {
        // Null makes BannerCardView report the card under "oper_key".
        return null;
    }

    /**
     * 获取保存是否点击过该bannerCard的Key值
     *
     * @return 点击记录的Key值
     */
    protected abstract String getClickKey();

    @Override
    public abstract String getContentText();

    @Override
    public abstract String getKey();

    @Override
    public abstract String getNegativeText();

    @Override
    public abstract String getPositiveText();

    /**
     * 获取统计指标的Key值
     *
     * @return 统计指标的Key值
     */
    protected abstract String getRecordKey();

    @Override
    public abstract String getTitle();

    @Override
    public abstract void onNegativeClick();

    @Override
    public abstract void onPositiveClick(Context context);
}
