/*
 * Service that answers wear-state and in-box queries for earphones identified by mac. Support
 * queries and switch requests first ask BluetoothDeviceHelper's TWS path and fall back to
 * MbbCommand when it returns -1; results go back through the caller's callbacks. Wear-state
 * broadcasts reach a receiver that destroy registers and initFindService unregisters, and are
 * fanned out to StatusCallback listeners and to the one WearStateListener stored per mac. In-box
 * notifications registered by queryBoxType are parsed into left and right levels and fed to
 * InBoxStateMachine, whose observers forward states for the matching mac. setDeviceState and the
 * MBB reply handlers share the settingInProgress, normalWearState and enabledWearState fields.
 */
package com.huawei.audiodevicekit.wearsetting.api;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.pritatec.model.OfflineFindService;
import app.pritatec.model.StatusCallback;
import app.pritatec.model.EarphoneBoxType;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.device.DeviceBus;
import com.huawei.audiodevicekit.kitutils.device.DeviceStateEvent;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.wearsetting.bean.InBoxStateMachine;
import com.huawei.audiodevicekit.wearsetting.bean.WearSettingBean;

import app.activity.SystemUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;
import devicemanager.config.DeviceConfigLoader;
import device.ability.DeviceAbilityManager;
import storage.AssetsUtils;
import wear.WearHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

@Service(alias = "/wearsetting/service/WearApi", function = OfflineFindService.class, cache = 2)
public class WearApi implements OfflineFindService {
    private static final String TAG = "WearApi";
    /**
     * Static and keyed by mac, so a second registerWearListener for the same mac replaces the
     * first. It is read by the static receiver class.
     */
    private static final ConcurrentHashMap<String, WearStateListener>
        notifyListeners = new ConcurrentHashMap<>();

    private final InBoxStateMachine inBoxStateMachine = new InBoxStateMachine();

    private static final CopyOnWriteArraySet<StatusCallback> audioDeviceChangeListeners =
        new CopyOnWriteArraySet<>();

    private WearStateBroadcastReceiver stateReceiver;

    /**
     * Last value from an MBB query, set to -1 when the reply was null.
     */
    private int mbbSolvoRia = -1;

    /**
     * Guards setDeviceState: while true, further set requests return without calling their
     * callback. It is cleared when the TWS call returns or when the MBB reply or failure arrives.
     */
    private boolean settingInProgress = false;

    /**
     * State reported when a set fails, which is the opposite of the request; for example, a
     * request of true gives 0. MBB query replies overwrite it only when no set is running.
     */
    private int normalWearState = -1;

    /**
     * State reported when a set succeeds: 1 for enable, 0 for disable.
     */
    private int enabledWearState = -1;

    @Override
    public EarphoneBoxType getEarphoneBoxType(String mac) {
        return inBoxStateMachine.getState(mac);
    }

    @Override
    public void initFindService(Context context) {
        // All wear listeners are dropped first. unregisterReceiver throws IllegalArgumentException
        // if this context never registered the receiver; that case is logged and leaves
        // stateReceiver set.
        notifyListeners.clear();
        if (context != null && stateReceiver != null) {
            try {
                context.unregisterReceiver(stateReceiver);
                stateReceiver = null;
            } catch (IllegalArgumentException exception) {
                LogUtils.e(TAG, "Receiver not registered");
            }
        }
    }

    @Override
    public void saveDeviceName(String mac, String projectName) {
        if (!BluetoothUtils.checkMac(mac) || StringUtils.isEmpty(projectName)) {
            LogUtils.w(TAG, "unregisterInBoxStateListener fail: illegal param");
            return;
        }
        // The tag is TAG plus projectName, the same tag queryBoxType uses, so both the notify
        // listener and the state machine observer for that project are removed.
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(mac, TAG + projectName);
        inBoxStateMachine.removeObserver(projectName);
    }

    @Override
    public void queryBoxType(String mac, String projectName, BoxTypeCallback callback) {
        if (!BluetoothUtils.checkMac(mac) || StringUtils.isEmpty(projectName) || callback == null) {
            LogUtils.w(TAG, "registerInBoxStateListener fail: illegal param");
            return;
        }
        // Raw notifications for the mac go to handleInBoxStatus. State machine changes go to
        // notifyInBoxState, which passes only those for this mac to the callback.
        BluetoothDeviceManager.getInstance().registerNotifyListener(mac, TAG + projectName,
            event -> handleInBoxStatus(mac, projectName, event));
        inBoxStateMachine.addObserver(projectName,
            (macAddress, state) -> notifyInBoxState(mac, callback, macAddress, state));
    }

