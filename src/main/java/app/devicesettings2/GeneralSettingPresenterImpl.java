/*
 * Drives the general-settings screen for the device that getCurrentDeviceMac() names. It reads and
 * writes contact-sharing mode and HFP/A2DP permissions through BluetoothDeviceHelper and
 * ConnectionChecker, and pushes results to the GeneralSettingCallback view. registerListeners
 * attaches a per-device A2DP/HFP state listener and an adapter-level profile listener, and
 * unregisterListeners detaches both. checkProfileSupport caches which profiles are allowed, and
 * queryProfileStates relies on that cache, so checkProfileSupport must run first.
 */
package app.devicesettings2;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.profile.ProfileEvent;
import app.bluetooth.profile.ProfileListener;
import app.device2.ConnectionChecker;
import app.device2.GeneralSettingsMode;

public class GeneralSettingPresenterImpl implements GeneralSettingPresenter {

    private final GeneralSettingCallback view;
    /**
     * Starts as NAME_AND_NUMBER_ONLY. It is replaced by checkShareState, or by updateShareState
     * once the device write succeeds; getShareStateCode returns its code.
     */
    private GeneralSettingsMode shareStatus;
    private final ProfileListener listener;
    private final ConnectionChecker settingStore;
    /**
     * Both flags are false until checkProfileSupport sets them, and queryProfileStates only
     * reports profiles flagged true here.
     */
    private boolean hfpSupported;
    private boolean a2dpSupported;

    public GeneralSettingPresenterImpl(@NonNull GeneralSettingCallback callbck) {
        view = callbck;
        // Created once and kept, so that unregisterListeners removes the same instance that
        // registerListeners added.
        listener = createConnectionListener();
        this.settingStore = ConnectionChecker.getInstance();
        this.shareStatus = GeneralSettingsMode.NAME_AND_NUMBER_ONLY;
    }

    /**
     * Registers under the tag "GeneralSettingRepository" for the current mac, the same pair
     * unregisterListeners passes when removing it. Only A2DP and HFP changes reach the view; data
     * channel, ACL and bond changes are ignored.
     */
    private void registerDeviceCallback() {
        BluetoothDeviceManager.getInstance().addConnectStateListener(getCurrentDeviceMac(),
                "GeneralSettingRepository", new BluetoothStateListener() {
                    @Override
                    public void onDeviceA2DPChanged(int newState) {
                        LogUtils.i("GeneralSettingRepository", "%s a2dp change: %s", BluetoothUtils.convertMac(getCurrentDeviceMac()), newState);
                        view.onA2dpChanged(newState);
                    }

                    @Override
                    public void onDeviceDataChannelChanged(int newState) {

                    }

                    @Override
                    public void onDeviceHFPChanged(int newState) {
                        LogUtils.i("GeneralSettingRepository", "%s hfp change: %s", BluetoothUtils.convertMac(getCurrentDeviceMac()), newState);
                        view.onHfpChanged(newState);
                    }

                    @Override
                    public void onDeviceACLChanged(int newState) {
                    }

                    @Override
                    public void onBondStateChanged(String mac, int bondState) {

                    }
                });
    }

    /**
     * Writes metadata type 10003 from isShowsNameAndNumber and the phonebook permission from
     * isSharesInfo. Both writes always run. The result is true only if both succeeded.
     */
    private boolean applyShareState(String deviceAddr, GeneralSettingsMode status) {
        boolean isSyncSuccess = BluetoothDeviceHelper.setMetadataFlag(deviceAddr, 10003, status.isShowsNameAndNumber());
        boolean isSetPermissionSuccess = BluetoothDeviceHelper.setPhonebookAccessPermission(deviceAddr, status.isSharesInfo());
        LogUtils.i("GeneralSettingRepository", "%s setShareAndCallState: %s isSyncSuccess: %s isSetPermissionSuccess: %s",
                BluetoothUtils.convertMac(deviceAddr), status, isSyncSuccess, isSetPermissionSuccess);
        return isSyncSuccess && isSetPermissionSuccess;
    }

    private ProfileListener createConnectionListener() {
        return (event, value) -> {
            onBluetoothEvent(event, value);
        };
    }

