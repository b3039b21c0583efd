/*
 * Decides whether to show the nearby-reconnect dialog when a Bluetooth audio device connects, and
 * cleans up when it disconnects. onConnected runs a fixed chain of gates: reconnect switch, phone
 * type, MAC format, audio occupancy and screen orientation. Only when every gate passes does it
 * start a battery query and show the keep-alive dialog. The battery query goes out at once when
 * the data channel state is already 3; otherwise it waits on a listener registered under this
 * class's TAG. Success pushes the battery value to the dialog manager, and the nested
 * AudioManagerService wraps the system AudioManager so that a missing service reads as idle.
 */
package com.huawei.audioappnearby.api;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.bluetooth.BluetoothStateListener;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.bean.ServiceFentaViaEnum;

import java.util.HashMap;
import java.util.Map;

import display.DensityUtils;

import nearby.NearbyEventManager;

import keepalive.BatteryShowService;

import capability.DeviceCapabilities;

import nearbyservice.NearbyReconnectService;

import app.bluetooth.control.BluetoothDeviceManager;

import app.bluetooth.control.MbbCommand;

import audiostate.AudioStateManager;

import nearbydevice.NearbyDeviceManager;

import router.ServiceRouter;

/**
 * 附近重连 具体实现
 */
@Service(
    alias = "/nearbyreconnect/service/NearbyReconnectApi",
    function = NearbyReconnectService.class,
    cache = 2)
public class NearbyReconnectApi implements NearbyReconnectService {
    private static final String TAG = "NearbyReconnectApi";
    /**
     * Built once per API instance from the application context, and reused by every onConnected
     * call to read the current audio mode.
     */
    private final AudioManagerService audioManagerService;

    public NearbyReconnectApi() {
        audioManagerService = new AudioManagerService(AppContext.getContext());
    }

    /**
     * With audioManager null, getMode yields MODE_NORMAL and isMusicActive yields false, so a
     * missing service makes isAudioOccupied return false instead of throwing.
     */
    private static class AudioManagerService {
        private final AudioManager audioManager;

        public AudioManagerService(Context context) {
            // getSystemService returns Object; the instanceof check narrows the type and also
            // sends a null result to the null-manager branch.
            Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
            if (systemService instanceof AudioManager) {
                audioManager = (AudioManager) systemService;
            } else {
                audioManager = null;
            }
        }

        private int getMode() {
            return audioManager != null ? audioManager.getMode() : AudioManager.MODE_NORMAL;
        }

        public boolean isMusicActive() {
            if (audioManager == null) {
                LogUtils.e(TAG, "audioManager is null");
                return false;
            }
            boolean musicActive = audioManager.isMusicActive();
            LogUtils.i(TAG, "isMusicActive : %s", musicActive);
            return musicActive;
        }

        /**
         * The || chain short-circuits, so isMusicActive and its log line are reached only when the
         * mode is none of the three; for example, MODE_IN_CALL returns true without querying
         * music.
         */
        public boolean isAudioOccupied() {
            int mode = getMode();
            LogUtils.i(TAG, "get mode == %s", mode);
            return mode == AudioManager.MODE_IN_CALL
                || mode == AudioManager.MODE_RINGTONE
                || mode == AudioManager.MODE_IN_COMMUNICATION
                || isMusicActive();
        }
    }

    @Override
    public boolean isAllowed(String mac) {
        // The allow decision for this address is delegated entirely to the nearby device manager.
        return NearbyDeviceManager.getInstance().checkAllowed(mac);
    }

    @Override
    public void onConnected(String mac) {
        // Each gate returns before the battery request and dialog. This first gate sends no
        // report, while the phone-type, audio and landscape rejections each send event 69403001
        // with value 2.
        if (!isReconnectSwitchOn()) {
            LogUtils.i(TAG, "deviceReconnectSwitch close");
            return;
        }

        if (DeviceCapabilities.isHuaweiNonHonorPhone()) {
            LogUtils.i(TAG, "is isHuaweiNonHonor phone");
            BiReportUtils.dotting("69403001", "2");
            return;
        }

        LogUtils.i(TAG, "nearby connect");
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac is valid");
            return;
        }

        // The connection report goes out once the MAC passes but before the audio and landscape
        // gates, so it is recorded even when no dialog follows; its params are connect_status 1
        // and function_name NearbyReconnectApi.
        String status = "1";
        String methodName = NearbyReconnectApi.class.getSimpleName();
        BiReportUtils.dotting("01464002",
                BiReportUtils.buildDottingJson(buildReportParams(methodName, status)));

        // Occupied audio rejects only when AudioStateManager reports no local playback, so local
        // playing lets the flow continue.
        if (audioManagerService.isAudioOccupied() && !AudioStateManager.getInstance().isPlayingLocally()) {
            LogUtils.i(TAG, "isAudioOccupy");
            BiReportUtils.dotting("69403001", "2");
            return;
        }

