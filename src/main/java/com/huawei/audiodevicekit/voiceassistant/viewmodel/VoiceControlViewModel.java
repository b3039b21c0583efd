/*
 * Reads and writes a device's one-shot voice wake-up switch and publishes the result to
 * wakeupSwitchLiveData. Each query or write first registers a one-shot callback under its own key,
 * then sends the request. When the device reports the switch, the callback unregisters itself,
 * stores the value in the device settings and posts it. The write path uses the MAC given to
 * setMac, while queries take the MAC as an argument.
 */
package com.huawei.audiodevicekit.voiceassistant.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicesetting.DeviceSettingStore;

import featurecallback.FeatureStateCallback;

import devicefeature.DeviceFeatureManager;

import product.ProductInfoProvider;

/**
 * 语音控制的viewmodel
 */
public class VoiceControlViewModel extends AndroidViewModel {
    private static final String TAG = "VoiceControlViewModel";

    public final MutableLiveData<Boolean> wakeupSwitchLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> wakeupStateLiveData = new MutableLiveData<>();

    private String mac;

    public VoiceControlViewModel(@NonNull Application application) {
        super(application);
    }

    private void setTormeVanSwitch(String mac, boolean isOpen) {
        LogUtils.i(TAG, "setTormeVanSwitch isOpen:%s, prodId:%s", isOpen,
                Plugin.get(ProductInfoProvider.class).getProductId());
        // The write registers the same kind of callback as a query, so whatever state the device
        // reports afterwards reaches wakeupSwitchLiveData.
        sendWakeupSwitch(mac, isOpen);
    }

    private void queryTormeVanSwitch(String mac) {
        // 查询语音唤醒开关
        registerListener(TAG + "_getTormeVanSwitch");
        DeviceFeatureManager.getInstance()
                .queryFeatureState(mac, FeatureMbbState.SMART_VOICE_ONE_SHOT);
    }

    private void sendWakeupSwitch(String mac, boolean isOpen) {
        // 下发语音唤醒开关
        registerListener(TAG + "_setTormeVanSwitch");
        // Maps true to 1 and false to 0, which matches the state 1 that the callback reads as on.
        DeviceFeatureManager.getInstance().setFeatureState(mac, FeatureMbbState.SMART_VOICE_ONE_SHOT,
                isOpen ? 1 : 0);
    }

    private void registerListener(String tag) {
        // Query and write use distinct tags, so both callbacks can be pending at once.
        // Re-registering a tag replaces its earlier callback.
        DeviceFeatureManager.getInstance().removeCallback(tag);
        DeviceFeatureManager.getInstance().addCallback(tag, new FeatureStateCallback() {
            @Override
            public void onFeatureStateChanged(FeatureState featureState, String mac) {
                if (featureState.getFeatureKey() != FeatureMbbState.SMART_VOICE_ONE_SHOT) {
                    return;
                }
                DeviceFeatureManager.getInstance().removeCallback(tag);
                // Any state other than 1 counts as off. The stored setting uses 1 for on and 2 for
                // off, so a reported 0 saves 2 and posts false.
                final boolean isOpen = featureState.getState() == 1;
                LogUtils.i(TAG, "getTormeVanSwitch isOpen?: %s", isOpen);
                DeviceSettingStore.getInstance().saveSetting(mac, "voice_control",
                        isOpen ? 1 : 2);
                // postValue can be called from whatever thread the manager calls back on.
                wakeupSwitchLiveData.postValue(isOpen);
            }

            @Override
            public void onFeatureAbilityChanged(FeatureAbilityBean abilityBean) {
            }
        });
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setWakeupEnabled(boolean isEnabled) {
        // Uses the MAC stored by setMac, so setMac must be called first; until then null is passed
        // on.
        setTormeVanSwitch(mac, isEnabled);
    }

    public void queryWakeupSwitch(String mac) {
        LogUtils.i(TAG, "getTormeVanSwitch mac %s, prodId %s", BluetoothUtils.convertMac(mac),
                Plugin.get(ProductInfoProvider.class).getProductId());
        queryTormeVanSwitch(mac);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both tags are removed because either callback may still be waiting for a reply.
        DeviceFeatureManager.getInstance().removeCallback(TAG + "_getTormeVanSwitch");
        DeviceFeatureManager.getInstance().removeCallback(TAG + "_setTormeVanSwitch");
    }
}
