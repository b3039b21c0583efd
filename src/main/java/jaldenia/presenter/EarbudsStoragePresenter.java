/*
 * Connects earbud recording events from RecordCmdApi and RecordFileManager, for the earbud that
 * DeviceManager2 reports as current, to a RecordStateView. showLoading registers the callbacks and
 * keeps each one in a field, so showRecordSheet can later remove those same instances. Each
 * handler moves its work to the UI thread with ThreadUtils.runOnUiThread, and the view is touched
 * only after an isViewInvalid check. hideLoading asks IdAuthManager for the device status; unless
 * the earbuds report state 2, it then queries the file list, the remaining time and the silent
 * feedback switch, and their answers return through the registered listeners. Transfer and delete
 * requests first stop the auto transfer and run inside that call's completion callback.
 */
package jaldenia.presenter;

import android.text.TextUtils;

import app.callback7.RecordFileListener;
import app.callback7.ResultCallback;
import app.callback7.TaskListener;
import galrator.EarbudsRecordView;
import galrator.RecordStateView;
import devices.manager.DeviceManager2;
import app.idauth.IdAuthManager;
import jaldenia.RecordCmdApi;
import jaldenia.RecordFileManager;
import app.mvp.base.BaseSimplePresenter;
import app.jaldenia.RecordDottingUtils;
import app.jaldenia.RecordFileUtils;
import app.jaldenia.SysAdapterUtils;
import router.FentaViaHelper;
import storage.PreferenceStore;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import app.pritatec.model.EarphoneBoxType;
import app.pritatec.model.OfflineFindService;

import com.huawei.audiodevicekit.jaldenia.bean.DebounceTask;
import com.huawei.audiodevicekit.jaldenia.bean.EarbudsRecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RemainRecordTime;
import com.huawei.audiodevicekit.jaldenia.constant.TransferScene;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

/**
 *
 * Presenter that maps storage event with view
 */
public class EarbudsStoragePresenter extends BaseSimplePresenter<RecordStateView> implements EarbudsRecordView {
    /**
     * Command channel to the earbuds and the source of most listeners registered in showLoading.
     */
    private final RecordCmdApi recordManager;

    private final RecordFileManager transferManager;

    /**
     * Looked up by route path and may be null, so registerInBoxListener and
     * unregisterInBoxListener both return early when it is missing.
     */
    private final OfflineFindService wearApi;

    private final IdAuthManager deviceSettings;

    private final DebounceTask debouncer;

    private final PreferenceStore legalRiskStore;

    /**
     * Last known charging box state; showOutBoxHint reads it when a transfer starts. It stays null
     * if wearApi is null.
     */
    private EarphoneBoxType inBoxState;

    /**
     * The callback fields hold the exact lambda instances that were registered, because
     * showRecordSheet must pass the same objects to the remove methods.
     */
    private ResultCallback<List<EarbudsRecordInfo>> recordListCallback;

    private ResultCallback<RemainRecordTime> remainTimeCallback;

    private ResultCallback<Integer> errorCallback;

    private ResultCallback<Boolean> silentSwitchCallback;

    private ResultCallback<String> currentDeviceCallback;

    private ResultCallback<Integer> deviceChangeCallback;

    private ResultCallback<Integer> operationCallback;

    private RecordFileListener storageListener;

    /**
     * Last silent feedback state; refreshSilentSwitchState combines it with currentDeviceMac.
     */
    private boolean silentSwitchOpen;

    /**
     * Starts null and is set only by onCurrentDeviceChanged; until then equalsIgnoreCase(null) is
     * false, so recording stays disabled even if silentSwitchOpen is true.
     */
    private String currentDeviceMac;

    /**
     * EarbudsStoragePresenter that maps storage event with view
     */
    public EarbudsStoragePresenter() {
        recordManager = RecordCmdApi.getInstance();
        transferManager = RecordFileManager.getInstance();
        // getService may return null, and every later use of wearApi checks for that.
        wearApi = FentaViaHelper.getService(OfflineFindService.class, "/wearsetting/service/WearApi");
        deviceSettings = IdAuthManager.getInstance();
        debouncer = DebounceTask.build();
        legalRiskStore = PreferenceStore.getInstance();
    }

