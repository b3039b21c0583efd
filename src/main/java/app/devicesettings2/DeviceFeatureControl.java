/*
 * Declares a model contract, extending MvpModel, for per-device operations that mostly take a
 * device address or mac string, a few with an on/off flag. It also declares a nested listener
 * whose callbacks report state back as booleans, ints and a FeatureMbbState. A few operations take
 * no device at all and act on the view side, such as hiding loading or finishing the view.
 */
package app.devicesettings2;

import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;

import app.mvp.MvpModel;

public interface DeviceFeatureControl extends MvpModel {
    void requestDeviceInfo(String addr);

    void refreshDeviceList();

    void connectDevice(String device);

    void setAutoConnect(String addr, boolean enabled);

    void removeDevice(String addr);

    void switchDevice(String addr);

    void disconnectDevice(String addr);

    void showDeviceDetail(String addr);

    void renameDevice(String addr);

    void setMuteState(String mac, boolean isMuted);

    void pairDevice(String addr);

    void setCallSharing(String mac, boolean isSharing);

    void openSettings(String addr);

    void checkFirmware(String addr);

    void startPairing(String addr);

    void unpairDevice(String addr);

    void resetDevice(String addr);

    void setAutoReconnect(String addr, boolean autoReconnect);

    void setVoiceAssist(String addr, boolean isEnabled);

    /**
     * One of the operations that take no address: hideLoading, finishView and
     * showPermissionDialog.
     */
    void hideLoading();

    void setPriority(String addr, boolean isPriority);

    /**
     * The only operation that takes a FeatureMbbState; the listener's onMbbFeatureChanged reports
     * the same type together with an open flag and an int index.
     */
    void setMbbFeatureState(String mac, FeatureMbbState feature, boolean enabled);

    void finishView();

    void shareContacts(String addr);

    void setSyncEnabled(String addr, boolean isEnabled);

    void showPermissionDialog();

    void clearHistory(String addr);

    void selectDevice(String addr);

    void markDeviceFavorite(String addr);

    void setNotification(String addr, boolean isEnabled);

    void setLowLatency(String addr, boolean isEnabled);

    void openFeedback(String addr);

    void showMoreInfo(String addr);

    void setSecureMode(String addr, boolean isEnabled);

    void queryBattery(String addr);

    void setEqEnabled(String addr, boolean isEnabled);

    void updateFirmware(String addr);

    /**
     * MbbCallbackAdapter and FeatureCallbackAdapter in this package each hold one of these
     * listeners. MbbCallbackAdapter forwards its result's success flag to onFeatureEnabled.
     */
    interface DeviceFeatureListener {
        void onMbbFeatureChanged(FeatureMbbState feature, boolean isOpen, int index);

        void onSyncChanged(boolean isSyncing, boolean isEnable);

        void onMuteChanged(boolean isMute);

        void onBatteryLevel(int batteryLevel);

        void onPairingChanged(boolean bonded);

        void onVolumeChanged(int volume);

        void onConnectChanged(boolean isConnected);

        void onPrivacyChanged(boolean isSecretMode);

        void onPermissionChanged(boolean hasPermission, boolean showAPI29Dialog);

        void onFeatureEnabled(boolean enable);

        void onVoiceAssistChanged(boolean isEnable);

        void onDualModeChanged(boolean isSupport, boolean cynoRia);

        void onDeviceModeChanged(boolean disableDual, int unbond);

        void onReconnectChanged(boolean isAutoReConnect);

        void onLowLatencyChanged(boolean hasLowLatency);

        void onNotificationChanged(boolean hasLowLatency);

        void onAutoAnswerChanged(boolean isAutoAnswer);

        void onSecureChanged(boolean hasSecurity);

        void onEqChanged(boolean isEqOpen);
    }
}
