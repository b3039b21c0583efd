/*
 * Implements the earphone-finding model. Each request becomes either a Bluetooth command through
 * MbbCommand, a query through FindDeviceHelper, or a call on the offline-find plugin, and every
 * answer is reported through the EvneLixCallback given at construction. initWithMac stores the
 * device address used by later commands and registers two notify listeners. Their events are
 * filtered by service group and command, posted through ThreadUtils and parsed into sound results.
 * Plugin-backed calls check for a missing plugin first and fall back to false, no action or an
 * empty View.
 */
package app.pritatec.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.plugin.PluginController;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HeadsetSoundResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.fentavia.core.evnelix.EvneLixService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

import evnelix.helper.FindDeviceHelper;

import java.util.Map;

import router.FentaViaHelper;

import security.KeyUtils;

import storage.PreferenceStore;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Repository
 * 功能数据源实现类
 *
 */
public class EvneLixRepository implements EvneLixView {
    private static final String TAG = "EvneLixRepository";
    /**
     * Looked up once at construction and may be null, so every plugin-backed method checks it
     * first.
     */
    private final PluginController offlineService;
    private final EvneLixCallback callback;
    /**
     * Null until initWithMac runs; commands that send to mac use whatever address was stored last.
     */
    private String mac;

    /**
     * 构造方法
     *
     * @param callback 功能回调接口
     */
    public EvneLixRepository(EvneLixCallback callback) {
        this.callback = callback;
        this.offlineService = FentaViaHelper.getService(PluginController.class, "/offline/service/OfflinePritaTecApi");
    }

