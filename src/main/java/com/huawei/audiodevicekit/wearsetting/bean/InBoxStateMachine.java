/*
 * Tracks, per device MAC, whether the earphones are in the charging box, and tells registered
 * observers when that state changes. changeState turns two ints into IN_BOX only when both are 1
 * and OUT_BOX otherwise. setState stores the value in a concurrent map and calls every observer
 * only when the value differs from the stored one. Observers are keyed by MAC, so there is one per
 * MAC, but each observer hears about changes for every MAC, not only its own key.
 */
package com.huawei.audiodevicekit.wearsetting.bean;

import android.text.TextUtils;

import app.pritatec.model.EarphoneBoxType;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 在充电盒的状态
 *
 */
public class InBoxStateMachine {
    private static final String TAG = "InBoxStateMachine";
    /**
     * Keyed by MAC: adding a second observer for the same MAC replaces the first one.
     */
    private final ConcurrentHashMap<String, IStateMachine> mCallbacks = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, EarphoneBoxType> mInBoxStateMap = new ConcurrentHashMap<>();

    /**
     * 设置状态
     *
     * @param mac mac
     * @param type type
     */
    private void setState(String mac, EarphoneBoxType type) {
        // Enum identity check. On the first call for a MAC the map returns null, so the state is
        // always stored and observers are notified.
        if (mInBoxStateMap.get(mac) == type) {
            return;
        }
        LogUtils.i(TAG, "%s inBox state machine %s => %s", BluetoothUtils.convertMac(mac), mInBoxStateMap.get(mac), type);
        mInBoxStateMap.put(mac, type);
        for (IStateMachine iStateMachine : mCallbacks.values()) {
            iStateMachine.onStateChanged(mac, type);
        }
    }

    public void addObserver(String mac, IStateMachine observer) {
        // An empty MAC or a null observer is ignored without any error.
        if (TextUtils.isEmpty(mac) || observer == null) {
            return;
        }
        mCallbacks.put(mac, observer);
    }

    /**
     * 改变状态
     *
     * @param mac mac
     * @param lson lson
     * @param rson rson
     */
    public void changeState(String mac, int lson, int rson) {
        // Example: lson 1 and rson 0 gives OUT_BOX. Only 1 and 1 counts as in the box.
        if (lson == 1 && rson == 1) {
            setState(mac, EarphoneBoxType.IN_BOX);
        } else {
            setState(mac, EarphoneBoxType.OUT_BOX);
        }
    }

    /**
     * Returns null for a MAC that changeState has never been called with.
     */
    public EarphoneBoxType getState(String mac) {
        return mInBoxStateMap.get(mac);
    }

    public void removeObserver(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        mCallbacks.remove(mac);
    }

    /**
     * 在充电盒的状态接口
     */
    public interface IStateMachine {
        /**
         * state的状态变化时触发
         *
         * @param mac mac
         * @param type type
         */
        void onStateChanged(String mac, EarphoneBoxType type);
    }
}