        if (DensityUtils.isLandscape(AppContext.getContext())) {
            LogUtils.i(TAG, "isLandscape");
            BiReportUtils.dotting("69403001", "2");
            return;
        }
        // The battery request starts before the dialog opens and may finish later, updating the
        // dialog's battery UI through the dialog manager.
        requestBatteryWhenConnected(mac);
        showReconnectDialog(mac);
    }

    @Override
    public void onDisConnected(String mac) {
        // There are no switch or phone gates on disconnect, so any address that passes checkMac is
        // reported, untagged and announced.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac is valid");
            return;
        }
        String status = "0";
        String methodName = NearbyReconnectApi.class.getSimpleName();
        BiReportUtils.dotting("01464002",
                BiReportUtils.buildDottingJson(buildReportParams(methodName, status)));
        // Uses the same mac and TAG pair that requestBatteryWhenConnected registers its listener
        // under.
        BluetoothDeviceManager.getInstance().unregisterViewTag(mac, TAG);
        sendDeviceEvent(mac);
    }

    @NonNull
    private Map<String, String> buildReportParams(String methodName, String status) {
        // A new map is built per call; its two keys are what buildDottingJson turns into the
        // report payload.
        Map<String, String> params = new HashMap<>();
        params.put("connect_status", status);
        params.put("function_name", methodName);
        return params;
    }

    // Posts device event 106 for the given address
    private void sendDeviceEvent(String mac) {
        Bundle bundle = new Bundle();
        bundle.putInt("DEVICE_EVENT_ID", 106);
        bundle.putString("DEVICE_ADDRESS", mac);
        NearbyEventManager.getInstance().dispatchEvent(bundle);
    }

    private void updateBattery(String mac, BatteryPercent battery) {
        NearbyDialogManager.getInstance().updateBatteryUi(mac, battery);
    }

    /**
     * The keep-alive service is looked up by route on every call; a null result counts as switched
     * off, so onConnected stops at its first gate.
     */
    private boolean isReconnectSwitchOn() {
        BatteryShowService batteryService = ServiceRouter.getService(BatteryShowService.class,
                "/processkeepalive/service/ProcessKeepAliveServiceApi");
        if (batteryService == null) {
            return false;
        }
        return batteryService.isKeepAliveEnabled(ServiceFentaViaEnum.NEARBY_RECONNECTED.getServiceClassName());
    }

    /**
     * The result arrives through the listener. Both success and failure unregister the mac and TAG
     * view tag, but only success forwards the value to the dialog.
     */
    private void requestBattery(final String mac) {
        LogUtils.i(TAG, "getBattery start");
        MbbCommand.getInstance().queryDeviceAncInfo(mac, new IRspListener<BatteryPercent>() {
            @Override
            public void onSuccess(BatteryPercent batteryPercent) {
                LogUtils.i(TAG, "getBattery onSuccess");
                updateBattery(mac, batteryPercent);
                BluetoothDeviceManager.getInstance().unregisterViewTag(mac, TAG);
            }

            @Override
            public void onFailed(int errorCode) {
                BluetoothDeviceManager.getInstance().unregisterViewTag(mac, TAG);
                LogUtils.e(TAG, "getBattery onFailed");
            }
        });
    }

    private void requestBatteryWhenConnected(final String mac) {
        // A state of 3 sends the query immediately. Any other state registers a listener keyed by
        // mac and TAG whose only active callback is the data-channel one; A2DP, HFP, ACL and bond
        // changes are ignored.
        if (BluetoothDeviceManager.getInstance().getSppConnectState(mac) == 3) {
            LogUtils.i(TAG, "spp connected");
            requestBattery(mac);
        } else {
            BluetoothDeviceManager.getInstance().addConnectStateListener(mac, TAG, new BluetoothStateListener() {
                @Override
                public void onDeviceA2DPChanged(int state) {
                }

                @Override
                public void onDeviceHFPChanged(int state) {
                }

                @Override
                public void onDeviceACLChanged(int state) {
                }

                @Override
                public void onBondStateChanged(String address, int state) {
                }

                @Override
                public void onDeviceDataChannelChanged(int state) {
                    // States 3 and 2 both trigger the query here, while the immediate path above
                    // accepts only 3, and each qualifying callback sends its own query.
                    if (state == 3 || state == 2) {
                        LogUtils.i(TAG, "spp connected");
                        requestBattery(mac);
                    }
                }
            });
        }
    }

    /**
     * Shows the keep-alive dialog for the address; the battery request started just before fills
     * in its battery UI once it succeeds.
     */
    private void showReconnectDialog(String mac) {
        NearbyDialogManager.getInstance().showKeepAliveDialog(mac);
        LogUtils.e(TAG, "showReconnectDialog keep alive");
    }
}