    /**
     * Registration entry point and the counterpart of showRecordSheet. It must run before
     * showRecordSheet, because the remove calls there use the fields set here.
     */
    @Override
    public void showLoading() {
        recordListCallback = (deviceMac, recordInfos) -> {
            onRecordListChanged(deviceMac, recordInfos);
        };
        recordManager.addFileListListener(recordListCallback);

        remainTimeCallback = (deviceMac, remainTime) -> {
            onRemainTimeChanged(deviceMac, remainTime);
        };
        recordManager.addRemainTimeListener(remainTimeCallback);

        errorCallback = (deviceMac, errorId) -> {
            onErrorChanged(deviceMac, errorId);
        };
        recordManager.addRequestResultListener(errorCallback);

        registerSilentSwitchListeners();
        registerFileNameListener();
        registerStorageListener();
        registerInBoxListener();
        registerRecordInfoListener();
        registerDeviceChangeListener();
        registerOperationListener();

        // Runs after the listeners are in place, so it can post showRecordIdle to the view.
        checkLegalRisk();
    }

    @Override
    public void hideLoading() {
        // Goes through the debouncer rather than calling requestDeviceState directly;
        // onDeviceUpdate also ends up here.
        debouncer.debounce(this::requestDeviceState);
    }

    /**
     * Tears down what showLoading set up, passing the same callback instances that were stored in
     * the fields.
     */
    @Override
    public void showRecordSheet() {
        recordManager.removeFileListListener(recordListCallback);
        recordManager.removeRemainTimeListener(remainTimeCallback);
        recordManager.removeRequestResultListener(errorCallback);
        recordManager.removeSilentFeedbackListener(silentSwitchCallback);
        recordManager.removeSilentMacListener(currentDeviceCallback);
        recordManager.removeSubEarbudConnectListener(deviceChangeCallback);
        recordManager.removeErrorRetryListener(operationCallback);
        transferManager.removeListener(storageListener);
        // Passes STAG again, the same tag that registerInBoxListener gave to queryBoxType.
        unregisterInBoxListener();
    }

    @Override
    public void showEarbudsRecords(List<EarbudsRecordInfo> records) {
        // The transfer starts only in the stopAutoTransfer completion callback, so it does not
        // begin until the auto transfer on the current earbud has stopped.
        transferManager.stopAutoTransfer(DeviceManager2.getInstance().getCurrentMac(), () -> {
            transferRecordsDelayed(records);
        });
    }

    @Override
    public void showRecordPath(String path) {
        LogUtils.i(STAG, "deleteRecordFile: %s", path);
        // Deletion is ordered the same way: the file is removed on the earbud only after the auto
        // transfer has stopped.
        transferManager.stopAutoTransfer(DeviceManager2.getInstance().getCurrentMac(), () -> {
            deleteRecordInternal(path);
        });
    }

    @Override
    public void showRecording() {
        // Sets the flag that checkLegalRisk reads, so later showLoading calls no longer post
        // showRecordIdle.
        legalRiskStore.putBoolean("has_read_legal_risk", true);
    }

    @Override
    public void clearData() {
        // Sends the IdAuthManager message before asking the earbud to delete every file, then
        // records the operation.
        deviceSettings.sendMessage(DeviceManager2.getInstance().getCurrentMac());
        recordManager.deleteAllFile(DeviceManager2.getInstance().getCurrentMac());
        RecordDottingUtils.dottingOperation("63301004");
    }

    private void transferRecordsDelayed(List<EarbudsRecordInfo> records) {
        doTransferRecords(records);
    }

    private void deleteRecordInternal(String path) {
        recordManager.deleteRecordFile(DeviceManager2.getInstance().getCurrentMac(), path);
    }

