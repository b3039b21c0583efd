/*
 * Adapts a group of optional feature services, the shared Mbb command channel, the Mbb ability
 * cache and the silent-flag helper to the DeviceFeatureControl interface, with every device named
 * by its MAC string. The services are looked up by route path once, in the constructor. Each
 * interface method forwards the MAC to one backend and turns the asynchronous reply into a call on
 * the single DeviceFeatureListener given at construction. A service that was not found stays null,
 * and the methods that need it log and return without telling the listener. Some replies chain
 * into further requests: a completed setEqEnabled triggers switchDevice, and the big-volume
 * service's onSettingChanged triggers markDeviceFavorite.
 */
package app.devicesettings2;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.SilentFlagSwitchChangeListenerAdapter;
import com.huawei.audiodevicekit.fentavia.core.tormevan.TormeVanService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.WhitelistManager;

import app.bluetooth.control.MbbCommand;
import app.device2.DeviceCommands;
import app.device2.DeviceState2;
import app.eq.dialog.EqDialogCallbacks;
import app.feature.FeatureAbilityListener;
import app.pritatec.view.OfflineFindView;
import app.ota.SilentFlagSyncHelper;
import app.settings.callback.RemoteSettingView;
import app.rallator.FendaRoContract;
import app.rallator.FendaRoContract.StateListener;
import app.whitelist.MbbAbilityCache;
import valdaria.ValdaRia;
import feature.card.FeatureCard;
import zaltator.ZaltaTorApi;
import java.util.Iterator;
import router.FentaViaHelper;
import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Holds no device state of its own. Its results reach the caller only through listener, and
 * several methods depend on callbacks registered in the constructor.
 */
public class SettingRepository implements DeviceFeatureControl {
    private static final String TAG = "SettingRepository";

    private final DeviceFeatureListener listener;

    /**
     * Each service field below is filled by a route lookup in the constructor. Every method treats
     * null as "module unsupported", and several skip the call silently.
     */
    private OfflineFindView musicFmApi;

    private FendaRoContract fendaRoApi;

    private app.settings.DeviceFeatureControl callaLiaApi;

    private ZaltaTorApi prileVoApi;

    private RemoteSettingView largeEarModeApi;

    private FeatureCard leftRightRecognitionApi;

    private TormeVanService tormeVanService;

    private ValdaRia laboratoryApi;

    private EqDialogCallbacks velveNexApi;

    /**
     * The lookups fill the fields and the registrations below then read them, so the statements
     * must run in this order.
     */
    public SettingRepository(@NonNull DeviceFeatureListener listener) {
        this.listener = listener;
        musicFmApi = FentaViaHelper.getService(OfflineFindView.class, "/musicfm/service/MusicFmManager");

        fendaRoApi = FentaViaHelper.getService(FendaRoContract.class,
                "/fendaro/service/FendaRoApi");

        callaLiaApi = FentaViaHelper.getService(app.settings.DeviceFeatureControl.class,
                "/callalia/service/CallaLiaApi");

        prileVoApi = FentaViaHelper.getService(ZaltaTorApi.class, "/prilevo/service/PrileVoApi");

        largeEarModeApi = FentaViaHelper.getService(RemoteSettingView.class, "/largeearmode/service/LargeEarModeApi");

        leftRightRecognitionApi = FentaViaHelper.getService(FeatureCard.class,
                "/leftrightrecognition/service/LeftRightRecognitionApi");

        tormeVanService = FentaViaHelper.getService(TormeVanService.class,
                "/voicewakeupmode/service/TormeVanApi");
        laboratoryApi = FentaViaHelper.getService(ValdaRia.class,
                "/laboratory/service/LaboratoryService");
        // Both registrations need their service fields assigned first, so they must stay after the
        // lookups above. The big volume callback calls back into markDeviceFavorite, which reads
        // callaLiaApi.
        registerCallaLiaCallback();
        registerMusicFmCallback();
        // Looked up after the registrations. Neither registration reads velveNexApi, so it only
        // has to be set before checkFirmware, unpairDevice or setVoiceAssist run.
        velveNexApi = FentaViaHelper.getService(EqDialogCallbacks.class, "/velvenex/service/VelveNexApi");
    }

