/*
 * Lazily created singleton that asks the device, through the MbbCommand singleton, for its noise
 * reduction mode and passes the answer to a listener the caller supplies. On success the returned
 * EqualizerState goes to onANCStateChange, and on failure the error code goes to onGetANCFailed.
 * Each outcome is logged first.
 */
package com.huawei.audiodevicekit.syvaro.api;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISyvaRoStateChangeListener;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;

public class SyvaRoManager {

    private static final String TAG = "SyvaRoManager";

    /**
     * Holder idiom: the JVM initialises INSTANCE only when getInstance first touches this class,
     * so creation is lazy and thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final SyvaRoManager INSTANCE = new SyvaRoManager();
    }

    public static SyvaRoManager getInstance() {
        return SyvaRoManager.SingletonHolder.INSTANCE;
    }

    /**
     * The listener is dereferenced only inside the callbacks, so a null listener fails when the
     * response arrives, not when this method is called.
     */
    public void getANC(String modelId, ISyvaRoStateChangeListener listener) {
        MbbCommand.getInstance().queryNoiseReductionMode(modelId, new IRspListener<EqualizerState>() {
            @Override
            public void onSuccess(EqualizerState equalizerState) {
                LogUtils.i(TAG, "getANCState onSuccess: %s", equalizerState.toString());
                listener.onANCStateChange(equalizerState);
            }
            @Override
            public void onFailed(int errorCode) {
                LogUtils.i(TAG, "getANCState onFailed: errorCode = %s", errorCode);
                listener.onGetANCFailed(errorCode);
            }
        });
    }}
