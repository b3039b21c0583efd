/*
 * Holds a device's agent-switch state as LiveData for the UI and reads or changes it through the
 * device feature manager. queryAgentSwitch and switchAgent both register this instance's single
 * callback under a per-instance key and then send a request. The device's reply arrives in
 * onFeatureStateChanged, which posts the agent value into currentAgent and unregisters the
 * callback. The selected agent and the enabled flag are only held for the UI and change only
 * through their setters.
 */
package com.huawei.audiodevicekit.voiceassistant.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import devicefeature.DeviceFeatureManager;

import featurecallback.FeatureStateCallback;

import agent.AgentView;

/**
 * ViewModel of the agent switch
 */
public class AgentViewModel extends AndroidViewModel implements AgentView, DefaultLifecycleObserver {
    private static final String TAG = "AgentViewModel";
    /**
     * Includes hashCode so two live instances register under different callback keys and cannot
     * remove each other's listener.
     */
    private final String logTag = "AgentViewModel" + hashCode();
    private final MutableLiveData<Integer> currentAgent;
    private final MutableLiveData<Integer> selectedAgent;
    private final MutableLiveData<Boolean> enabled;
    private FeatureStateCallback agentListener;

    public AgentViewModel(@NonNull Application application) {
        super(application);
        currentAgent = new MutableLiveData<>(0);
        selectedAgent = new MutableLiveData<>(0);
        enabled = new MutableLiveData<>(false);
        agentListener = new FeatureStateCallback() {
            @Override
            public void onFeatureStateChanged(FeatureState state, String macAddress) {
                // The manager delivers updates for every feature to this callback, so anything
                // other than the agent switch is ignored and the callback stays registered.
                if (state.getFeatureKey() != FeatureMbbState.AI_AGENT_SWITCH) {
                    return;
                }
                LogUtils.d(TAG, "current agent:" + state.getState());
                setCurrentAgent(state.getState());
                if (agentListener != null) {
                    // Handles one reply per request: the callback removes itself, so a later query
                    // or switch must register it again.
                    DeviceFeatureManager.getInstance().removeCallback(logTag);
                }
            }

            @Override
            public void onFeatureAbilityChanged(FeatureAbilityBean abilityBean) {

            }
        };
    }

    public int getCurrentAgent() {
        LogUtils.d(TAG, "get CurrentAgent Value :" + currentAgent.getValue());
        // Reads the last value already applied, so a postValue still pending on the main thread is
        // not seen yet. Null yields -1 and 2 is reported as 0: a stored 2 returns 0, while a
        // stored 1 returns 1.
        int agent = currentAgent.getValue() == null ? -1 : currentAgent.getValue();
        if (agent == 2) {
            return 0;
        }
        return agent;
    }

    public MutableLiveData<Integer> getSelectedAgentLiveData() {
        return selectedAgent;
    }

    public MutableLiveData<Boolean> getEnabledLiveData() {
        return enabled;
    }

    public final void setCurrentAgent(Integer value) {
        currentAgent.postValue(value);
    }

    public void setSelectedAgent(Integer value) {
        selectedAgent.postValue(value);
    }

    /**
     * 在主线程设置 enabled 的值
     *
     * @param enabled enabled 的新值
     */
    public void postEnabled(boolean enabled) {
        // LiveData.setValue must run on the main thread, so the write is handed over to it and
        // callers may be on any thread.
        ThreadUtils.runOnMainThread(() -> setEnabledValue(enabled));
    }

    private void setEnabledValue(boolean enabled) {
        this.enabled.setValue(enabled);
    }

    public void queryAgentSwitch(String mac) {
        // Removing before adding keeps at most one registration under this key, even when requests
        // repeat.
        DeviceFeatureManager.getInstance().removeCallback(logTag);
        DeviceFeatureManager.getInstance().addCallback(logTag, agentListener);
        DeviceFeatureManager.getInstance().queryFeatureState(mac, FeatureMbbState.AI_AGENT_SWITCH);
    }

    public MutableLiveData<Integer> getCurrentAgentLiveData() {
        return currentAgent;
    }

    public void switchAgent(String mac, int selectedValue) {
        DeviceFeatureManager.getInstance().removeCallback(logTag);
        DeviceFeatureManager.getInstance().addCallback(logTag, agentListener);
        DeviceFeatureManager.getInstance().setFeatureState(mac,
                FeatureMbbState.AI_AGENT_SWITCH, selectedValue);
        // The analytics event carries the requested value, not a confirmed one, because the
        // device's answer arrives later through the callback.
        BiReportUtils.dotting("21308014", String.valueOf(selectedValue));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the registration so the manager no longer holds this ViewModel once it is cleared,
        // even if no reply came.
        DeviceFeatureManager.getInstance().removeCallback(logTag);
    }
}