    private void registerFileNameListener() {
        recordManager.setDeleteFileListener((deviceMac, name) -> {
            onRecordFileChanged(deviceMac, name);
        });
    }

    private void onRecordListChanged(String deviceMac, List<EarbudsRecordInfo> recordInfos) {
        ThreadUtils.runOnUiThread(() -> showRecordList(recordInfos));
    }

    private void showRecordList(List<EarbudsRecordInfo> recordInfos) {
        if (isViewInvalid()) {
            return;
        }
        getView().showRecordList(recordInfos);
    }

    private void onRemainTimeChanged(String deviceMac, RemainRecordTime remainTime) {
        ThreadUtils.runOnUiThread(() -> showRemainTime(remainTime));
    }

    private void showRemainTime(RemainRecordTime remainTime) {
        if (isViewInvalid()) {
            return;
        }
        getView().showRemainTime(remainTime);
    }

    private void onErrorChanged(String deviceMac, Integer errorId) {
        ThreadUtils.runOnUiThread(() -> showError(errorId));
    }

    /**
     * errorId is unboxed for the comparisons, so it must be non-null. Id 100000 is dropped even
     * before the view check, 200001 leads to showRecordError, and any other id leads to
     * showConnecting.
     */
    private void showError(Integer errorId) {
        if (100000 == errorId) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        if (errorId == 200001) {
            getView().showRecordError();
            return;
        }
        getView().showConnecting();
    }

    private void registerSilentSwitchListeners() {
        silentSwitchCallback = (deviceMac, state) -> {
            onSilentSwitchChanged(deviceMac, state);
        };
        recordManager.addSilentFeedbackListener(silentSwitchCallback);

        currentDeviceCallback = (oldMac, newMac) -> {
            onCurrentDeviceChanged(oldMac, newMac);
        };
        recordManager.addSilentMacListener(currentDeviceCallback);
    }

    /**
     * Recording is enabled only when the switch is open and the MAC stored by
     * onCurrentDeviceChanged matches this phone's Bluetooth MAC, ignoring case.
     */
    private void refreshSilentSwitchState() {
        if (isViewInvalid()) {
            return;
        }
        // getBtMac must not return null, because equalsIgnoreCase is called on its result.
        boolean isCurrentDevice = SysAdapterUtils.getBtMac().equalsIgnoreCase(currentDeviceMac);
        LogUtils.i(STAG, "refreshSilentSwitchState isOpen[%s] isCurrentDevice[%s]", silentSwitchOpen, isCurrentDevice);
        getView().setRecordEnabled(silentSwitchOpen && isCurrentDevice);
    }

    private void registerRecordInfoListener() {
        recordManager.setRecordStopListener((deviceMac, recordInfo) -> {
            onRecordInfoChanged(deviceMac, recordInfo);
        });
    }

    private void registerStorageListener() {
        storageListener = new EarbudsStorageListener(this);
        transferManager.addListener(storageListener);
    }

    /**
     * Subscribes for box state changes first and then reads the current value synchronously, so
     * inBoxState is filled at once and updated later by onInBoxStateChanged.
     */
    private void registerInBoxListener() {
        if (wearApi == null) {
            return;
        }
        wearApi
            .queryBoxType(DeviceManager2.getInstance().getCurrentMac(), STAG, type -> {
                onInBoxStateChanged(type);
            });
        inBoxState = wearApi.getEarphoneBoxType(DeviceManager2.getInstance().getCurrentMac());
        LogUtils.i(STAG, "inBoxState is %s", inBoxState);
    }

    private void registerDeviceChangeListener() {
        deviceChangeCallback = (deviceMac, state) -> {
            onDeviceUpdate(deviceMac, state);
        };
        recordManager.addSubEarbudConnectListener(deviceChangeCallback);
    }

    private void registerOperationListener() {
        operationCallback = (deviceMac, operationId) -> {
            onOperationResult(deviceMac, operationId);
        };
        recordManager.addErrorRetryListener(operationCallback);
    }