    @Override
    public void queryFindSwitch() {
        MbbCommand.getInstance().queryHeadsetSetting(mac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer openfind) {
                callback.onFindSwitch(openfind);
            }

            @Override
            public void onFailed(int error) {
                // -1 tells the callback that the switch state could not be read.
                callback.onFindSwitch(-1);
            }
        });
    }

    @Override
    public void queryOfflineState() {
        byte[] bytes = new byte[]{0x2B, 0x5E, 0x04, 0x01, 0x00};
        MbbCommand.getInstance().sendCommandInternal(mac, bytes, 1000, new IResultListener() {
            @Override
            public void onSuccess(byte[] rspResult) {
                IntegerResult result = FindDeviceHelper.getInstance().parseAbilityPacket(rspResult);
                callback.onOfflineState(result.getResult());
            }

            @Override
            public void onFailed(int errorCode) {
                // -2 is reported when the command fails; a success reports whatever value the
                // parsed packet holds.
                callback.onOfflineState(-2);
            }
        });
    }

    @Override
    public boolean isNationalAccount() {
        if (offlineService == null) {
            LogUtils.i(TAG, "isNationalAccount offlineService is null ");
            return false;
        }
        // Reports whether the plugin is installed, and false when no plugin was found.
        return offlineService.isInstalled();
    }

    @Override
    public void setHeadsetSoundConfig(int state, int headsetSide) {
        // State and side are forwarded unchanged, in this order.
        MbbCommand.getInstance().sendIntPair(mac, state, headsetSide);
    }

    @Override
    public boolean isSupportOfflineFind(String deviceId) {
        if (offlineService == null) {
            LogUtils.i(TAG, "isSupportOfflineFind offlineService is null ");
            return false;
        }
        return offlineService.isDeviceSupported(deviceId);
    }

    @Override
    public void queryVolume() {
        MbbCommand.getInstance().queryIntegerValue(mac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                callback.onVolume(result);
            }

            @Override
            public void onFailed(int error) {
                // A failed query still reports a volume of 1 rather than an error.
                callback.onVolume(1);
            }
        });
    }

    @Override
    public void initWithMac(String mac) {
        // Must run before the query and send methods, since they all use this address.
        // unregisterSoundListeners later uses the same stored address, so both registrations are
        // found only while it is unchanged.
        this.mac = mac;
        BluetoothDeviceManager.getInstance().registerNotifyListener(mac, "headsetsound_set",
            this::onVolumeEvent);
        BluetoothDeviceManager.getInstance().registerNotifyListener(mac, "headsetsound_get",
            this::onSoundConfigEvent);
    }

    @Override
    public void getOfflineFindInfo(String deviceId) {
        if (offlineService == null) {
            LogUtils.i(TAG, "getOfflineFindInfo offlineService is null ");
            return;
        }
        offlineService.selectPlugin(deviceId);
    }

    @Override
    public void getCacheData() {
        if (offlineService == null) {
            LogUtils.i(TAG, "getCacheData offlineService is null ");
            return;
        }
        offlineService.dismiss();
    }

    @Override
    public void checkFindAbility(final String mac) {
        // An address that fails BluetoothUtils.checkMac ends the call with a log only and no
        // callback.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, " checkFindAbility mac error");
            return;
        }
        MbbCommand.getInstance().queryFindAbility(mac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(final Integer globalAbility) {
                LogUtils.i(TAG, " checkFindAbility  success==%s", globalAbility);
                // The preference key is a hash of the address plus a fixed suffix, salted with the
                // compacted address, so each device gets its own stored ability value.
                String supportKey = KeyUtils.hashPasswordWithSalt(mac + "support_local_find",
                    ConvertUtils2.compactMac(mac));
                PreferenceStore.getInstance().put(supportKey, globalAbility);
                // The second argument is always false on this path.
                callback.onFindAbility(globalAbility, false);
            }

            @Override
            public void onFailed(final int errorCode) {
                // On failure nothing is stored and the callback is not called.
                LogUtils.e(TAG, " checkFindAbility  errorCode ==%s", String.valueOf(errorCode));
            }
        });
    }

    @Override
    public void checkDeviceState(int side, int operationType) {
        // With Bluetooth off, the state query is skipped and onFailed gets the operation type at
        // once.
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            LogUtils.i(TAG, "isBtAdapterEnable is false , side = %s , type = %s", side, operationType);
            callback.onFailed(operationType);
            return;
        }
        FindDeviceHelper.getInstance().queryEarphoneState(new EvneLixService.OnDeviceStateResultCallback() {
            @Override
            public void onDeviceStateResult(Map<String, String> earphoneState) {
                handleEarphoneState(earphoneState, side, operationType);
            }

            @Override
            public void onDeviceStateonFailed() {
                LogUtils.i(TAG, "onDeviceStateonFailed side = %s , type = %s", side, operationType);
                callback.onFailed(operationType);
            }
        });
    }

    @Override
    public void stopFind() {
        MbbCommand.getInstance().sendQueryOnly(mac);
    }

    @Override
    public void queryHeadsetInfo() {
        // Failures go to onError with the raw error code rather than to onFailed.
        MbbCommand.getInstance().queryTouchCount(mac, new IRspListener<ChannelSettingsA>() {
            @Override
            public void onSuccess(ChannelSettingsA rspModel) {
                callback.onHeadsetInfo(rspModel);
            }

            @Override
            public void onFailed(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    private void onVolumeEvent(ReceiveDataEvent event) {
        // 服务组43，命令93
        if (event != null && event.getGroup() == 43 && event.getCode() == 93) {
            // Handling is posted through ThreadUtils rather than run inside the notify listener.
            ThreadUtils.post(() -> handleVolumeResult(event));
        }
    }

    private void handleVolumeResult(ReceiveDataEvent event) {
        handleVolumeInfo(event);
    }

    private void handleVolumeInfo(ReceiveDataEvent event) {
        if (event.isSuccess()) {
            HeadsetSoundResult headsetSound = ProtocolCommands.parseHeadsetsSoundStateResult(
                event.getAppData());
            callback.onDeviceInfo(headsetSound.getHeadsetSide(), headsetSound.getResult());
        }
    }

    /**
     * Maps the returned string map to one callback. earPhoneClose "0" reports true. For
     * earPhoneClose "1", earPhoneState "3" reports false, "0" reports true, and other values are
     * reported per side: side 0 gets true unless the value is "1", any other side gets true unless
     * it is "2". For example, side 0 with earPhoneState "2" and type 0 gives onEarphoneState(0,
     * true, 0). An empty map or a missing earPhoneClose calls onFailed; other earPhoneClose values
     * call nothing.
     */
    private void handleEarphoneState(final Map<String, String> earphoneState, int side, int operationType) {
        if (earphoneState.isEmpty()) {
            LogUtils.i(TAG, "earphoneState is null , side = %s , type = %s", side, operationType);
            callback.onFailed(operationType);
            return;
        }
        String earPhoneClose = earphoneState.get("earPhoneClose");
        if (TextUtils.isEmpty(earPhoneClose)) {
            LogUtils.i(TAG, "watchCover is null , side = %s , type = %s", side, operationType);
            callback.onFailed(operationType);
        } else if (TextUtils.equals("0", earPhoneClose)) {
            callback.onEarphoneState(side, true, operationType);
        } else if (TextUtils.equals("1", earPhoneClose)) {
            String earPhoneState = earphoneState.get("earPhoneState");
            if (TextUtils.isEmpty(earPhoneState)) {
                LogUtils.i(TAG, "earphone is null , side = %s , type = %s", side, operationType);
                callback.onFailed(operationType);
            } else if (TextUtils.equals("3", earPhoneState)) {
                callback.onEarphoneState(side, false, operationType);
            } else if (TextUtils.equals("0", earPhoneState)) {
                callback.onEarphoneState(side, true, operationType);
            } else {
                boolean isLeftWear = TextUtils.equals("2", earPhoneState);
                boolean isRightWear = TextUtils.equals("1", earPhoneState);
                // Only operation types 0 and 2 get a per-side answer; other types end here without
                // any callback.
                if (operationType == 0 || operationType == 2) {
                    if (side == 0) {
                        callback.onEarphoneState(side, !isRightWear, operationType);
                    } else {
                        callback.onEarphoneState(side, !isLeftWear, operationType);
                    }
                }
            }
        }
    }

    private void onSoundConfigEvent(ReceiveDataEvent event) {
        // 服务组43，命令94
        if (event != null && event.getGroup() == 43 && event.getCode() == 94) {
            ThreadUtils.post(() -> handleSoundConfigEvent(event));
        }
    }

    private void handleSoundConfigEvent(ReceiveDataEvent event) {
        handleSoundConfigResult(event);
    }

    private void handleSoundConfigResult(ReceiveDataEvent event) {
        if (event.isSuccess()) {
            HeadsetSoundResult headsetSound = ProtocolCommands.parseHeadsetsSoundStateResult(
                event.getAppData());
            // A result of -1 is dropped, so the callback only hears other parsed values.
            if (headsetSound.getResult() == -1) {
                return;
            }
            callback.onSoundConfig(headsetSound.getHeadsetSide(), headsetSound.getResult());
        }
    }

    @Override
    public void unregisterSoundListeners() {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(mac, "headsetsound_set");
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(mac, "headsetsound_get");
    }

    @Override
    public void setSoundVolume(int volume) {
        MbbCommand.getInstance().sendIntParam(mac, volume);
    }

    @Override
    public View getOfflineFindView(Context context) {
        if (offlineService == null) {
            LogUtils.i(TAG, "getOfflineFindView offlineService is null ");
            // Without the plugin, an empty View is returned, so callers get a View instead of null
            // on this path.
            return new View(context);
        }
        return offlineService.createView(context);
    }
}