    /**
     * Maps a permission value of 2 to DO_NOT_SHARE. A value of 1 maps to NAME_AND_NUMBER_ONLY when
     * metadata 10003 is checked and to ALL_INFORMATION when it is not. Any other value logs an
     * error and falls back to NAME_AND_NUMBER_ONLY. Example: permission 1 with the flag unchecked
     * gives ALL_INFORMATION.
     */
    private GeneralSettingsMode queryShareState(String deviceAddr) {
        boolean isPBAPAllowed = BluetoothDeviceHelper.isMetadataTypeChecked(deviceAddr, 10003);
        int isAccessPermissionAllowed = BluetoothDeviceHelper.getPhonebookAccessPermission(deviceAddr);
        LogUtils.i("GeneralSettingRepository", "%s getShareAndNumberStatus isPBAPAllowed: %s isAccessPermissionAllowed: %s",
                BluetoothUtils.convertMac(deviceAddr), isPBAPAllowed, isAccessPermissionAllowed);

        GeneralSettingsMode result;
        switch (isAccessPermissionAllowed) {
            case 2: // phonebook access rejected
                result = GeneralSettingsMode.DO_NOT_SHARE;
                break;
            case 1: // phonebook access allowed
                if (isPBAPAllowed) {
                    result = GeneralSettingsMode.NAME_AND_NUMBER_ONLY;
                } else {
                    result = GeneralSettingsMode.ALL_INFORMATION;
                }
                break;

            default:
                result = GeneralSettingsMode.NAME_AND_NUMBER_ONLY;
                LogUtils.e("GeneralSettingRepository", "pbapPermission is not matched");
                break;
        }
        return result;
    }

    /**
     * Ignores every event except BLUETOOTH_ADAPTER_EVENT. A value of 0 is reported as isOff true,
     * and any other value as false.
     */
    private void onBluetoothEvent(ProfileEvent event, int value) {
        if (event != ProfileEvent.BLUETOOTH_ADAPTER_EVENT) {
            return;
        }
        LogUtils.i("GeneralSettingRepository", "BluetoothEvent value:%s", value);
        view.onAdapterStateChanged(value == 0);
    }

    @Override
    public int getShareStateCode() {
        return shareStatus.getCode();
    }

    @Override
    public void checkShareState() {
        // Re-reads the mode from the device on every call, overwriting the cached value, and then
        // notifies the view even when the mode has not changed.
        this.shareStatus = queryShareState(getCurrentDeviceMac());
        LogUtils.i("GeneralSettingRepository", "%s checkShareAndCallState: %s", BluetoothUtils.convertMac(getCurrentDeviceMac()), shareStatus);
        view.onShareStatusChanged(shareStatus);
    }

    @Override
    public void checkProfileSupport() {
        hfpSupported = this.settingStore.isHfpConnectionAllowed(getCurrentDeviceMac());
        a2dpSupported = this.settingStore.isA2dpConnectionAllowed(getCurrentDeviceMac());
        LogUtils.i("GeneralSettingRepository", "checkHfpAndA2dpSupport isSupportHfp:%s,isSupportA2dp:%s", hfpSupported, a2dpSupported);
        // When neither profile is allowed, the view gets onAdapterStateChanged(false) and neither
        // support callback is made.
        if (!a2dpSupported && !hfpSupported) {
            view.onAdapterStateChanged(false);
        } else {
            view.onHfpSupport(hfpSupported);
            view.onA2dpSupport(a2dpSupported);
        }

    }

    @Override
    public void registerListeners() {
        registerDeviceCallback();
        BluetoothManager.getInstance().addProfileListener(listener);
    }

    @Override
    public void unregisterListeners() {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(getCurrentDeviceMac(), "GeneralSettingRepository");
        BluetoothManager.getInstance().removeProfileListener(listener);
    }

    @Override
    public void setA2dpConnectState(boolean isConnect) {
        // Writes through to ConnectionChecker only. The cached a2dpSupported flag is not refreshed
        // here, so call checkProfileSupport to re-read it.
        this.settingStore.setA2dpConnectState(getCurrentDeviceMac(), isConnect);
    }

    @Override
    public void setHfpConnectState(boolean isConnect) {
        this.settingStore.setHfpConnectState(getCurrentDeviceMac(), isConnect);
    }

    @Override
    public void updateShareState(int shareState) {
        // Scans every mode for a matching code. An unknown code changes nothing and triggers no
        // callback. If applyShareState fails, the cached mode stays and the view is not told.
        // Example: passing DO_NOT_SHARE's code with both writes succeeding sets shareStatus to
        // DO_NOT_SHARE and notifies the view.
        GeneralSettingsMode[] modes = GeneralSettingsMode.values();
        for (GeneralSettingsMode mode : modes) {
            if (mode.getCode() == shareState) {
                if (applyShareState(getCurrentDeviceMac(), mode)) {
                    shareStatus = mode;
                    view.onShareStatusChanged(shareStatus);
                }
            }
        }

    }

    @Override
    public void queryProfileStates() {
        // With both support flags false, as before checkProfileSupport has run, no callback is
        // made.
        if (hfpSupported) {
            int connection = this.settingStore.getHfpState(getCurrentDeviceMac());
            view.onHfpChanged(connection);
        }
        if (a2dpSupported) {
            int connection = this.settingStore.getA2dpState(getCurrentDeviceMac());
            view.onA2dpChanged(connection);
        }
    }

}