    private void unregisterInBoxListener() {
        if (wearApi == null) {
            return;
        }
        wearApi.saveDeviceName(DeviceManager2.getInstance().getCurrentMac(), STAG);
    }

    private void requestDeviceState() {
        // The answer arrives asynchronously in onDeviceStateResult.
        deviceSettings.queryStatus(DeviceManager2.getInstance().getCurrentMac(), state -> {
            onDeviceStateResult(state);
        });
    }

    private void checkLegalRisk() {
        // The flag is read on the calling thread; only the view decision is posted to the UI
        // thread.
        boolean hasReadRisk = legalRiskStore.getBoolean("has_read_legal_risk");
        ThreadUtils.runOnUiThread(() -> {
            onLegalRiskChecked(hasReadRisk);
        });
    }

    /**
     * state is unboxed by the comparison, so a null state would throw here.
     */
    private void onDeviceStateResult(Integer state) {
        // state 2: the earbuds are busy recording
        if (state == 2) {
            postDeviceBusy();
            return;
        }
        // These three queries send no data back directly; the file list reaches
        // recordListCallback, the time reaches remainTimeCallback and the switch state reaches
        // silentSwitchCallback.
        recordManager.queryRecordFileList(DeviceManager2.getInstance().getCurrentMac());
        recordManager.queryRecordTime(DeviceManager2.getInstance().getCurrentMac());
        recordManager.querySilentFeedback(DeviceManager2.getInstance().getCurrentMac());
    }

    private void onLegalRiskChecked(boolean hasReadRisk) {
        // showRecordIdle appears only while has_read_legal_risk is unset; showRecording sets it.
        if (!hasReadRisk && !isViewInvalid()) {
            getView().showRecordIdle();
        }
    }

    private void onInBoxStateChanged(EarphoneBoxType state) {
        LogUtils.i(STAG, "inBoxState change to %s", state);
        inBoxState = state;
    }

    /**
     * The out-of-box hint is posted before saveRecordFile starts, so it reflects inBoxState at the
     * moment the transfer begins.
     */
    private void doTransferRecords(List<EarbudsRecordInfo> records) {
        ThreadUtils.runOnUiThread(() -> showOutBoxHint());
        // Captured before saveRecordFile so the reported duration covers the whole save. For
        // example, 2500 ms elapsed becomes 2 seconds after the integer division by 1000.
        long transferStartTime = System.currentTimeMillis();
        transferManager
            .saveRecordFile(DeviceManager2.getInstance().getCurrentMac(), TransferScene.USER_CLICK, records,
                new TaskListener() {
                    @Override
                    public void onMessage(String fileName) {
                        if (isViewInvalid()) {
                            return;
                        }
                        getView().showFileName(fileName);
                    }

                    @Override
                    public void onProgress(int count) {
                        if (isViewInvalid()) {
                            return;
                        }
                        getView().updateProgressOnUiThread(count);
                    }

                    // If the view is already invalid, this returns before the remaining time is
                    // requeried and before the result is reported.
                    @Override
                    public void onResult(int volume) {
                        if (isViewInvalid()) {
                            return;
                        }
                        getView().showVolume(volume);
                        recordManager.queryRecordTime(DeviceManager2.getInstance().getCurrentMac());
                        long duration = (System.currentTimeMillis() - transferStartTime) / 1000L;
                        RecordDottingUtils.reportEarbudsStorageOperation(0, duration, RecordDottingUtils.toResultCode(volume));
                    }
                });
    }

