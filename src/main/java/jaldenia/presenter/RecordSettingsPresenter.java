/*
 * Drives the recording settings of the current earbud: the silent feedback switch, double tap, the
 * charging case button, the in-box lock, and which device receives auto transfers.
 * registerListener installs the callbacks and querySettings sends the queries; each callback drops
 * events for any other earbud and posts its value to the view on the UI thread. Each setter sends
 * the command, shows the requested value immediately, and reports the switch. The transfer device
 * name is found by joining transferDeviceMac from the silent MAC listener with deviceNames from
 * the PDL device list. Either can arrive first, so both paths call notifyTransferDeviceChange.
 */
package jaldenia.presenter;

import android.text.TextUtils;

import app.callback7.ResultCallback;
import galrator.RecordOptionView;
import galrator.RecordToggleView;
import devices.manager.DeviceManager2;
import jaldenia.RecordCmdApi;
import touch.settings.contract.TouchPresenterContract;
import touch.settings.contract.TouchPresenterContractImpl;
import app.mvp.base.BaseMvpPresenter;
import app.jaldenia.RecordDottingUtils;
import app.jaldenia.SysAdapterUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * Presenter that maps record settings item with view
 */
public class RecordSettingsPresenter extends BaseMvpPresenter<RecordOptionView, TouchPresenterContract>
        implements RecordToggleView {
    private final RecordCmdApi recordCmdApi;

    /**
     * Maps a device MAC, as produced by reverseMacAddress, to its name. onDeviceInfoChanged fills
     * it, and notifyTransferDeviceChange and changeCurrentDevice read it.
     */
    private final Map<String, String> deviceNames = new ConcurrentHashMap<>();

    /**
     * Starts empty; notifyTransferDeviceChange returns unless BluetoothUtils.checkMac accepts this
     * value.
     */
    private String transferDeviceMac = "";

    /**
     * Written only when notifyTransferDeviceChange finds a match; it stays empty until then and is
     * read by showTransferDevice and setAutoStorage.
     */
    private String transferDeviceName = "";

    /**
     * The callback fields keep the registered instances so unregisterListener can remove exactly
     * those.
     */
    private ResultCallback<Boolean> settingsCallback;

    private ResultCallback<Boolean> promptCallback;

    private ResultCallback<Boolean> autoCallback;

    private ResultCallback<Boolean> silentCallback;

    private ResultCallback<String> transferDeviceCallback;

    /**
     * RecordSettingsPresenter that maps record settings item with view
     */
    public RecordSettingsPresenter() {
        recordCmdApi = RecordCmdApi.getInstance();
    }

    /**
     * Only sends queries. Each answer arrives through a listener registered in registerListener.
     */
    @Override
    public void querySettings() {
        recordCmdApi.querySilentFeedback(DeviceManager2.getInstance().getCurrentMac());
        recordCmdApi.queryPdlDeviceList(DeviceManager2.getInstance().getCurrentMac());
        recordCmdApi.getTouchTapTwice(DeviceManager2.getInstance().getCurrentMac());
        recordCmdApi.getChargingCaseButton(DeviceManager2.getInstance().getCurrentMac());
        recordCmdApi.checkHeadsetInBox(DeviceManager2.getInstance().getCurrentMac());
    }

    @Override
    public void setChargingCaseSwitch(boolean isChecked) {
        // The requested value goes to the view through setOptionVisible without waiting for the
        // earbud; the charging case listener later posts the earbud's own answer.
        recordCmdApi.setChargingCaseButton(DeviceManager2.getInstance().getCurrentMac(), isChecked);
        postAutoState(isChecked);
        RecordDottingUtils.reportSwitchState("63301012", isChecked);
    }

    @Override
    public void setDoubleTapSwitch(boolean isChecked) {
        // Double tap is shown through setOptionEnabled.
        recordCmdApi.setTouchTapTwice(DeviceManager2.getInstance().getCurrentMac(), isChecked);
        postSettingsSync(isChecked);
        RecordDottingUtils.reportSwitchState("63301011", isChecked);
    }

    @Override
    public void setAutoStorage(boolean isChecked) {
        // Silent feedback is shown through setOptionChecked. The report names the transfer device
        // only when the switch is turned on, using whatever name notifyTransferDeviceChange last
        // matched.
        recordCmdApi.setSilentFeedback(DeviceManager2.getInstance().getCurrentMac(), isChecked);
        postSilentState(isChecked);
        RecordDottingUtils.reportAutoSwitchResult(isChecked, isChecked ? transferDeviceName : "");
    }

    /**
     * Removes the callbacks added in registerListener. The listener set through setPdlDeviceListener
     * is cleared as well.
     */
    @Override
    public void unregisterListener() {
        recordCmdApi.setPdlDeviceListener(null);
        recordCmdApi.removeSilentFeedbackListener(silentCallback);
        recordCmdApi.removeSilentMacListener(transferDeviceCallback);
        recordCmdApi.removeTouchTapListener(settingsCallback);
        recordCmdApi.removeChargingCaseButtonListener(autoCallback);
        recordCmdApi.removeInBoxListener(promptCallback);
    }

    @Override
    public void registerListener() {
        silentCallback = (deviceMac, shouldOpen) -> {
            onSilentChanged(deviceMac, shouldOpen);
        };
        recordCmdApi.addSilentFeedbackListener(silentCallback);

        transferDeviceCallback = (deviceMac, macAddress) -> {
            onTransferDeviceChanged(deviceMac, macAddress);
        };
        recordCmdApi.addSilentMacListener(transferDeviceCallback);

        // Set rather than added, so there is only one PDL listener, which unregisterListener
        // clears by setting null.
        recordCmdApi.setPdlDeviceListener((deviceMac, deviceState) -> {
            onDeviceInfoChanged(deviceMac, deviceState);
        });

        settingsCallback = (deviceMac, shouldShow) -> {
            onSettingsChanged(deviceMac, shouldShow);
        };
        recordCmdApi.addTouchTapListener(settingsCallback);

        autoCallback = (deviceMac, shouldOpen) -> {
            onAutoChanged(deviceMac, shouldOpen);
        };
        recordCmdApi.addChargingCaseButtonListener(autoCallback);

        promptCallback = (deviceMac, enable) -> {
            onPromptChanged(deviceMac, enable);
        };
        recordCmdApi.addInBoxListener(promptCallback);
    }

    @Override
    public TouchPresenterContract createModel() {
        return new TouchPresenterContractImpl();
    }

    /**
     * Makes this phone the auto-transfer device. The keys are matched ignoring case; if its MAC is
     * not yet in deviceNames, null is reported as the name.
     */
    @Override
    public void changeCurrentDevice() {
        String btMac = SysAdapterUtils.getBtMac();
        recordCmdApi.setAutoTransferDevice(DeviceManager2.getInstance().getCurrentMac(), btMac);
        String deviceName = null;
        // The loop does not break. If two keys differ only in case, the last one iterated wins.
        for (String macAddress : deviceNames.keySet()) {
            if (macAddress.equalsIgnoreCase(btMac)) {
                deviceName = deviceNames.get(macAddress);
            }
        }
        RecordDottingUtils.reportAutoSwitchResult(true, deviceName);
    }

    /**
     * Each on*Changed handler below drops events whose MAC is not the current earbud's.
     */
    private void onSettingsChanged(String deviceMac, Boolean shouldShow) {
        if (!TextUtils.equals(DeviceManager2.getInstance().getCurrentMac(), deviceMac)) {
            return;
        }
        postSettingsSync(shouldShow);
    }

    private void onAutoChanged(String deviceMac, Boolean shouldOpen) {
        if (!TextUtils.equals(DeviceManager2.getInstance().getCurrentMac(), deviceMac)) {
            return;
        }
        postAutoState(shouldOpen);
    }

    private void onPromptChanged(String deviceMac, Boolean enable) {
        if (!TextUtils.equals(DeviceManager2.getInstance().getCurrentMac(), deviceMac)) {
            return;
        }
        // The in-box result is shown through setOptionLocked.
        postOptionLocked(enable);
    }

    private void onSilentChanged(String deviceMac, Boolean shouldOpen) {
        if (!TextUtils.equals(DeviceManager2.getInstance().getCurrentMac(), deviceMac)) {
            return;
        }
        postSilentState(shouldOpen);
    }

    private void onTransferDeviceChanged(String deviceMac, String macAddress) {
        if (!TextUtils.equals(DeviceManager2.getInstance().getCurrentMac(), deviceMac)) {
            return;
        }
        // Stored before the lookup, so a device list that arrives later can still be matched
        // against it.
        transferDeviceMac = macAddress;
        notifyTransferDeviceChange();
    }

    private void onDeviceInfoChanged(String deviceMac, DeviceState2 deviceState) {
        if (!TextUtils.equals(DeviceManager2.getInstance().getCurrentMac(), deviceMac)) {
            return;
        }

        // Keyed by reverseMacAddress of getText(), with getName() as the value. An existing key is
        // overwritten.
        deviceNames.put(ConvertUtils2.reverseMacAddress(deviceState.getText()), deviceState.getName());
        notifyTransferDeviceChange();
    }

    /**
     * The post* helpers only move the value to the UI thread; each show* method then checks the
     * view before updating it.
     */
    private void postOptionLocked(boolean enable) {
        ThreadUtils.runOnUiThread(() -> showSwitchState(enable));
    }

    private void postSilentState(boolean shouldOpen) {
        ThreadUtils.runOnUiThread(() -> showSilentState(shouldOpen));
    }

    private void postAutoState(boolean shouldOpen) {
        ThreadUtils.runOnUiThread(() -> showAutoState(shouldOpen));
    }

    private void postSettingsSync(boolean shouldOpen) {
        ThreadUtils.runOnUiThread(() -> showOptionEnabled(shouldOpen));
    }

    private void showSilentState(boolean shouldOpen) {
        if (isViewInvalid()) {
            return;
        }
        getView().setOptionChecked(shouldOpen);
    }

    private void showOptionEnabled(boolean shouldOpen) {
        if (isViewInvalid()) {
            return;
        }
        getView().setOptionEnabled(shouldOpen);
    }

    private void showAutoState(boolean shouldOpen) {
        if (isViewInvalid()) {
            return;
        }
        getView().setOptionVisible(shouldOpen);
    }

    private void showSwitchState(boolean canOpen) {
        if (isViewInvalid()) {
            return;
        }
        getView().setOptionLocked(canOpen);
    }

    /**
     * Has no isViewInvalid check of its own. It is reached only through the UI post in
     * notifyTransferDeviceChange, after that method's check.
     */
    private void showTransferDevice(boolean isThisEarbud) {
        getView().setOptionValue(transferDeviceName, isThisEarbud);
    }

    /**
     * Both onTransferDeviceChanged and onDeviceInfoChanged call this; synchronized lets only one
     * of them run it at a time on this presenter. It does nothing until both a valid MAC and at
     * least one device name are known.
     */
    private synchronized void notifyTransferDeviceChange() {
        if (!BluetoothUtils.checkMac(transferDeviceMac) || deviceNames.isEmpty()) {
            return;
        }
        for (String macAddress : deviceNames.keySet()) {
            // Keys are matched ignoring case, because they come from reverseMacAddress while
            // transferDeviceMac comes from the listener.
            if (!transferDeviceMac.equalsIgnoreCase(macAddress)) {
                continue;
            }
            if (isViewInvalid()) {
                return;
            }
            transferDeviceName = deviceNames.get(macAddress);
            // True when the transfer device is this phone, by comparing the matched key with this
            // phone's Bluetooth MAC.
            boolean isThisEarbud = SysAdapterUtils.getBtMac().equalsIgnoreCase(macAddress);
            // The name is anonymized before it is logged.
            LogUtils.i(STAG, "notifyTransferDeviceChange [%s] [%s]", StringUtils.anonymize(transferDeviceName), isThisEarbud);
            ThreadUtils.runOnUiThread(() -> showTransferDevice(isThisEarbud));
        }
    }

    /**
     * Log tag.
     */
    private static final String STAG = "JaldeNia_RecordSettingsPresenter";
}
