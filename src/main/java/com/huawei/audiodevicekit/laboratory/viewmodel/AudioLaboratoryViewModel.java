/*
 * Reads and writes a laboratory switch for one device through a service looked up by route, and
 * forwards read results to a listener on the main thread. init must run first, since both calls
 * use the stored device id and results go to the stored callback.
 */
package com.huawei.audiodevicekit.laboratory.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexApiService;

import app.switchstate.SwitchStateListener;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import router.FentaViaHelper;

public class AudioLaboratoryViewModel extends ViewModel {
    private SwitchStateListener switchCallback;

    private String deviceMac;

    private void applySwitch(boolean on) {
        switchCallback.onStateChanged(on);
    }

    private void postSwitchState(boolean on) {
        ThreadUtils.runOnMainThread(() -> applySwitch(on));
    }

    private ZendeDexApiService zendeDexApi;

    /**
     * The lookup repeats on each call while it returns null, and both public calls silently skip
     * the service if it is still unavailable.
     */
    private void ensureApi() {
        if (zendeDexApi == null) {
            zendeDexApi
                = FentaViaHelper.getService(ZendeDexApiService.class, "/spatialaudioapi/service/ZendeDexApi");
        }
    }

    public void notifySwitch(boolean value) {
        ensureApi();
        if (zendeDexApi != null) {
            zendeDexApi.notifyLaboratoryZendeDexSwitch(deviceMac, value);
        }
    }

    public void loadSwitch() {
        ensureApi();
        if (zendeDexApi != null) {
            zendeDexApi.getLaboratoryZendeDexSwitch(deviceMac, this::postSwitchState);
        }
    }

    public void init(SwitchStateListener callback, String deviceId) {
        switchCallback = callback;
        deviceMac = deviceId;
    }
}