    /**
     * The MAC is validated before the service check, so a malformed MAC is reported even when the
     * service is missing. Neither early return notifies the listener.
     */
    @Override
    public void setSecureMode(String mac, boolean state) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "setTormeVanSwitch --> mDeviceMac is invalid parameter");
            return;
        }
        if (tormeVanService == null) {
            LogUtils.e(TAG, "setTormeVanSwitch Service UnSupported");
            return;
        }

        // The result goes to onTormeVanSwitchSet and reaches the listener as onSecureChanged.
        tormeVanService.setTormeVanSwitch(mac, state,
                (isSuccess) -> onTormeVanSwitchSet(isSuccess));
    }

    @Override
    public void setEqEnabled(String mac, boolean isChecked) {
        if (fendaRoApi == null) {
            LogUtils.w(TAG, "unSupport smart call volume, please check if the module is imported");
            return;
        }
        // The set result is not forwarded directly: onQuaraVanStateSet re-reads the state
        // through switchDevice, so the listener sees the state read back from the device.
        fendaRoApi.setFendaRoState(mac,
                isChecked,
                (sn, isSuccess) -> onQuaraVanStateSet(sn, isSuccess));
    }

    /**
     * Registers a sync-change listener for this MAC under TAG. Each later get result is passed to
     * onReconnectChanged, so the listener may be called many times from one request.
     */
    @Override
    public void requestDeviceInfo(String mac) {
        SilentFlagSyncHelper.getInstance().registerSilentFlagSyncChangeListener(mac, TAG,
                new SilentFlagSwitchChangeListenerAdapter() {
            @Override
            public void onGetSilentFlagSwitchResult(boolean result) {
                listener.onReconnectChanged(result);
            }
        });
    }

    @Override
    public void refreshDeviceList() {
        // Removes the ability-state listener that resetDevice registered under TAG. After this,
        // that registration sends no more onMbbFeatureChanged calls.
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(TAG);
    }

    /**
     * Unlike setSecureMode and pairDevice, a missing service here is only logged in the else
     * branch. The support result reaches the listener as onEqChanged through
     * onTormeVanSupportResult.
     */
    @Override
    public void connectDevice(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "queryTormeVanSupport --> mDeviceMac is invalid parameter");
            return;
        }

        if (tormeVanService == null) {
            LogUtils.e(TAG, "tormeVanService Service UnSupported");
        } else {
            LogUtils.d(TAG, "tormeVanService Service");
            tormeVanService.getTormeVanSupport(mac,
                    (isSuccess) -> onTormeVanSupportResult(isSuccess));
        }
    }

    /**
     * The listener gets the success flag of the write, not the requested state. For example,
     * turning the switch on and failing reports false, and turning it off and succeeding reports
     * true.
     */
    @Override
    public void setAutoConnect(String mac, boolean state) {
        SilentFlagSyncHelper.getInstance().setSwitchStateByMac(mac, state,
                new SilentFlagSwitchChangeListenerAdapter() {
            @Override
            public void onSetSilentFlagSwitchResult(boolean isSettingSuccess) {
                listener.onReconnectChanged(isSettingSuccess);
            }
        });
    }

    @Override
    public void removeDevice(String mac) {
        // The byte reply is treated as a flag: 0 gives false and any other value, such as 2, gives
        // true. A failed query is only logged and the listener is not called.
        MbbCommand.getInstance().queryByteValue(mac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer state) {
                LogUtils.i(TAG, "getHeartRateMeasureSwitch success %s", state);
                listener.onPairingChanged(state != 0);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.i(TAG, "getHeartRateMeasureSwitch fail %s", errorCode);
            }
        });
    }

    /**
     * Both branches forward the service's boolean, but to different listener methods:
     * onPrivacyChanged on success and onConnectChanged on failure. onQuaraVanStateSet also calls
     * this method to re-read the state after a set.
     */
    @Override
    public void switchDevice(String mac) {
        LogUtils.d(TAG, "getRallaTorState");
        if (fendaRoApi == null) {
            LogUtils.w(TAG, "unSupport smart call volume, please check if the module is imported");
            return;
        }
        fendaRoApi.getFendaRoState(mac, new StateListener() {
            @Override
            public void onSuccess(String mac, boolean isSuccess) {
                LogUtils.d(TAG, "onSupportQuaraVan: " + isSuccess);
                listener.onPrivacyChanged(isSuccess);
            }
            @Override
            public void onFailure(String mac, boolean isSuccess) {
                LogUtils.d(TAG, "onGetQuaraVanStateResult: " + isSuccess);
                listener.onConnectChanged(isSuccess);
            }
        });
    }

    /**
     * Does nothing when the music FM service is missing. Nothing is sent to the listener from
     * here.
     */
    @Override
    public void disconnectDevice(String mac) {
        if (musicFmApi != null) {
            musicFmApi.showDeviceName(mac);
        }
    }

    /**
     * A fire-and-forget call with no result. A missing service is logged and ignored.
     */
    @Override
    public void showDeviceDetail(String mac) {
        if (leftRightRecognitionApi == null) {
            LogUtils.e(TAG, "unregisterLeftRightNotifyListener Service UnSupported");
            return;
        }
        leftRightRecognitionApi.releaseCard(mac);
    }

    /**
     * Runs synchronously with no service lookup. It reads absolute-volume support and metadata key
     * 10022, the same key that setLowLatency writes, and reports both values in one
     * onDualModeChanged call.
     */
    @Override
    public void renameDevice(String mac) {
        boolean isSupport = BluetoothDeviceHelper.isSupportAbsoluteVolume(mac);
        boolean isOpen = BluetoothDeviceHelper.isMetadataTypeChecked(mac, 10022);
        LogUtils.i(TAG, "%s checkSyncVolumeState isSupport: %s isOpen: %s",
                BluetoothUtils.convertMac(mac), isSupport, isOpen);

        listener.onDualModeChanged(isSupport, isOpen);
    }

    @Override
    public void setMuteState(String mac, boolean enabled) {
        if (prileVoApi == null) {
            LogUtils.e(TAG, "PrileVo Service UnSupported");
            return;
        }
        // The reply object receives this repository and the requested value, so it can report back
        // through it.
        prileVoApi.setStatusListening(mac, enabled, new DeviceStateEntry(this, enabled));
    }

    /**
     * Same guards as setSecureMode. The read switch value reaches the listener as
     * onLowLatencyChanged through onTormeVanSwitchResult.
     */
    @Override
    public void pairDevice(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "getTormeVanSwitch --> mDeviceMac is invalid parameter");
            return;
        }

        if (tormeVanService == null) {
            LogUtils.e(TAG, "tormeVanService Service UnSupported");
            return;
        }

        tormeVanService.getTormeVanSwitch(mac,
                (isSuccess) -> onTormeVanSwitchResult(isSuccess));
    }

    /**
     * Fire-and-forget: no result is reported to the listener.
     */
    @Override
    public void setCallSharing(String mac, boolean state) {
        if (leftRightRecognitionApi == null) {
            LogUtils.e(TAG, "setLeftRightEarRecognitionResult Service UnSupported");
            return;
        }
        leftRightRecognitionApi.setCardSwitch(mac, state);
    }

    /**
     * On success the model's error code is forwarded to onVolumeChanged. On failure -1 is sent in
     * its place, so the listener can tell a failed query from any returned code.
     */
    @Override
    public void openSettings(String mac) {
        LogUtils.d(TAG, "setPairingStatus = 配对新设备进入配对状态");
        MbbCommand.getInstance().queryDeviceInfoExt(mac, new IRspListener<ErrorCodeModel>() {
            private void notifySuccess(ErrorCodeModel model) {
                listener.onVolumeChanged(model.getErrorCode());
            }

            private void notifyFailed() {
                listener.onVolumeChanged(-1);
            }

            @Override
            public void onSuccess(ErrorCodeModel model) {
                LogUtils.d(TAG, "配对新设备进入配对状态 = " + model.getErrorCode());
                if (listener == null) {
                    return;
                }
                // The listener call is handed to ThreadUtils.post and is not made inside the reply
                // callback.
                ThreadUtils.post(() -> notifySuccess(model));
            }

            @Override
            public void onFailed(int i) {
                if (listener == null) {
                    return;
                }
                LogUtils.d(TAG, "pairAbility sport faild ");
                ThreadUtils.post(() -> notifyFailed());
            }
        });
    }

    /**
     * The two booleans from the rename request are forwarded unchanged, and in the same order, to
     * onSyncChanged.
     */
    @Override
    public void checkFirmware(String mac) {
        if (velveNexApi == null) {
            LogUtils.e(TAG, "VelveNex Service UnSupported");
            return;
        }
        velveNexApi.requestRename(mac, (isEmpty, nameExists) -> {
            listener.onSyncChanged(isEmpty, nameExists);
        });
    }

    @Override
    public void startPairing(String mac) {
        if (leftRightRecognitionApi == null) {
            LogUtils.e(TAG, "registerLeftRightNotifyListener Service UnSupported");
            return;
        }
        // Each result from the card-state check is forwarded directly to onNotificationChanged.
        leftRightRecognitionApi.checkCardState(mac, result -> {
            listener.onNotificationChanged(result);
        });
    }

    @Override
    public void unpairDevice(String mac) {
        if (velveNexApi == null) {
            LogUtils.e(TAG, "VelveNex Service UnSupported");
            return;
        }
        // The queried result goes straight to onFeatureEnabled.
        velveNexApi.queryName(mac, result -> {
            listener.onFeatureEnabled(result);
        });
    }

    /**
     * Registers an ability listener under TAG; refreshDeviceList removes it. The mac captured here
     * is the one used by dispatchFeatureState for every later ability update, until the listener
     * is replaced.
     */
    @Override
    public void resetDevice(String mac) {
        MbbAbilityCache.getInstance().registerAbilityStateListener(TAG, new FeatureAbilityListener() {
            @Override
            public void onFeatureStateChanged(FeatureState featureSwitchState, String sn) {
                // A single state change is forwarded without the key filter in
                // handleFeatureCapability. A null state or key is dropped. The support flag here
                // comes from the key, while dispatchFeatureState reads it from the state.
                if (featureSwitchState != null && featureSwitchState.getFeatureKey() != null) {
                    LogUtils.d(TAG, "onFeatureSwitchState =%s", String.valueOf(featureSwitchState.getState()));
                    listener.onMbbFeatureChanged(featureSwitchState.getFeatureKey(),
                            featureSwitchState.getFeatureKey().isSupportFeature(),
                            featureSwitchState.getState());
                }
            }

            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean abilityMbb) {
                // A full ability refresh walks every entry in the feature map.
                // handleFeatureCapability decides which entries reach the listener, and it skips
                // null values.
                if (abilityMbb == null || abilityMbb.getFeatureMap() == null) {
                    LogUtils.e(TAG, "onRefreshCapAbility error");
                    return;
                }
                Iterator<FeatureMbbState> iterator = abilityMbb.getFeatureMap().keySet().iterator();
                while (iterator.hasNext()) {
                    FeatureMbbState capType = iterator.next();
                    FeatureState featureSwitchState = (FeatureState) abilityMbb.getFeatureMap().get(capType);
                    LogUtils.d(TAG, "onRefreshCapAbility =%s", String.valueOf(featureSwitchState));
                    handleFeatureCapability(mac, featureSwitchState);
                }
            }
        });
    }

    /**
     * Re-registers the callback before each set, so a callback cleared by finishView is back in
     * place, unless the "fm" whitelist entry blocks it.
     */
    @Override
    public void setAutoReconnect(String mac, boolean state) {
        if (musicFmApi != null) {
            registerMusicFmCallback();
            musicFmApi.setFindEnabled(mac, state);
        }
    }

    @Override
    public void setVoiceAssist(String mac, boolean checkStatus) {
        if (velveNexApi == null) {
            LogUtils.e(TAG, "VelveNex Service UnSupported");
            return;
        }
        // onVelveNexResult passes the service result first and the requested checkStatus
        // second to onPermissionChanged.
        velveNexApi.confirmSave(mac, checkStatus, result -> onVelveNexResult(checkStatus, result));
    }

    @Override
    public void hideLoading() {
        // Big volume uses a warning, not an error, for a missing module, and no result is sent to
        // the listener.
        if (callaLiaApi == null) {
            LogUtils.w(TAG, "unSupport big volume, please check if the module is imported");
            return;
        }
        callaLiaApi.clearAll();
    }

    @Override
    public void setPriority(String mac, boolean b) {
        if (largeEarModeApi == null) {
            LogUtils.e(TAG, "LargeEarMode Service UnSupported");
            return;
        }
        // A new LargeEarModeCallback wraps the listener on each call. clearHistory uses the same
        // callback class for queries.
        largeEarModeApi.setFunction(mac, b, new LargeEarModeCallback(listener));
    }

    @Override
    public void setMbbFeatureState(String mac, FeatureMbbState featureMbbState, boolean isOpen) {
        LogUtils.d(TAG, "setSwitchState isOpen =%s", String.valueOf(isOpen));
        // The cache takes an int switch value, so true is sent as 1 and false as 0.
        MbbAbilityCache.getInstance().setFeatureSwitch(mac, featureMbbState, isOpen ? 1 : 0);
    }

    /**
     * Clears the music FM callback. selectDevice and setAutoReconnect register it again before
     * their next call.
     */
    @Override
    public void finishView() {
        if (musicFmApi != null) {
            musicFmApi.setCallback(null);
        }
    }

    @Override
    public void shareContacts(String mac) {
        if (leftRightRecognitionApi == null) {
            LogUtils.e(TAG, "getLeftRightEarRecognitionResult Service UnSupported");
            return;
        }
        leftRightRecognitionApi.hideCard(mac);
    }

    @Override
    public void setSyncEnabled(String mac, boolean enable) {
        // Sends a raw level command with value 0x01 for enable and 0x00 for disable. No reply is
        // handled, so the listener is never told the outcome.
        MbbCommand.getInstance().sendRaw(mac, DeviceCommands.buildSetLevelCommand(enable ? 0x01 : 0x00));
    }

    /**
     * Removes the silent-flag switch listener keyed by TAG and does nothing else.
     */
    @Override
    public void showPermissionDialog() {
        SilentFlagSyncHelper.getInstance().unregisterSilentFlagSwitchChangeListener(TAG);
    }

    @Override
    public void clearHistory(String mac) {
        if (largeEarModeApi == null) {
            LogUtils.e(TAG, "LargeEarMode Service UnSupported");
            return;
        }
        // Reports through the same callback class as setPriority, so query and set results reach
        // the listener the same way.
        largeEarModeApi.queryFunction(mac, new LargeEarModeCallback(listener));

    }

    @Override
    public void selectDevice(String mac) {
        if (musicFmApi != null) {
            // Registers the callback first, as setAutoReconnect does, in case finishView cleared
            // it.
            registerMusicFmCallback();
            musicFmApi.showRingingState(mac);
        }
    }

    /**
     * Also called from the big-volume onSettingChanged callback to re-read state after a change. A
     * missing service makes it a silent no-op.
     */
    @Override
    public void markDeviceFavorite(String mac) {
        LogUtils.d(TAG, "getCallaLiaState");
        if (callaLiaApi != null) {
            callaLiaApi.selectDevice(mac);
        }
    }

    @Override
    public void setNotification(String mac, boolean state) {
        LogUtils.d(TAG, "setCallaLia");
        if (callaLiaApi != null) {
            callaLiaApi.setSwitchState(mac, state);
        }
    }

    @Override
    public void setLowLatency(String mac, boolean isOpen) {
        // Writes metadata key 10022 directly. Only a successful write notifies the listener, with
        // support fixed at true since the write went through. A failed write is only logged.
        boolean success = BluetoothDeviceHelper.setMetadataFlag(mac, 10022, isOpen);
        LogUtils.i(TAG, "%s setSyncVolume isOpen: %s success: %s",
                BluetoothUtils.convertMac(mac), isOpen, success);
        if (success) {
            listener.onDualModeChanged(true, isOpen);
        }
    }

    /**
     * Mirrors openSettings but reports to onBatteryLevel and uses 0, not -1, on failure, so the
     * listener cannot tell a failure from a returned code of 0.
     */
    @Override
    public void openFeedback(String mac) {
        LogUtils.d(TAG, "getNewPairAbility = 配对新设备能力查询");
        MbbCommand.getInstance().queryStatusExt(mac, new IRspListener<ErrorCodeModel>() {
            private void notifySuccess(ErrorCodeModel model) {
                listener.onBatteryLevel(model.getErrorCode());
            }

            private void notifyFailed() {
                listener.onBatteryLevel(0);
            }

            @Override
            public void onSuccess(ErrorCodeModel model) {
                LogUtils.d(TAG, "配对新设备能力查询 = " + model.getErrorCode());
                if (listener == null) {
                    return;
                }
                ThreadUtils.post(() -> notifySuccess(model));
            }

            @Override
            public void onFailed(int i) {
                if (listener == null) {
                    return;
                }
                LogUtils.d(TAG, "pairAbility sport faild ");
                ThreadUtils.post(() -> notifyFailed());
            }
        });
    }

    @Override
    public void showMoreInfo(String mac) {
        if (prileVoApi == null) {
            LogUtils.e(TAG, "PrileVo Service UnSupported");
            return;
        }
        // The fetched status comes back through a PrileVoCallback that wraps the listener.
        prileVoApi.fetchStatus(mac, new PrileVoCallback(listener));
    }

    @Override
    public void updateFirmware(String mac) {
        // Unlike requestDeviceInfo, this reads the value once for the MAC. The adapter's own
        // handler runs before the value is forwarded to onReconnectChanged.
        SilentFlagSyncHelper.getInstance().getSwitchStateByMac(mac, new SilentFlagSwitchChangeListenerAdapter() {
            @Override
            public void onGetSilentFlagSwitchResult(boolean isSupport) {
                super.onGetSilentFlagSwitchResult(isSupport);
                listener.onReconnectChanged(isSupport);
            }
        });
    }

    @Override
    public void queryBattery(String mac) {
        // Sends the query-all command with 3000 passed as the third argument. The reply bytes are
        // decoded by DeviceCommands.parseDeviceState.
        MbbCommand.getInstance().sendCommandInternal(mac,
                DeviceCommands.buildQueryAllCommand(),
                3000,
                new IResultListener() {
                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.e(TAG, "getChargingTipCap:%s", String.valueOf(errorCode));
                        // On failure the listener gets fixed values, false and 2, in place of a
                        // parsed state.
                        listener.onDeviceModeChanged(false, 2);
                    }

                    @Override
                    public void onSuccess(byte[] rspData) {
                        DeviceState2 deviceState = DeviceCommands.parseDeviceState(rspData);
                        listener.onDeviceModeChanged(deviceState.getState(), deviceState.isConnected());
                    }
                });
    }

    /**
     * Maps the four big-volume callbacks onto listener methods. onSettingChanged forwards nothing
     * itself but re-reads state through markDeviceFavorite, which needs callaLiaApi already
     * assigned.
     */
    private void registerCallaLiaCallback() {
        if (callaLiaApi == null) {
            return;
        }
        callaLiaApi.setListener(new app.settings.DeviceFeatureControl.FeatureStateListener() {
            @Override
            public void onSettingChanged(String mac,boolean isSupport) {
                LogUtils.d(TAG, "onSetCallaLiaStateResult:" + isSupport);
                markDeviceFavorite(mac);
            }

            @Override
            public void onSettingApplied(String mac,boolean isSupport) {
                LogUtils.d(TAG, "onSupportCallaLiaNew:" + isSupport);
                listener.onAutoAnswerChanged(isSupport);
            }

            @Override
            public void onSettingRestored(String mac,boolean isOpened) {
                LogUtils.d(TAG, "onSupportCallaLia:" + isOpened);
               listener.onMuteChanged(isOpened);
            }

            @Override
            public void onSettingSynced(String sn, boolean isOpened) {
                LogUtils.d(TAG, "onGetCallaLiaStateResult:" + isOpened);
                listener.onVoiceAssistChanged(isOpened);
            }
        });
    }

    /**
     * Registration is skipped when "fm" is in the whitelist, and then no callback is ever set, not
     * even by selectDevice or setAutoReconnect.
     */
    private void registerMusicFmCallback() {
        if (musicFmApi != null && !WhitelistManager.getInstance().isInWhitelist("fm")) {
            LogUtils.d(TAG, "setCallback");
            musicFmApi.setCallback(musicFmCallback);
        }
    }

    /**
     * The support flag is forwarded as onEqChanged.
     */
    private void onTormeVanSupportResult(boolean isSuccess) {
        LogUtils.e(TAG, "getTormeVanSupport isSuccess = %s", String.valueOf(isSuccess));
        if (listener == null) {
            LogUtils.e(TAG, "getTormeVanSupport mCallback is null ");
            return;
        }
        listener.onEqChanged(isSuccess);
    }

    /**
     * The set result is only logged. The serial passed in is used as the MAC for the follow-up
     * read in switchDevice.
     */
    private void onQuaraVanStateSet(String sn, boolean state) {
        LogUtils.d(TAG, "onSetQuaraVanStateResult:" + state);
        switchDevice(sn);
    }

    private void onVelveNexResult(boolean getSwitchSupport, boolean getSwitchState) {
        listener.onPermissionChanged(getSwitchState, getSwitchSupport);
    }

    /**
     * The switch state read by pairDevice ends up in onLowLatencyChanged.
     */
    private void onTormeVanSwitchResult(boolean isSuccess) {
        LogUtils.e(TAG, "getTormeVanSwitch isSuccess = %s", String.valueOf(isSuccess));
        if (listener == null) {
            LogUtils.e(TAG, "getTormeVanSwitch mCallback is null ");
            return;
        }
        listener.onLowLatencyChanged(isSuccess);
    }

    /**
     * Forwards the set outcome from setSecureMode to onSecureChanged.
     */
    private void onTormeVanSwitchSet(boolean onResult) {
        LogUtils.e(TAG, "setTormeVanSwitch onResult = %s", String.valueOf(onResult));
        if (listener == null) {
            LogUtils.e(TAG, "setTormeVanSwitch mCallback is null ");
            return;
        }
         listener.onSecureChanged(onResult);
    }

    /**
     * Notifies the listener first and then asks the cache to send the switch state for the same
     * key and MAC.
     */
    private void dispatchFeatureState(FeatureState state, String mac) {
        listener.onMbbFeatureChanged(
                state.getFeatureKey(),
                state.isSupportFeature(),
                state.getState());
        MbbAbilityCache.getInstance().sendSwitchState(mac, state.getFeatureKey());
    }

    /**
     * Only three feature keys get through. SMART_CAP_CHARGING is dispatched only when the cache
     * reports it supported, ALONE_NOISE and DROP_DETECTION_CAP_ABILITY are always dispatched, and
     * every other key, a null state and a null key are dropped.
     */
    private void handleFeatureCapability(String mac, FeatureState state) {
        if (state == null) {
            return;
        }
        if (state.getFeatureKey() == null) {
            return;
        }
        switch (state.getFeatureKey()) {
            case SMART_CAP_CHARGING:
                if (MbbAbilityCache.getInstance().isSupportFeature(FeatureMbbState.SMART_CAP_CHARGING)){
                    dispatchFeatureState(state, mac);
                }
                break;
            case ALONE_NOISE:
            case DROP_DETECTION_CAP_ABILITY:
                dispatchFeatureState(state, mac);
                break;
            default:
                break;
        }
    }

    /**
     * A field initializer runs before the constructor body, so this is already set when the
     * constructor calls registerMusicFmCallback. The callback overrides no methods.
     */
    private OfflineFindView.ViewCallback musicFmCallback = new OfflineFindView.ViewCallback() {
    };



}