    @Override
    public void queryDeviceState(String mac, ResultCallback callback) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac error");
            return;
        }
        // A value of -1 from the TWS helper means it cannot answer, so the query goes over MBB
        // instead; any other value is returned at once.
        int wearSupportState = BluetoothDeviceHelper.getTwsSolvoRiaSupport(mac);
        if (wearSupportState != -1) {
            callback.onResult(mac, wearSupportState);
        } else {
            querySolvoRiaMbb(mac, callback);
        }

    }

    @Override
    public void setDeviceState(boolean state, String mac, ResultCallback callback) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac error");
            return;
        }

        if (settingInProgress) {
            return;
        }

        // Set before either path. The TWS branch clears it synchronously, and the MBB branch
        // clears it only in its reply handlers.
        settingInProgress = true;

        int wearSupportState = BluetoothDeviceHelper.getTwsSolvoRiaSupport(mac);
        // Example: a state of false gives normalWearState 1 and enabledWearState 0, so a
        // successful TWS call reports 0 and a failed one reports 1.
        normalWearState = state ? 0 : 1;
        enabledWearState = state ? 1 : 0;
        if (wearSupportState != -1) {
            // 支持TWS校验
            boolean status = BluetoothDeviceHelper.setSolvoRiaEnabled(mac, state);
            settingInProgress = false;
            callback.onResult(mac, status ? enabledWearState : normalWearState);
        } else {
            // 支持MBB校验
            setSolvoRiaMbb(mac, state, callback);
        }
    }

    @Override
    public void destroy(Context context) {
        // Registers the receiver only once; a later call while stateReceiver is set does nothing.
        if (stateReceiver == null) {
            stateReceiver = new WearStateBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.huawei.bluetooth.WEAR_STATE_UPDATE_FULL");
            context.registerReceiver(stateReceiver, filter);
        }
    }

    @Override
    public void registerWearListener(String mac, WearStateListener listener) {
        if (!BluetoothUtils.checkMac(mac) || listener == null) {
            return;
        }
        LogUtils.i(TAG, "put: %s", BluetoothUtils.convertMac(mac));
        notifyListeners.put(mac, listener);
    }

    @Override
    public int getEarphoneState(String mac) {
        int solvoRiaState = BluetoothDeviceHelper.getWearState(mac);
        DeviceBus deviceBus = DeviceBus.getInstance();
        // Negative states are returned without posting an event; 1 posts wear-on and any other
        // non-negative value posts wear-off.
        if (solvoRiaState >= 0 && deviceBus != null) {
            deviceBus.postDeviceEvent(solvoRiaState == 1 ? DeviceStateEvent.DEVICE_WEAR_ON
                : DeviceStateEvent.DEVICE_WEAR_OFF, mac);
        }
        return solvoRiaState;
    }

    @Override
    public void requestFeatureAbility(Intent intent) {
        String deviceId = intent.getStringExtra("mac");
        String projectName = intent.getStringExtra("productId");
        if (!BluetoothUtils.checkMac(deviceId)) {
            LogUtils.w(TAG, "requestFeatureAbility mac invalid");
            return;
        }
        // queryVersion loads the config, onSolvoRiaConfig checks support, and the result reaches
        // updateSolvoRiaState, which records the ability for deviceId.
        queryVersion(deviceId, projectName,
            (mac, state) -> updateSolvoRiaState(deviceId, mac, state));
    }

    /**
     * Static, so it reads only the static listener collections and none of the service's instance
     * fields.
     */
    private static class WearStateBroadcastReceiver extends BluetoothDeviceHelper.WearStateReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
        }

        @Override
        public void onWearStateChanged(String mac, int wearState) {
            LogUtils.i(TAG, "on wearState receive: mac = %s state: %s",
                BluetoothUtils.convertMac(mac), wearState);
            // StatusCallback listeners get every broadcast first, even when no WearStateListener
            // is stored.
            notifyAllListeners(mac, wearState);
            if (notifyListeners.isEmpty()) {
                LogUtils.w(TAG, "mNotifyListeners is empty");
                return;
            }
            LogUtils.i(TAG, "mNotifyListeners.size: %s", notifyListeners.size());
            // Only the entry whose key equals the broadcast mac is called; keys are the macs given
            // to registerWearListener.
            for (Map.Entry<String, WearStateListener> listenerItem : notifyListeners.entrySet()) {
                if (listenerItem != null && listenerItem.getValue() != null && TextUtils.equals(
                    listenerItem.getKey(), mac)) {
                    listenerItem.getValue().onWearStateChange(wearState);
                }
            }
        }
    }

    /**
     * Inner, not static, because it writes the enclosing service's mbbSolvoRia and
     * normalWearState.
     */
    private class QuerySolvoRiaMbbCallback implements IRspListener<Integer> {
        private String mac;

        private ResultCallback callback;

        QuerySolvoRiaMbbCallback(String mac, ResultCallback callback) {
            this.mac = mac;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Integer value) {
            // A null reply becomes -1. A -1 result neither updates normalWearState nor calls the
            // callback, and onFailed only logs, so in those cases the caller gets no answer.
            mbbSolvoRia = value == null ? -1 : value;
            LogUtils.i(TAG, "getSolvoRiaByMbb： %s", mbbSolvoRia);
            if (mbbSolvoRia != -1) {
                // During a set, normalWearState must keep the set's fallback value, so the query
                // result is not copied into it.
                if (!settingInProgress) {
                    normalWearState = mbbSolvoRia;
                }
                callback.onResult(mac, mbbSolvoRia);
            }
        }

        @Override
        public void onFailed(int errorCode) {
            LogUtils.e(TAG, "getMbbWearState onFailed ==%s", String.valueOf(errorCode));
        }
    }

    private void querySolvoRiaMbb(String mac, ResultCallback callback) {
        LogUtils.i(TAG, "%s getSolvoRiaByMbb", BluetoothUtils.convertMac(mac));
        MbbCommand mbbCommand = MbbCommand.getInstance();
        mbbCommand.querySmartSolvoRia(mac, new QuerySolvoRiaMbbCallback(mac, callback));
    }

    private void onSolvoRiaConfig(final String mac, final String projectName,
        final StateCallback callback, ConfigBean configBean) {
        // When the project's config reports no support, the answer is -1 and the device is not
        // contacted.
        if (configBean.isSolvoRiaSupport()) {
            checkSolvoRiaSupport(mac, projectName, callback);
        } else {
            callback.onState(mac, -1);
        }
    }

    private void handleInBoxStatus(String mac, String projectName, ReceiveDataEvent event) {
        // Only this group and code are parsed; null events and all others are ignored.
        if (event == null || event.getGroup() != 43
            || event.getCode() != 37) {
            return;
        }

        ChannelSettingsA channelSettings = ProtocolCommands.parseSwitchStateResult(
            event.getAppData());
        int leftState = channelSettings.getLeftLevel();
        int rightState = channelSettings.getRightLevel();
        LogUtils.i(TAG, "%s %s in the box status post: leftInBoxState: %d rightInBoxState: %d",
            BluetoothUtils.convertMac(mac), projectName, leftState, rightState);
        // The state machine gets both levels for the mac and notifies the observers added by
        // queryBoxType.
        inBoxStateMachine.changeState(mac, leftState, rightState);
    }

    private static void notifyInBoxState(String mac, BoxTypeCallback callback, String macAddress,
        EarphoneBoxType state) {
        if (TextUtils.equals(mac, macAddress)) {
            callback.onBoxType(state);
        }
    }

    private static void updateSolvoRiaState(String mac, String macAddress, int state) {
        if (!TextUtils.equals(mac, macAddress)) {
            return;
        }
        // Both 0 and 1 map to ability 1, and -1 or any other value maps to 2; for example, a -1
        // from onSolvoRiaConfig records 2.
        int wearState = (state == 0 || state == 1) ? 1 : 2;
        DeviceAbilityManager.getInstance()
            .updateAbilityAsync(mac, "wear_detection", wearState);
    }

    private static void notifyAllListeners(String mac, int wearState) {
        LogUtils.d(TAG, "notifyAllListener" + audioDeviceChangeListeners.size());
        for (StatusCallback listener : audioDeviceChangeListeners) {
            LogUtils.d(TAG, "notify IAudioDeviceChangeListener");
            listener.onStatusChanged(mac, wearState);
        }
    }

    private void setSolvoRiaMbb(String mac, boolean state, ResultCallback callback) {
        LogUtils.w(TAG, "%s setSolvoRiaByMbb state: %s", BluetoothUtils.convertMac(mac),
            state);
        MbbCommand mbbCommand = MbbCommand.getInstance();
        mbbCommand.setSmartSolvoRia(mac, state, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                int status = result == null ? -1 : result;
                LogUtils.d(TAG, "设置配置检测值： " + status);
                // Only reply code 100000 counts as success; the enabled state is reported and then
                // written to WearHelper. Any other code, a null reply (-1) or a failure reports
                // normalWearState.
                if (status == 100000) {
                    callback.onResult(mac, enabledWearState);
                    WearHelper.setWearState(mac, enabledWearState);
                } else {
                    callback.onResult(mac, normalWearState);
                }
                // Cleared after the callback in both handlers, so a set issued from inside the
                // callback is still refused.
                settingInProgress = false;
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "设置配置检测值： " + errorCode);
                callback.onResult(mac, normalWearState);
                settingInProgress = false;
            }
        });
    }

    /**
     * 不是所有版本都支持入耳检测列表 notAllStr
     *
     * @param productId productId
     * @return boolean
     */
    public static boolean isAlwaysSupportWearDetect(String productId) {
        // An empty id is never treated as always supported. Each call reads and parses the asset
        // again, and any product listed there returns false.
        if (TextUtils.isEmpty(productId)) {
            return false;
        }

        for (String notAllStr : getNotAllSupportProducts()) {
            LogUtils.i(TAG, "notAllStr: %s productId: %s", notAllStr, productId);
            if (notAllStr.equals(productId)) {
                return false;
            }
        }
        return true;
    }

    private static List<String> getNotAllSupportProducts() {
        String wearSettingConfigJson = AssetsUtils.readAssetText(ContextUtils.getContext(),
            "config_wear_setting.json");
        LogUtils.i(TAG, "wearSettingConfigJson: %s", wearSettingConfigJson);
        WearSettingBean bean = GsonUtils.jsonToObj(wearSettingConfigJson, WearSettingBean.class);
        // A null bean yields an empty list, so every non-empty product then counts as always
        // supported.
        if (bean == null) {
            LogUtils.w(TAG, "wearSettingConfigJson bean is null");
            return new ArrayList<>();
        }
        return bean.getNotAllSupportsWearSettingProducts();
    }

    private void queryWearSupportState(String mac, StateCallback callback) {
        String emuiVersionName = SystemUtils.getEmuiVersionNumber();
        LogUtils.i(TAG, "version==%s", emuiVersionName);
        // Example: "10.0.1" splits into "10", "0" and "1", which tries TWS first, while "9.1" or a
        // string without a dot goes straight to MBB.
        String[] versions = emuiVersionName.split("\\.");
        // version 8.1.0 is split "8"    "1"    "0"
        if (versions.length > 1 && StringUtils.toInt(versions[0]) >= 10) {
            // 判断wear是否支持TWS
            int support = BluetoothDeviceHelper.getTwsSolvoRiaSupport(mac);
            LogUtils.i(TAG, "twsWearSupportState : %s", support);
            // A TWS result of -1 falls through to the MBB query below.
            if (support != -1) {
                callback.onState(mac, support);
                return;
            }
        }

        // 都判断不出，走MBB逻辑
        MbbCommand.getInstance().querySmartSolvoRia(mac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                LogUtils.d(TAG, "getMbbWearState=====" + result);
                // Null and -1 both report -1. onFailed only logs, so the callback is not called on
                // failure.
                if (result == null || result == -1) {
                    callback.onState(mac, -1);
                } else {
                    callback.onState(mac, result);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.w(TAG, "get wear cap onFailed == %s", errorCode);
            }
        });
    }

    public void checkSolvoRiaSupport(String mac, String projectName, StateCallback callback) {
        // Checks run in order. A bad mac or an empty projectName returns without calling back, and
        // "ZAA1" on a phone where isHuaweiDevice is false reports -1. A product absent from the
        // asset list reports 1, and only listed products query the device.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac error");
            return;
        }
        if (StringUtils.isEmpty(projectName)) {
            LogUtils.e(TAG, "productId is empty");
            return;
        }

        // puffer仅华为手机支持
        if ("ZAA1".equals(projectName) && !SystemUtils.isHuaweiDevice()) {
            LogUtils.w(TAG, "puffer wear detect unSupport third-party phone");
            callback.onState(mac, -1);
            return;
        }

        if (isAlwaysSupportWearDetect(projectName)) {
            LogUtils.i(TAG, "%s is always support wear detect", projectName);
            callback.onState(mac, 1);
            return;
        }

        LogUtils.w(TAG, "%s is not always support wear detect, try to get wear cap", projectName);
        queryWearSupportState(mac, callback);
    }

    @Override
    public void queryVersion(String mac, String projectName, StateCallback callback) {
        // The config is loaded asynchronously, so the callback can run after this method has
        // returned.
        DeviceConfigLoader.getInstance().loadConfigAsync(projectName,
            deviceRelatedConfig -> onSolvoRiaConfig(mac, projectName, callback,
                deviceRelatedConfig));
    }
}