    private void onRecordInfoChanged(String deviceMac, EarbudsRecordInfo recordInfo) {
        // Events for any earbud other than the current one are ignored.
        if (!TextUtils.equals(deviceMac, DeviceManager2.getInstance().getCurrentMac())) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> showRecordInfo(recordInfo));
    }

    private void showRecordInfo(EarbudsRecordInfo recordInfo) {
        if (isViewInvalid()) {
            return;
        }
        getView().showRecordInfo(recordInfo);
    }

    private void showOutBoxHint() {
        // The hint is shown only for OUT_BOX; a null inBoxState shows nothing.
        if (inBoxState == EarphoneBoxType.OUT_BOX && !isViewInvalid()) {
            getView().showSavingState();
        }
    }

    /**
     * operationId is unboxed. Ids 10005 and 10006 lead to showPausedState, 10007 leads to
     * showRecordingStopped, and any other id for the current earbud does nothing.
     */
    private void onOperationResult(String deviceMac, Integer operationId) {
        if (!TextUtils.equals(deviceMac, DeviceManager2.getInstance().getCurrentMac())) {
            return;
        }
        if (operationId == 10006 || operationId == 10005) {
            postDisconnected();
            return;
        }
        if (operationId == 10007) {
            postTransferFailed();
        }
    }

    /**
     * onRecordFileChanged callback
     *
     * @param deviceMac device's mac address
     * @param filePath file's path
     */
    private void onRecordFileChanged(String deviceMac, String filePath) {
        // For the current earbud only, this deletes the local copy at filePath, reports operation
        // 1 with duration 0, and then shows the path through showStatusText.
        if (!TextUtils.equals(deviceMac, DeviceManager2.getInstance().getCurrentMac())) {
            return;
        }
        RecordFileUtils.deleteRecordFile(filePath);
        RecordDottingUtils.reportEarbudsStorageOperation(1, 0L, "0");
        ThreadUtils.runOnUiThread(() -> showRecordFile(filePath));
    }

    private void showRecordFile(String filePath) {
        if (isViewInvalid()) {
            return;
        }
        getView().showStatusText(filePath);
    }

    /**
     * deviceMac is not checked here, so feedback from any earbud updates silentSwitchOpen.
     */
    private void onSilentSwitchChanged(String deviceMac, Boolean state) {
        silentSwitchOpen = state;
        refreshSilentSwitchAsync();
    }

    private void onCurrentDeviceChanged(String oldMac, String newMac) {
        // The first argument must equal the current earbud MAC; the second becomes
        // currentDeviceMac, which refreshSilentSwitchState compares with this phone's MAC.
        if (!TextUtils.equals(DeviceManager2.getInstance().getCurrentMac(), oldMac)) {
            return;
        }
        currentDeviceMac = newMac;
        refreshSilentSwitchAsync();
    }

    private void refreshSilentSwitchAsync() {
        ThreadUtils.runOnUiThread(() -> {
            refreshSilentSwitchState();
        });
    }

    /**
     * A connect event for the current earbud reruns the debounced status query, which reloads the
     * files, the time and the switch.
     */
    private void onDeviceUpdate(String deviceMac, Integer state) {
        if (!TextUtils.equals(deviceMac, DeviceManager2.getInstance().getCurrentMac())) {
            return;
        }
        hideLoading();
    }

    private void postDeviceBusy() {
        ThreadUtils.runOnUiThread(this::showDeviceBusy);
    }

    /**
     * The busy state from onDeviceStateResult is shown through showBatteryLevel.
     */
    private void showDeviceBusy() {
        if (isViewInvalid()) {
            return;
        }
        getView().showBatteryLevel();
    }

    private void postTransferFailed() {
        ThreadUtils.runOnUiThread(this::showTransferFailed);
    }

    private void showTransferFailed() {
        if (isViewInvalid()) {
            return;
        }
        getView().showRecordingStopped();
    }

    private void postDisconnected() {
        ThreadUtils.runOnUiThread(this::showDisconnected);
    }

    private void showDisconnected() {
        if (isViewInvalid()) {
            return;
        }
        getView().showPausedState();
    }

    /**
     * Log tag; it is also passed as the subscriber tag to queryBoxType and saveDeviceName.
     */
    private static final String STAG = "JaldeNia_EarbudsStoragePresenter";
}
