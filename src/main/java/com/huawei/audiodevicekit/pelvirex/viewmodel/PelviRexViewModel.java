/*
 * Backs the head-control settings screen by mirroring the device's NODDED_SHAKE feature state into
 * LiveData, caching the on/off flag per device and sending raw commands to change selections. As a
 * lifecycle observer, onResume first shows the cached flag, then registers a feature listener and
 * requests the current switch state; onPause removes the listener. Updates for the current device
 * are applied on the UI thread and overwrite the switch, the cached flag and both selections.
 */
package com.huawei.audiodevicekit.pelvirex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.pelvirex.view.HeadGuidanceActivity;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.whitelist.MbbAbilityCache;

import app.feature.FeatureAbilityListener;

import app.deviceapi.CurrentDeviceAccess;

import storage.PreferenceStore;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import security.KeyUtils;

/**
 * onResume and onPause run only if this object is added to a lifecycle as an observer.
 */
public class PelviRexViewModel extends AndroidViewModel implements CurrentDeviceAccess, DefaultLifecycleObserver {

    private final Context context;

    /**
     * Both start at 0 and change only when the device reports state; the setFunction methods do
     * not touch them, so the UI follows the device's reply.
     */
    private MutableLiveData<Integer> functionOne;
    private MutableLiveData<Integer> functionTwo;

    private MutableLiveData<Boolean> openState;

    public PelviRexViewModel(@NonNull Application application) {
        super(application);
        LogUtils.i("PelviRexViewModel", "PelviRexViewModel");
        context = application;
        openState = new MutableLiveData<>();
        functionOne = new MutableLiveData<>(0);
        functionTwo = new MutableLiveData<>(0);
    }

    public MutableLiveData<Integer> getFunctionOne() {
        return functionOne;
    }

    public MutableLiveData<Integer> getFunctionTwo() {
        return functionTwo;
    }

    public void setFunctionOne(int index) {
        // The three setFunction commands differ only in their fourth byte. The index is cast to
        // byte, so values above 127 wrap; for example, 200 becomes -56.
        byte[] command = new byte[]{(byte) 1, (byte) 1, (byte) 0x0b, (byte) 0x03, (byte) 1, (byte) index};
        MbbAbilityCache.getInstance().sendRawCommand(getCurrentDeviceMac(), command);
    }

    public void setFunctionTwo(int index) {
        byte[] command = new byte[]{(byte) 1, (byte) 1, (byte) 0x0b, (byte) 0x02, (byte) 1, (byte) index};
        MbbAbilityCache.getInstance().sendRawCommand(getCurrentDeviceMac(), command);
    }

    public void setFunctionThree(int index) {
        byte[] command = new byte[]{(byte) 1, (byte) 1, (byte) 0x0b, (byte) 0x04, (byte) 1, (byte) index};
        MbbAbilityCache.getInstance().sendRawCommand(getCurrentDeviceMac(), command);
    }

    public void stopFeatureListener() {
        MbbAbilityCache.getInstance().unregisterAbilityStateListener("PelviRexViewModel");
    }

    /**
     * The listener is registered before sendSwitchState, so a state change that follows the
     * request already has a receiver. stopFeatureListener removes it by the same tag.
     */
    public void startFeatureListener() {
        MbbAbilityCache.getInstance().registerAbilityStateListener(
                "PelviRexViewModel", new FeatureAbilityListener() {
                    @Override
                    public void onFeatureAbilityUpdated(FeatureAbilityBean featureObject) {
                    }

                    @Override
                    public void onFeatureStateChanged(FeatureState featureState, String deviceMac) {
                        // Changes for other features or devices are only logged.
                        if (featureState.getFeatureKey() == FeatureMbbState.NODDED_SHAKE
                                && TextUtils.equals(deviceMac, getCurrentDeviceMac())) {
                            LogUtils.i("PelviRexViewModel", "onFeatureSwitchState: featureKey = %s",
                                    featureState.toString());

                            ThreadUtils.runOnUiThread(() -> applyState(featureState));
                        } else {
                            LogUtils.e("PelviRexViewModel",
                                    "PelviRexViewModel mac not equals or featureKey is error!!!");
                        }

                    }

                    private void applyState(FeatureState featureState) {
                        //更新开关
                        openState.setValue(featureState.getState() == 1);
                        // The key is hashed from the device MAC plus a suffix, so each device has
                        // its own cached flag. The raw state is stored, and onResume treats only 1
                        // as on.
                        PreferenceStore.getInstance().putInt(KeyUtils.hashPassword(
                                getCurrentDeviceMac() + "head_control_isOpen_key"), featureState.getState());

                        //更新选中状态
                        functionOne.setValue(featureState.getFunctionOne());
                        functionTwo.setValue(featureState.getFunctionTwo());
                    }
                });
        MbbAbilityCache.getInstance().sendSwitchState(getCurrentDeviceMac(), FeatureMbbState.NODDED_SHAKE);
    }

    /**
     * 启动头控引导
     *
     * @param view view
     */
    public void startHeadGuidance(View view) {
        Intent intent = new Intent(view.getContext(), HeadGuidanceActivity.class);
        intent.putExtra("isSHowControl", false);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopFeatureListener();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        //初始化开关状态
        int smartDetectionSwitch = PreferenceStore.getInstance().getInt(
                KeyUtils.hashPassword(getCurrentDeviceMac() + "head_control_isOpen_key"), 0);
        LogUtils.i("PelviRexViewModel", "onResume: isOpenFlag:%s", smartDetectionSwitch);
        openState.setValue(smartDetectionSwitch == 1);

        startFeatureListener();
    }

    public MutableLiveData<Boolean> getOpenState() {
        // The constructor already sets this field, so the branch only guards a null field. The
        // instance made there has no value until onResume or a device update sets one.
        if (openState == null) {
            openState = new MutableLiveData<>(false);
        }
        return openState;
    }

}
