/*
 * Runs the presenter side of a Bluetooth audio device upgrade, covering both a firmware package
 * and an optional voice (VDP) package. Model callbacks carry the work through version lookup,
 * download, SHA-256 check, unzip and caching of the package bytes in memory. Group 9 notifications
 * from the device's SPP data channel then drive negotiation (0902), sending in chunks on each 0903
 * request, progress (0905), the validity result (0906) and a countdown while the device reboots.
 * updateState, the two cached byte arrays, otaParams, hasNegotiation and the countdown
 * subscription form the state that these paths share, and updateState only moves along
 * UpdateStateEnum.nextState() transitions. showDeviceInfo must run first so that deviceMac and
 * product are set, and createModel builds the percent formatter and the network listener that
 * later calls use.
 */
package ota2;

import android.content.Context;
import android.text.TextUtils;

import ota.OtaApplyData;
import ota.OtaCheckResult;
import ota.OtaFileSizeNotify;
import ota.OtaPackageValidityResult;
import ota.OtaParams;

import com.huawei.audiodevicekit.brabevia.constant.ConnectState;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BaseMbbEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.bigdata.bean.OtaUpdateLog;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.bigdata.utils.HiAnalyticManager;
import com.huawei.audiodevicekit.fentavia.core.ota.data.OtaFileListEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlChangeLogFile;
import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlFileListItem;
import com.huawei.audiodevicekit.fentavia.core.jaldenia.JaldeNiaService;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.ota.api.OTAServiceApi;
import com.huawei.audiodevicekit.ota.base.IProduct;
import com.huawei.audiodevicekit.ota.base.NeckBand;
import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;
import com.huawei.audiodevicekit.ota.entity.UpdateStateEnum;
import com.huawei.audiodevicekit.ota.entity.XmlNotifyCustom;
import com.huawei.audiodevicekit.ota.ui.listener.FileUnzipListener;
import com.huawei.audiodevicekit.ota.ui.listener.IBtDeviceStatesListenerAdapter;
import com.huawei.audiodevicekit.ota.ui.view.OtaUpgradeActivity;
import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import cache.CacheManager;

import devicemanager.config.ProductHelper;

import app.symetro.StorageListener;

import app.ota.OtaHelper;

import security.KeyUtils;

import app.bluetooth.BluetoothStateListener;

import app.ota.presenter.OtaContract;
import app.ota.presenter.OtaPresenter;

import app.mvp.base.BaseMvpPresenter;

import router.FentaViaHelper;
import storage.PreferenceStore;

import app.bluetooth.model.BaseBluetoothDevice;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.version.VoicePackageVersion;

import device.view.DeviceMainView;
import device.view.DeviceStateView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import disposable.ClearCountdownSubscription;

/**
 * Serves both as the view-facing presenter (DeviceStateView) and as the callback sink for the
 * OtaContract model. Most callbacks return at once when isViewInvalid(), but several entry points
 * also go on without a view when isSilentUpgrade is set, so a silent upgrade can finish with no
 * screen.
 */
public class OtaUpgradePresenter extends BaseMvpPresenter<DeviceMainView, OtaContract>
        implements DeviceStateView, OtaContract.OtaCallback {

    private static final String TAG = "OtaUpgradePresenter";

    /**
     * Suffix of a preference key. onUpdateSuccess puts the hashed device MAC in front of it and
     * writes 0 under the result.
     */
    private static final String APP_VERSION_CHECK_KEY = "lastShowAppVersionCheckTime";

    /**
     * Name of the changelog file inside the version directory from OtaHelper.getOtaParentPath.
     * loadChangeLog parses it when it exists.
     */
    private static final String CHANGELOG_FILE_PATH = "changelog.xml";

    /**
     * Name of the file of custom error messages inside the version directory. Once parsed, it
     * fills product's error message map.
     */
    private static final String NOTIFY_CUSTOM_FILE_PATH = "notify_custom.xml";

    /**
     * Site id for BiReportUtils.dotting in setConnectedFlag. Its value is one of the two cancel
     * codes below.
     */
    private static final String DOT_SITE_ID = "oper_key";

    /**
     * Error dot id. Its payload is "code|description", or "code|" plus a fixed text for codes with
     * no OtaErrorCode entry.
     */
    private static final String DOT_ERROR_CODE = "11401001";

    /**
     * Cancel dot sent from setConnectedFlag when the state is anything other than DOWNLOADING.
     */
    private static final String DOT_CANCEL_UPDATE = "11301004";

    /**
     * Cancel dot sent from setConnectedFlag while updateState is DOWNLOADING.
     */
    private static final String DOT_CANCEL_DOWNLOAD = "11301003";

    /**
     * handleFileTypeData drops a 0903 request whose file type equals this value, so no data is
     * sent for it.
     */
    private static final long FILE_TYPE_VERSION_CROSSPOINT = 2;

    /**
     * Full-scale progress. It also divides thresholds into fractions for percentFormat, for
     * example 20 / 100 = 0.2.
     */
    private static final int PERCENTAGE = 100;

    /**
     * Once progress reaches this value while transmitting or updating, progressNearDone is set and
     * hideUpdateView stops offering cancellation.
     */
    private static final int PROGRESS_STOP_COUNTING = 75;

    /**
     * Converts seconds to milliseconds in the countdown arithmetic.
     */
    private static final int TIME_UNIT_CHANGE = 1000;

    /**
     * sppRetryType value. On reconnect it resets the state to NORMAL before the 0901 check is sent
     * again.
     */
    private static final int DOWNLOAD_STATE_BEFORE = 1;

    /**
     * sppRetryType value. On reconnect it sends the 0901 check again but keeps the current state.
     */
    private static final int DOWNLOAD_STATE_AFTER = 2;

    /**
     * otaWorkMode set when setUpdateEnabled(false) runs on a paired view. cancelForceUpgradeTip
     * reacts to it.
     */
    private static final int OTA_WORK_MODE_MANDATORY = 2;

    /**
     * otaWorkMode set when setUpdateEnabled(true) runs on a paired view. Only in this mode does
     * onUpgradeCompleted finish the upgrade.
     */
    private static final int OTA_WORK_MODE_SILENT = 3;

    /**
     * Log format strings for the 090a handler and the dispatcher. Only those that contain %s take
     * an argument.
     */
    private static final String OTA_REPLY_REPORT = "\u3010090a\u3011 \u5347\u7ea7\u8bf7\u6c42\u4e3b\u52a8\u4e0a\u62a5 mIsSilentUpgrade = %s";

    private static final String OTA_REPLY_REPORT_NOT_SUPPORT = "090a \u975e\u9759\u9ed8\u5347\u7ea7\u72b6\u6001\u4e0b\u63a5\u6536\uff0c\u5ffd\u7565";

    private static final String OTA_REPLY_REPORT_SUPPORT = "090a \u63a5\u53d7\u6570\u636e\u6210\u529f\uff0c\u51c6\u5907\u6267\u884c0902";

    private static final String DISPATCH_SERVER_LISTENER = "---------------OTA\u5347\u7ea7\u670d\u52a1\u76d1\u542c----------- result ->%s";

    /**
     * Stays 0 until setUpdateEnabled runs on a paired view, so neither forced-upgrade path fires
     * before that.
     */
    private int otaWorkMode = 0;

    /**
     * Battery threshold from the last successful 0901 check, 0 before one arrives. It is returned
     * by getBatteryLevel and shown through showUpdateIndex.
     */
    private int checkResultValue;

    /**
     * Firmware package path last given to showDeviceState. getFirmwareName returns it.
     */
    private String binFilePath;

    /**
     * Voice package path last given to showDeviceState. getSerialNumber returns it.
     */
    private String vdpBinFilePath;

    /**
     * File list for versionId, parsed on first use by reportOtaLog, getFirmwarePath or
     * downloadFirmware and reused after that. It supplies the URL, the file name, the size and the
     * expected SHA-256.
     */
    private OtaFileListEntity otaFileListEntity;

    /**
     * Current upgrade state. Only showUpdateState writes it, and only to a state listed in the
     * current state's nextState().
     */
    private UpdateStateEnum updateState = UpdateStateEnum.NORMAL;

    /**
     * Whole voice package file read by cacheFileToByteArray. 0904 slices come from it, and its
     * length weighs the progress in onFileSizeNotify.
     */
    private byte[] voiceData;

    /**
     * Whole firmware package file read by cacheFileToByteArray. onFileSizeNotify ignores progress
     * while it is null.
     */
    private byte[] firmwareData;

    /**
     * Version whose directory, file list and database rows the download, unzip, cleanup and logs
     * all use.
     */
    private long versionId;

    /**
     * Remembered by downloadFirmware so that cancelFirmwareDownload can cancel the same URL.
     */
    private String firmwareUrl;

    /**
     * Device address set in showDeviceInfo. It keys the SPP lookups, the database updates, the
     * export reminders and the preference key.
     */
    private String deviceMac;

    /**
     * Time at which the device is expected to have rebooted
     */
    private long rebootDeadline = -1;

    private String packageVersion = "";

    /**
     * Skip the next download failure report
     */
    private boolean skipDownloadFailure;

    /**
     * Progress is far enough that the upgrade can no longer be cancelled
     */
    private boolean progressNearDone;

    /**
     * Re-download after the network is disconnected and reconnected
     */
    private boolean redownloadPending;

    /**
     * Becomes true once the 0902 parameters arrive or a 090a request is accepted.
     * onNewVersionFound resets it. 0905 progress is ignored while it is false, and isUpdating
     * returns it.
     */
    private boolean hasNegotiation;

    /**
     * Retry marker from showProgressValue. Reconnect handling in onConnectionState reads it once
     * and then clears it to 0.
     */
    private int sppRetryType = 0;

    /**
     * Created by showFeatureItems. showStatusText unregisters the view tag only if it exists.
     */
    private IBtDeviceStatesListenerAdapter deviceStatesListener;

    /**
     * Built in createModel and registered or unregistered by showUpdateAvailable and
     * showUpdateStart. It stays null if createModel returned early.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkListener;

    /**
     * Holds the progress ratio from the latest 0905 notification.
     */
    private int deviceProgressStep;

    /**
     * Last handled error code
     */
    private int errorCode;

    /**
     * Taken from the constructor's first argument and changed by setUpdateEnabled. It decides
     * whether callbacks go on without a view and whether 090a requests are handled.
     */
    private boolean isSilentUpgrade;

    /**
     * Last 0901 result, stored for both new-version and no-version outcomes. The battery error
     * path needs it for the threshold, and 0907 errors are only handled once it is set.
     */
    private OtaCheckResult otaCheckResult;

    /**
     * Number of attempts per MAC, counted by isDeviceSupported.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * Cached battery reading. ensureBatteryInfo only queries the device when this is null.
     */
    private BatteryPercent batteryInfo;

    /**
     * 0902 negotiation parameters: unit size, ack flag and offset flag. sendFirmwareDataToDevice
     * needs them.
     */
    private OtaParams otaParams;

    /**
     * Locale-aware percent formatter built in createModel. Both showUpdateIndex and
     * showBatteryErrorMessage need it.
     */
    private NumberFormat percentFormat;

    /**
     * Non-null while the reboot countdown runs. Several checks use it to tell whether the upgrade
     * already passed the device's validity check.
     */
    private ClearCountdownSubscription countdownDisposable;

    /**
     * Product-specific message provider from createProduct. Many dialogs and messages are skipped
     * while it is null.
     */
    private IProduct product;

    /**
     * Only looked up when the constructor gets at least one argument. Without it, the voice
     * package paths log an error and return.
     */
    private CacheManager promptLanguageService;

    public OtaUpgradePresenter(boolean... disabled) {
        // With no arguments, for example new OtaUpgradePresenter(), silent mode stays off and
        // promptLanguageService stays null. new OtaUpgradePresenter(true) turns on silent mode and
        // looks up the service.
        if (disabled != null && disabled.length > 0) {
            isSilentUpgrade = disabled[0];
            promptLanguageService = FentaViaHelper.getService(CacheManager.class,
                    "/promptlanguage/service/PromptLanguageServiceApi");
        }
    }

    /**
     * Scans every OtaErrorCode linearly and returns the first one whose code matches. It returns
     * null for an unknown code, which sends onCheckFailed down its generic path.
     */
    private OtaErrorCode findErrorCode(int errorCode) {
        OtaErrorCode targetErrorCode = null;
        for (OtaErrorCode value : OtaErrorCode.values()) {
            if (value.getCode() == errorCode) {
                targetErrorCode = value;
                break;
            }
        }
        return targetErrorCode;
    }

    /**
     * Maps a product id to a device type name and loads a class of that simple name from the base
     * package by reflection, so the class needs an accessible no-argument constructor. An empty
     * id, a missing class, a failed construction or a class that does not implement IProduct all
     * give null.
     */
    private IProduct createProduct(String productId) {
        IProduct iProduct = null;
        if (!TextUtils.isEmpty(productId)) {
            String productName = ProductHelper.getDeviceType(productId);
            Class<?> productClass;
            try {
                productClass = Class.forName("com.huawei.audiodevicekit.ota.base." + productName);
                Object product = productClass.newInstance();
                if (product instanceof IProduct) {
                    iProduct = (IProduct) product;
                }
            } catch (ClassNotFoundException e) {
                LogUtils.e(TAG, "Class not found %s", String.valueOf(productName));
            } catch (IllegalAccessException e) {
                LogUtils.e(TAG, "Illegal Access Exception %s", String.valueOf(productName));
            } catch (InstantiationException e) {
                LogUtils.e(TAG, "Instantiation Exception %s", String.valueOf(productName));
            }
        }
        return iProduct;
    }

    /**
     * Asks the service to remind the user to export records: a notification in silent mode, a
     * dialog otherwise. Nothing happens when the service cannot be found.
     */
    private void handleRecordExport() {
        LogUtils.i(TAG, "handleRecordFileRequireExporting isSilentUpgrade: [%s]", isSilentUpgrade);

        JaldeNiaService jaldeNiaService = FentaViaHelper.getService(
                JaldeNiaService.class, "/jaldenia/service/JaldeNiaServiceApi");
        if (jaldeNiaService == null) {
            return;
        }
        if (isSilentUpgrade) {
            jaldeNiaService.showExportReminderNotification(deviceMac);
        } else {
            jaldeNiaService.showExportReminderDialog(deviceMac);
        }
    }

    @Override
    public void setUpdateFlag(Boolean hasNegotiation) {
        this.hasNegotiation = hasNegotiation;
    }

    @Override
    public void setUpdatePackage(OtaParams otaParams) {
        this.otaParams = otaParams;
    }

    @Override
    public OtaParams getUpdatePackage() {
        return otaParams;
    }

    @Override
    public void onVersionInfoLoaded(DbVersionInfo versionInfo) {
        // Only hands the version record to the view. The view check keeps a destroyed screen from
        // being touched.
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i(TAG, "onGetVersionInfoSuccess versionInfo = %s", versionInfo);

        getView().showVersionInfo(versionInfo);
    }

    /**
     * Applies a state to the SPP channel flag, the updating MAC and the view. updateState only
     * moves along transitions listed in the current state's nextState(). The channel flag and the
     * updating MAC are written before the isViewInvalid() check, so they change even when the view part
     * is skipped.
     */
    @Override
    public void showUpdateState(UpdateStateEnum nextState) {
        // The channel's updating flag follows nextState whether or not the transition below is
        // accepted.
        BaseBluetoothDevice sppDevice = BluetoothDeviceManager.getInstance().getSppDevice(deviceMac);
        if (sppDevice != null) {
            sppDevice.getChannelState().setOtaUpdating(isUpdatingState(nextState));
        }
        // Compared with the stored state before any change, so a move between TRANSMITTING and
        // UPDATING writes deviceMac again, and leaving those two states clears the MAC.
        if (updateState != nextState) {
            OtaHelper.setUpdatingMac(isUpdatingState(nextState) ? deviceMac : "");
        }
        UpdateStateEnum currentState = getUpdateState();
        LogUtils.i(TAG, "setUpdateState %s--->%s", currentState, nextState);

        if (isViewInvalid()) {
            return;
        }
        // The refresh indicator runs in every state except NORMAL, CANCELING_UPDATE and UPDATED.
        getView().setRefreshing(nextState != UpdateStateEnum.NORMAL && nextState != UpdateStateEnum.CANCELING_UPDATE
                && nextState != UpdateStateEnum.UPDATED);
        if (nextState != null) {
            Context context = getView().getContext();
            String stateText = nextState.getStateText(context);
            String btnText = nextState.getBtnText(context);
            boolean btnEnable = nextState.getBtnEnable();
            int progress = nextState.getProgress();
            // Texts and button are shown even when the transition is rejected. For example, if
            // DOWNLOADED is not in the current state's nextState(), the labels change but
            // updateState and the progress bar stay as they are.
            getView().showPairResult(stateText, btnText, btnEnable);
            if (nextState != currentState
                    && Arrays.asList(currentState.nextState()).contains(nextState)) {
                updateState = nextState;

                // Each accepted state carries its own preset progress, and that progress is
                // applied with the state's icon flag.
                updateProgress(progress, nextState.isShowIcon());
            }
        }
    }

    /**
     * A candidate for deletion in onCancelSuccess is a regular file whose name ends in ".bin" or
     * in the three letters "zip".
     */
    private static boolean isFirmwareFile(File file) {
        boolean isFirmwareFile = false;
        if (file != null) {
            String name = file.getName();
            LogUtils.i(TAG, "deleteAllInDir name = %s", name);
            isFirmwareFile = file.isFile() && (name.endsWith(".bin") || name.endsWith("zip"));
        }
        return isFirmwareFile;
    }

    /**
     * Only TRANSMITTING and UPDATING count as actively updating for the channel flag, the updating
     * MAC and the cancel and reconnect logic.
     */
    private boolean isUpdatingState(UpdateStateEnum updateStateEnum) {
        return updateStateEnum == UpdateStateEnum.TRANSMITTING || updateStateEnum == UpdateStateEnum.UPDATING;
    }

    /**
     * A non-empty product message is shown as device status and leaves the state as it is. An
     * empty one moves to UPDATED and enables the pair button.
     */
    private void showUpdateFinishTip(String updateFinishTip) {
        if (!TextUtils.isEmpty(updateFinishTip)) {
            getView().showDeviceStatus(updateFinishTip);
        } else {
            showUpdateState(UpdateStateEnum.UPDATED);
            getView().setPairEnabled(true);
        }
    }

    /**
     * A silent instance ignores every notification while OtaHelper reports the front work mode.
     * Otherwise only group 9 events reach the dispatcher, and only when a view exists or the
     * upgrade is silent.
     */
    private void onNotify(ReceiveDataEvent rcvResult) {
        LogUtils.i(TAG, "--------- onNotify -> result %s:%s", rcvResult.getGroup(), rcvResult.getCode());
        if (isSilentUpgrade && OtaHelper.isWorkModeOnFront()) {
            LogUtils.w(TAG, "The silent upgrade service does not respond.");
            return;
        }
        if (!isViewInvalid() || isSilentUpgrade) {
            if (rcvResult.getGroup() == 9) {
                dispatchSilentResult(rcvResult);
            }
        }
    }

    /**
     * Adapter so that the Rx create lambda can call ensureBatteryInfo.
     */
    private void requestBatteryForCheck(ObservableEmitter<Integer> e) throws Exception {
        ensureBatteryInfo(e);
    }

    /**
     * Adapter for doOnNext. The emitted value only signals that battery data is ready and is
     * ignored.
     */
    private void showErrorAfterBattery(int errorCode, Integer integer) throws Exception {
        showBatteryErrorMessage(errorCode);
    }

    /**
     * Runs on the SharedInstanceHolder executor that reportOtaLog hands it to, so the analytics
     * upload stays off the caller's thread.
     */
    private void reportUpdateLog(final String status, final OtaUpdateLog updateLog) {
        HiAnalyticManager.startHOtaUpdateReport(deviceMac, status, updateLog, otaFileListEntity);
    }

    /**
     * Handles a 0901 error report only while transmitting, updating or downloaded. Only a
     * foreground upgrade parses it, and only a result that is not a success goes to onCheckFailed.
     */
    private void handleErrorCode(ReceiveDataEvent rcvResult) {
        LogUtils.e(TAG, "0901 errorcode isSilentUpgrade %s", String.valueOf(isSilentUpgrade));
        if (isUpdatingState(getUpdateState()) || getUpdateState() == UpdateStateEnum.DOWNLOADED) {
            if (!isSilentUpgrade) {
                BaseMbbEntity collecteErrorCode = ProtocolCommands.parseCollectionResult(
                        rcvResult.getAppData());
                if (!collecteErrorCode.isSuccess()) {
                    onCheckFailed(collecteErrorCode.getErrorCode());
                }
            }
        }
    }

    /**
     * Builds the finish message from product, or from a default string when product is null, and
     * shows it on the UI thread. It then stores packageVersion as the device's software version,
     * reports status "3" and writes 0 under the key made of the hashed MAC, a path separator and
     * the check key.
     */
    public void onUpdateSuccess() {
        if (isViewInvalid()) {
            return;
        }
        String updateFinishMsg = product != null
                ? product.getUpdateFinishMsg(getView().getContext(), false)
                : getView().getContext().getString(R.string.accessory_update_success_tips1);
        String finalUpdateFinishMsg = updateFinishMsg;
        ThreadUtils.runOnUiThread(() -> showUpdateFinishTip(finalUpdateFinishMsg));
        DBDataHelper.getDbDeviceMessageDaoManager().updateDeviceSoftVersion(deviceMac, packageVersion);
        reportOtaLog("3", "");
        final String lastShowAppVersionCheckSharedKey = KeyUtils.hashPassword(deviceMac)
                + File.separator + APP_VERSION_CHECK_KEY;
        long normalInitvalue = 0L;
        PreferenceStore.getInstance().putLong(lastShowAppVersionCheckSharedKey, normalInitvalue);
    }

    /**
     * Handles a 0903 request from the device for a range of one package. A file type of 2 is
     * dropped. When the negotiated ackEnable is 1, the request is acknowledged before the data is
     * sent. Missing otaParams count as ackEnable 0.
     */
    private void handleFileTypeData(ReceiveDataEvent rcvResult) {
        OtaApplyData otaDeviceApplyData = ProtocolCommands.parseFlagResult(
                rcvResult.getAppData());
        LogUtils.i(TAG, "0903 fileType:%s", otaDeviceApplyData.getFileType());
        if (otaDeviceApplyData.getFileType() == FILE_TYPE_VERSION_CROSSPOINT) {
            return;
        }
        int ackEnable = getUpdatePackage() != null ? getUpdatePackage().getAckEnable() : 0;
        LogUtils.i(TAG, "0903 otaDeviceApplyData = %s,ackEnable = %s", otaDeviceApplyData, ackEnable);
        if (ackEnable == 1) {
            getModel().sendUpgradeRequest(otaDeviceApplyData);
        }
        sendFirmwareDataToDevice(otaDeviceApplyData);
    }

    /**
     * Handles a 090a request raised by the device. It is ignored while the front work mode is
     * active and outside silent mode.
     */
    private void handleUpgradeRequest(ReceiveDataEvent rcvResult) {
        LogUtils.i(TAG, OTA_REPLY_REPORT, isSilentUpgrade);

        if (OtaHelper.isWorkModeOnFront()) {
            LogUtils.w(TAG, "Ota Work Mode On Front！！！");
            return;
        }

        if (!isSilentUpgrade) {
            LogUtils.w(TAG, OTA_REPLY_REPORT_NOT_SUPPORT);
            return;
        }

        ErrorCodeModel errorCodeModel = ProtocolCommands.parseRangeResult(rcvResult.getAppData());
        // Accepts a successful request only when negotiation has not happened yet, but accepts
        // error code 2 in any case. It then marks the upgrade as negotiated, moves to TRANSMITTING
        // and asks for the 0902 parameters.
        if ((errorCodeModel.isSuccess() && !hasNegotiation)
                || errorCodeModel.getErrorCode() == 2) {
            hasNegotiation = true;
            LogUtils.i(TAG, OTA_REPLY_REPORT_SUPPORT);
            showUpdateState(UpdateStateEnum.TRANSMITTING);
            getModel().queryLatestVersion();
        }
    }

    /**
     * Emits 1 at once when battery data is cached, otherwise after the device answers. On a failed
     * query it reports the error and never emits, so no battery message follows.
     */
    private void ensureBatteryInfo(ObservableEmitter<Integer> e) {
        if (batteryInfo == null) {
            MbbCommand.getInstance().queryDeviceAncInfo(deviceMac, new IRspListener<BatteryPercent>() {
                @Override
                public void onSuccess(BatteryPercent batteryPercent) {
                    batteryInfo = batteryPercent;
                    e.onNext(1);
                }

                @Override
                public void onFailed(int errorCode) {
                    onCheckFailed(errorCode);
                }
            });
        } else {
            e.onNext(1);
        }
    }

    /**
     * Needs otaCheckResult (for the threshold) and percentFormat. A custom message keyed by the
     * decimal error code wins. Otherwise the product's low-battery template is filled with the
     * threshold formatted as a percent, for example threshold 20 gives 0.2, which formats as 20%
     * in most locales.
     */
    private void showBatteryErrorMessage(int errorCode) {
        if (product != null) {
            int lowVolumeThreshold = otaCheckResult.getBatteryThreshold();
            String errorMsg = product.getDeviceBatteryLowMessage(getView().getContext(), batteryInfo,
                    lowVolumeThreshold);
            Map<String, String> errorMsgMap = product.getErrorMsgMap();
            if (errorMsgMap != null) {
                String customErrorMsg = errorMsgMap.get(String.valueOf(errorCode));
                if (!TextUtils.isEmpty(customErrorMsg)) {
                    getView().showErrorTip(customErrorMsg);
                    return;
                }
            }
            String message = String.format(Locale.ROOT, errorMsg,
                    percentFormat.format(((double) lowVolumeThreshold) / PERCENTAGE));
            getView().showErrorTip(message);
        }
    }

    /**
     * Chooses how an error is shown. Every path past the isViewInvalid() check ends with the error dot.
     * Low battery queries the battery first. A lost connection restores the download state. An
     * unzip failure deletes the version's files except the changelog.
     */
    private void showErrorDialog(int errorCode, OtaErrorCode targetErrorCode, String updateFailedMessage) {
        if (isViewInvalid()) {
            LogUtils.w(TAG, "showDialogMsg Ui Destroy, errorCode = %s", errorCode);
            return;
        }
        // The description is resolved before branching because the fallback dialog and the final
        // error dot both use it.
        String description = getView().getContext().getResources().getString(targetErrorCode.getDescId());
        LogUtils.i(TAG, "handleErrorState targetErrorCode = %s", description);
        if (targetErrorCode == OtaErrorCode.DEVICE_LOW_BATTERY
                || targetErrorCode == OtaErrorCode.DEVICE_LOW_BATTERY2) {
            // Asynchronous: the message appears only after battery data is known.
            queryBatteryThenShowError(errorCode);
        } else if (targetErrorCode == OtaErrorCode.BT_NOT_CONNECT_ON_DOWNLOAD) {
            restoreDownloadState();
            // The unpair prompt is only shown while the upgrade activity is on top. The download
            // state is restored either way.
            if (OtaUpgradeActivity.isCurrentTopActivity()) {
                getView().showUnpairDone();
            }
        } else if (targetErrorCode == OtaErrorCode.UNZIP_FAILED) {
            // Delete the old file when unzipping fails
            OtaHelper.deleteFirmwareExceptChangelog(getView().getContext(), versionId);
            getView().showConfirmDialog(updateFailedMessage, null, null, null, null);
        } else if (targetErrorCode == OtaErrorCode.RECORD_FILE_REQUIRE_EXPORTING) {
            handleRecordExport();
        } else if (!TextUtils.isEmpty(updateFailedMessage)) {
            if (targetErrorCode == OtaErrorCode.HEADSET_NOT_IN_BOX) {
                getView().showDeviceImage(updateFailedMessage);
            } else if (targetErrorCode == OtaErrorCode.DOWNLOAD_FAILED) {
                getView().showDeviceTitle(updateFailedMessage);
            } else {
                getView().showConfirmDialog(updateFailedMessage, null, null, null, null);
            }
        } else {
            getView().showConfirmDialog(description, null, null, null, null);
        }
        BiReportUtils.dotting(DOT_ERROR_CODE, targetErrorCode.getCode() + "|" + description);
    }

    /**
     * Builds an analytics record stamped with the current time. The status codes used in this
     * class are "1" download started, "2" download verified, "3" success, "4" error and "7"
     * download failed. The description reads "time|false|cause".
     */
    private void reportOtaLog(String packagingStatus, String errorCause) {
        OtaUpdateLog updateLogBean = new OtaUpdateLog();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        updateLogBean.setDescInfo(time + "|false|" + errorCause);
        updateLogBean.setStartTime(time);
        updateLogBean.setEndTime("");
        updateLogBean.setTotalTime("0");
        // Parsing here needs a live view for the context and the device address.
        if (otaFileListEntity == null) {
            otaFileListEntity = OtaHelper.parseFileList(getView().getContext(), versionId,
                    getView().getDeviceAddress());
        }
        if (otaFileListEntity != null) {
            updateLogBean.setDlPath(otaFileListEntity.getFirmwareUrl());
            updateLogBean.setPackageName(otaFileListEntity.getFirmwareName());
            updateLogBean.setProtocol("https");
            updateLogBean.setVersionID(String.valueOf(versionId));
            updateLogBean.setDlSize(String.valueOf(otaFileListEntity.getFirmwareSize()));
            // Uploads only outside oversea regions, and only when a file list could be parsed.
            // Otherwise nothing is reported.
            if (!RegionUtils.isOversea(ContextUtils.getContext())) {
                SharedInstanceHolder.getInstance().execute(() -> reportUpdateLog(packagingStatus, updateLogBean));
            } else {
                LogUtils.d(TAG, "oversea not support hota");
            }
        }
    }

    /**
     * Handles a 0907 error report. It only acts once a 0901 result has been stored, so reports
     * arriving before any check are only logged.
     */
    private void handleErrorCodeData(ReceiveDataEvent rcvResult) {
        byte[] appData = rcvResult.getAppData();
        ErrorCodeModel errorCodeModel = ProtocolCommands.parseBatteryResult(
                appData);
        LogUtils.e(TAG, "0907 appData = %s,errorCodeModel = %s", ByteArrayUtils.bytesToHex(appData),
                errorCodeModel);
        if (otaCheckResult != null) {
            onCheckFailed(errorCodeModel.getErrorCode());
        } else {
            LogUtils.e(TAG, "0907 silent upgrade error code, do not care!");
        }
    }

    /**
     * OtaHelper.isOtaUpdating() is the same flag read elsewhere as isNeedUpdateVdp. True selects
     * the voice package download, false the firmware download.
     */
    private void startDownloadByMode() {
        if (OtaHelper.isOtaUpdating()) {
            downloadVdpZip();
        } else {
            downloadFirmware();
        }
    }

    /**
     * Reacts to data channel state 0 and state 3. Other states change nothing here.
     */
    private void onConnectionState(int connectState) {
        if (isViewInvalid()) {
            return;
        }
        switch (connectState) {
            case 0:
                // State 0: the export reminder is cancelled and the pair button is refreshed
                // before the error decision.
                cancelExportReminder();
                isConnected();
                // Only show the disconnection error while no countdown runs and the upgrade is unfinished
                if (countdownDisposable == null && getUpdateState() != UpdateStateEnum.UPDATED) {
                    onCheckFailed(OtaErrorCode.BT_NOT_CONNECT_ON_DOWNLOAD.getCode());
                } else {
                    LogUtils.i(TAG, "upgrade has been completed or the countdown has started. No dialog box is displayed.");
                }
                break;
            case 3:
                // State 3: the stored error is cleared so that updateProgress does not try to
                // dismiss an error that no longer applies.
                errorCode = 0;
                if (!isUpdatingState(getUpdateState())) {
                    isConnected();
                }
                // A countdown running in an updating state means the device came back after its
                // reboot, so progress jumps to 100, which completes UPDATING through
                // updateProgress, and then the countdown stops.
                if (countdownDisposable != null && isUpdatingState(getUpdateState())) {
                    updateProgress(PERCENTAGE);
                    stopCountdown();
                }
                LogUtils.d(TAG, "spp connect Retry----type:" + sppRetryType);
                // A pending retry sends the 0901 check again with work mode 0 and is then cleared,
                // so it runs once per retry request.
                if (sppRetryType == DOWNLOAD_STATE_BEFORE || sppRetryType == DOWNLOAD_STATE_AFTER) {
                    if (sppRetryType == DOWNLOAD_STATE_BEFORE) {
                        showUpdateState(UpdateStateEnum.NORMAL);
                    }
                    showProgressBar(0);
                    sppRetryType = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hands the voice package path to the prompt-language service along with an empty listener.
     * Nothing in this class follows its result.
     */
    private void unzipVdpPackage(String filePath) {
        StorageListener storageListener = new StorageListener() { };
        promptLanguageService.setStorageListener(filePath, storageListener);
    }

    /**
     * onStart marks the device as having a new version in the database. onFinish stores the
     * extracted file name as the download state and passes its canonical path to showDeviceState,
     * which caches the bytes and may start negotiation. Unzip errors go to onCheckFailed.
     */
    private void unzipFirmwarePackage(String filePath) {
        OtaHelper.unzipFirmwarePackage(filePath, packageVersion, new FileUnzipListener() {
            @Override
            public void onError(OtaErrorCode errorCode) {
                onCheckFailed(errorCode.getCode());
            }

            @Override
            public void onFinish(File destFile) {
                LogUtils.i(TAG, "destFile = %s", destFile);
                DBDataHelper.getDbVersionInfoDaoManager().updateDownloadStateByVersionId(versionId, destFile.getName());
                String binFilePath = "";
                try {
                    binFilePath = destFile.getCanonicalPath();
                    showDeviceState(binFilePath, false);
                } catch (IOException e) {
                    // If the canonical path fails, the bytes are not cached and the flow stops
                    // after this log.
                    LogUtils.i(TAG, "get file path fail!");
                }
            }

            @Override
            public void onStart() {
                DBDataHelper.getDbDeviceInfoDaoManager().updateNewVersionStateByMac(deviceMac, true);
            }
        });
    }

    private void dispatchSilentResult(ReceiveDataEvent rcvResult) {
        LogUtils.i(TAG, DISPATCH_SERVER_LISTENER, rcvResult);
        // Group 9 command codes: 1 is the 0901 error report, 3 the data request, 10 the 090a
        // upgrade request, 5 the 0905 progress, 6 the 0906 validity result and 7 the 0907 error.
        switch (rcvResult.getCode()) {
            case 1:
                handleErrorCode(rcvResult);
                break;
            case 3:
                handleFileTypeData(rcvResult);
                break;
            case 10:
                handleUpgradeRequest(rcvResult);
                break;
            case 5:
                handleNegotiate(rcvResult);
                break;
            case 6:
                handlePackageValidity(ProtocolCommands.parseSpecialResult(
                        rcvResult.getAppData()));
                // The updating MAC is cleared after every validity result, valid or not.
                OtaHelper.setUpdatingMac("");
                break;
            case 7:
                handleErrorCodeData(rcvResult);
                break;
            default:
                break;
        }
    }

    /**
     * For the voice package, the prompt-language cache is cleaned at its current size. This needs
     * a view and the service. For firmware it only logs while the device finishes.
     */
    private void showPromptLanguage(boolean isVdp) {
        if (isVdp) {
            LogUtils.i(TAG, "0906 升级包有效，此时语音包实际已经升级完成，等待升级固件包");
            if (isViewInvalid()) {
                return;
            }
            if (promptLanguageService == null) {
                LogUtils.e(TAG, "promptLanguageService is null, check whether this feature is required.");
                return;
            }
            promptLanguageService.cleanCache(getView().getContext(), promptLanguageService.getCacheSize());
        } else {
            LogUtils.i(TAG, "0906 升级包有效，此时固件包实际已经升级完成，等待设备重启");
        }
    }

    /**
     * Only on a paired view and in the silent or mandatory work mode is the forced-upgrade notice
     * shown, with false as the second argument.
     */
    private void cancelForceUpgradeTip() {
        if (!getView().isPaired()) {
            return;
        }
        if (otaWorkMode == OTA_WORK_MODE_SILENT
                || otaWorkMode == OTA_WORK_MODE_MANDATORY) {
            getView().showDeviceSwitch("强制升级取消", false);
        }
    }

    /**
     * In silent mode only, it fills the bar directly to 100 and records success. It moves to
     * UPDATED itself because showSlotState does not pass through updateProgress's completion
     * switch.
     */
    private void onUpgradeCompleted() {
        if (!getView().isPaired()) {
            return;
        }
        if (otaWorkMode == OTA_WORK_MODE_SILENT) {
            getView().showSlotState(PERCENTAGE, false);
            onUpdateSuccess();
            showUpdateState(UpdateStateEnum.UPDATED);
            getView().showNotice(false);
        }
    }

    /**
     * Removes any export reminder notification. It does nothing when the service is unavailable.
     */
    private void cancelExportReminder() {
        JaldeNiaService jaldeNiaService = FentaViaHelper.getService(
                JaldeNiaService.class, "/jaldenia/service/JaldeNiaServiceApi");
        if (jaldeNiaService == null) {
            return;
        }
        jaldeNiaService.cancelExportReminderNotification();
    }

    /**
     * 0905 progress counts only after negotiation. It moves the state to TRANSMITTING, which is
     * accepted only if the current state allows it.
     */
    private void handleNegotiate(ReceiveDataEvent rcvResult) {
        if (!hasNegotiation) {
            LogUtils.d(TAG, "mHasNegotiation is false return");
            return;
        }
        showUpdateState(UpdateStateEnum.TRANSMITTING);
        onFileSizeNotify(ProtocolCommands.parseAncillaryResult(
                rcvResult.getAppData()));
    }

    /**
     * stop countdown
     */
    public void stopCountdown() {
        // The field is read once into a local variable, then cleared after dispose. That lets
        // startCountdown run again and tells the other checks that no countdown is active.
        ClearCountdownSubscription disposable = countdownDisposable;
        if (disposable != null) {
            disposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    public void setConnectedFlag(boolean cancelDownloadOnly) {
        skipDownloadFailure = cancelDownloadOnly;
        LogUtils.i(TAG, "showCancelUpgradeDialog cancelDownload = %s", cancelDownloadOnly);
        if (isViewInvalid()) {
            return;
        }
        LogUtils.d(TAG, "getUpdateState = " + getUpdateState());
        if (getUpdateState() == UpdateStateEnum.DOWNLOADING) {
            BiReportUtils.dotting(DOT_SITE_ID, DOT_CANCEL_DOWNLOAD);
        } else {
            BiReportUtils.dotting(DOT_SITE_ID, DOT_CANCEL_UPDATE);
        }
        if (product != null) {
            String cancelUpgradeDialogMsg = product.getSureCancelUpdateDialogMsg(
                    getView().getContext());
            getView().showDeviceSwitch(cancelUpgradeDialogMsg, cancelDownloadOnly);
        }

        cancelForceUpgradeTip();
    }

    @Override
    public void onDeviceInfoFailed(int errorCode) {
        LogUtils.e(TAG, "onGetDeviceBatteryFail errorCode = %s", String.valueOf(errorCode));
    }

    @Override
    public int getBatteryLevel() {
        return checkResultValue;
    }

    @Override
    public void onStatusSuccess() {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i(TAG, "onCancelUpgradeSuccess");
        updateProgress(0);
        showUpdateState(UpdateStateEnum.CANCELING_UPDATE);
        getView().showConnectingState();
    }

    @Override
    public void onCancelSuccess() {
        if (isViewInvalid()) {
            return;
        }
        // After returning to NORMAL, only .bin and zip files are deleted from the version
        // directory, so changelog.xml and notify_custom.xml stay.
        showUpdateState(UpdateStateEnum.NORMAL);
        String versionDir = OtaHelper.getOtaParentPath(getView().getContext(), versionId);
        LogUtils.i(TAG, "deleteAllInDir versionDir = %s", versionDir);
        FileUtils.deleteFilesInDirWithFilter(versionDir, file -> isFirmwareFile(file));
    }

    @Override
    public void setUpdateEnabled(boolean enable) {
        // Ignored unless the view is paired. True selects silent mode 3, false mandatory mode 2.
        if (!getView().isPaired()) {
            return;
        }
        isSilentUpgrade = enable;
        otaWorkMode = isSilentUpgrade ? OTA_WORK_MODE_SILENT : OTA_WORK_MODE_MANDATORY;
    }

    @Override
    public void onCancelFailed() {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.e(TAG, "onCancelFirmwareDownloadFail");
    }

    @Override
    public void onDeviceInfoLoaded(BatteryPercent batteryPercent) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i(TAG, "onGetDeviceBatterySuccess batteryPercent = %s", batteryPercent);
        batteryInfo = batteryPercent;
    }

    @Override
    public void showUpdateError() {
        LogUtils.i(TAG, "onDestroy cancelUpgradeAnyway: %s", getUpdateState());
        // Asks the model for the device state only while transmitting or updating, so leaving at
        // other stages sends nothing.
        if (isUpdatingState(getUpdateState())) {
            getModel().queryState();
        }
    }

    @Override
    public void showUpdateDone() {
        if (isViewInvalid()) {
            return;
        }
        getModel().queryDeviceInfo();
    }

    @Override
    public void onStatusFailed(int errorCode) {
        if (isViewInvalid()) {
            return;
        }
        // A NeckBand product shows the connecting state instead of the failure dialog. With no
        // product, nothing is shown.
        if (product != null) {
            String updateFailedMsg = product.getUpdateFailedMessage(getView().getContext(),
                    String.valueOf(errorCode));
            if (product instanceof NeckBand) {
                getView().showConnectingState();
            } else {
                getView().showConfirmDialog(updateFailedMsg, null, null, null, null);
            }
        }
    }

    @Override
    public void onVersionInfoFailed(String errorCode) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.e(TAG, "msg = %s", String.valueOf(errorCode));
    }

    /**
     * Reads the package file into memory
     *
     * @param binFilePath file
     * @param isNeedUpdateVdp whether the file is a voice package
     */
    public void cacheFileToByteArray(String binFilePath, boolean isNeedUpdateVdp) {
        LogUtils.i(TAG, "cacheFileToByteArray binFilePath->%s,isVdp = %s", binFilePath, isNeedUpdateVdp);
        // The path must contain ".bin" or ".dfu" somewhere. Any other path returns without
        // reading, so the byte arrays keep their previous contents.
        if (!binFilePath.contains(".bin") && !binFilePath.contains(".dfu")) {
            return;
        }
        FileInputStream fis = null;
        try {
            File file = new File(binFilePath);
            if (!file.exists()) {
                LogUtils.e(TAG, "file not exist");
                return;
            }
            int size;
            fis = new FileInputStream(file);
            // The array is sized from available(), and the read count is kept only for the log.
            size = fis.available();
            if (isNeedUpdateVdp) {
                voiceData = new byte[size];
                size = fis.read(voiceData);
            } else {
                firmwareData = new byte[size];
                size = fis.read(firmwareData);
            }
            LogUtils.i(TAG, "固件包 size = %s", size);
            // Negotiation starts here only for firmware in a foreground upgrade, when no transfer
            // is running and the data channel is ready. isConnected also refreshes the pair
            // button. A voice package waits for the firmware.
            if (!isSilentUpgrade && !isUpdatingState(getUpdateState()) && !isNeedUpdateVdp && isConnected()) {
                LogUtils.i(TAG, "uzip success, upgradeParamNegotiation");
                getModel().queryLatestVersion();
                showUpdateState(UpdateStateEnum.TRANSMITTING);
            }
        } catch (FileNotFoundException e) {
            LogUtils.e(TAG, "cacheFileToByteArray fail->FileNotFound");
            onCheckFailed(OtaErrorCode.FILE_NOT_EXIST.getCode());
        } catch (IOException e) {
            LogUtils.e(TAG, "cacheFileToByteArray fail->IOException");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtils.e(TAG, "close InputStream fail->IOException");
                }
            }
        }
    }

    /**
     * startCountdown
     *
     * @param deviceRestartTime deviceRestartTime in seconds
     * @param percent progress to start from
     */
    public void startCountdown(int deviceRestartTime, int percent) {
        // Only one countdown at a time: a second call is ignored until stopCountdown clears the
        // field.
        if (countdownDisposable != null) {
            return;
        }

        // Example: a restart time of 30 s from progress 0 sets the deadline 30000 ms ahead and
        // ticks every 30000 / 100 = 300 ms. From 40 it ticks every 30000 / 60 = 500 ms.
        long currentTimeMillis = System.currentTimeMillis();
        rebootDeadline = currentTimeMillis + deviceRestartTime * TIME_UNIT_CHANGE;
        // 每次的延时
        long period = deviceRestartTime * TIME_UNIT_CHANGE / (PERCENTAGE - percent);
        LogUtils.i(TAG,
                "startCountdownProgress 升级实际已经完成，开始倒计时等待设备重启进度 period = %s,deviceRestartTime = %s", period,
                deviceRestartTime);
        // Starts at once, then raises progress by one per tick. The tick that reports 100
        // completes UPDATING through updateProgress, and the next tick, with progress above 100,
        // clears the deadline and stops.
        countdownDisposable = ThreadUtils.scheduleAtFixedRate(0L, new Runnable() {
            int fakeProgress = percent;

            @Override
            public void run() {
                LogUtils.i(TAG, "startCountdownProgress fakeProgress = %s", fakeProgress);
                // Ticks that arrive after disposal are skipped.
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                    if (fakeProgress > PERCENTAGE) {
                        // 这个时候可以认为设备已经重新上线
                        rebootDeadline = -1;

                        stopCountdown();
                    } else {
                        updateProgress(fakeProgress++);
                    }
                }
            }
        }, period, TimeUnit.MILLISECONDS);
    }

    /**
     * Skipped while the front work mode is active. It sends the 0901 check in work mode 2 and then
     * caches the file. In silent mode the cache step does not start negotiation; a 090a request
     * from the device does.
     */
    public void startSilentUpgrade(String binFilePath) {
        if (OtaHelper.isWorkModeOnFront()) {
            LogUtils.e(TAG, "startSilentUpgradeState isOtaWorkModeOnFront!");
            return;
        }
        showProgressBar(2);
        showDeviceState(binFilePath, false);
    }

    @Override
    public void showVersionText(String s) {
        // Unregisters the SPP listener for this device under the tag passed in.
        BluetoothDeviceManager.getInstance().unregisterSppListener(deviceMac, s);
    }

    @Override
    public void showStatusText(String tag) {
        if (deviceStatesListener != null) {
            BluetoothDeviceManager.getInstance().unregisterViewTag(deviceMac, TAG);
        }
    }

    @Override
    public boolean isConnected() {
        boolean isOtaConnected = IBtDeviceStatesListenerAdapter.isDataChannelReadyForOta(deviceMac);
        LogUtils.i(TAG, "isSppConnected = %s", isOtaConnected);
        if (isViewInvalid()) {
            return isOtaConnected;
        }
        if (getUpdateState() == UpdateStateEnum.UPDATED) {
            getView().setPairEnabled(true);
        } else {
            getView().setPairEnabled(isOtaConnected);
        }
        return isOtaConnected;
    }

    @Override
    public void showFeatureItems(BluetoothStateListener... bluetoothServiceListeners) {
        // The listener disconnects SPP when the ACL change reports an old state of 0. It forwards
        // data channel changes to the first external listener, if any, before this presenter
        // handles them.
        deviceStatesListener = new IBtDeviceStatesListenerAdapter() {
            @Override
            public void onDeviceACLChanged(int oldState) {
                if (oldState == 0) {
                    // Disconnect SPP
                    BluetoothDeviceManager.getInstance().disconnectSpp(deviceMac);
                }
            }

            @Override
            public void onDeviceDataChannelChanged(int connectState) {
                LogUtils.i(TAG, "SPP STATE: %s", ConnectState.toString(connectState));
                // Call back connection
                if (bluetoothServiceListeners != null && bluetoothServiceListeners.length > 0) {
                    bluetoothServiceListeners[0].onDeviceDataChannelChanged(connectState);
                }

                onConnectionState(connectState);
            }
        };
        // Register device listener
        BluetoothDeviceManager.getInstance().addConnectStateListener(OTAServiceApi.getInstance().getCurrentDevice(), TAG,
                deviceStatesListener);
    }

    @Override
    public void showProgressValue(int sppRetryType) {
        this.sppRetryType = sppRetryType;
    }

    @Override
    public void showUpdateStart() {
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
    }

    @Override
    public void showDeviceId(String deviceId) {
        // Routes the device's SPP notifications for this id to onNotify. It registers only with a
        // view or in silent mode.
        if (isViewInvalid() && !isSilentUpgrade) {
            return;
        }
        INotifyListener deviceListener = rcvResult -> onNotify(rcvResult);
        BluetoothDeviceManager.getInstance()
                .registerSppNotifyListener(OTAServiceApi.getInstance().getCurrentDevice(), deviceId, deviceListener);
    }

    public XmlFileListItem findVdpFileItem(String vdpName) {
        OtaHelper.getEmptyConfig();
        throw null;
    }

    /**
     * Turns the device's progress for one package into overall progress, weighted by package size.
     * Example: voice 200 bytes and firmware 800 bytes give ratios 0.2 and 0.8. Voice progress 50
     * shows 10, firmware progress 50 shows 20 + 40 = 60.
     */
    public void onFileSizeNotify(OtaFileSizeNotify fileSizeNotify) {
        LogUtils.i(TAG, "0905 otaFileSizeNotify = %s", fileSizeNotify);
        if (isViewInvalid()) {
            return;
        }
        if (firmwareData != null) {
            // With no voice data the voice ratio is 0, so firmware progress is shown unchanged.
            double voiceSize = voiceData != null ? voiceData.length * 1.0 : 0.0;
            double firmwareSize = new BigDecimal("1.0").multiply(new BigDecimal(firmwareData.length)).doubleValue();
            double totalSize = voiceSize + firmwareSize;
            double vdpSizeRatio = voiceSize / totalSize;
            double firmwareSizeRatio = firmwareSize / totalSize;
            int progress = fileSizeNotify.getPercentInt();
            deviceProgressStep = fileSizeNotify.getProgressRatio();
            int percentProgress;
            // isBinary() true is treated as the voice package, as in the other handlers.
            if (fileSizeNotify.isBinary()) {
                percentProgress = (int) (progress * vdpSizeRatio);
            } else {
                // The voice package is sent first, so the firmware progress follows its share
                percentProgress = (int) (100.0 * vdpSizeRatio + progress * firmwareSizeRatio);
            }
            LogUtils.i(TAG,
                    "0905 otaFileSizeNotify vdpSizeRatio = %s,firmwareSizeRatio = %s,mPercentProgress = %s,isVdpFileType = %s",
                    vdpSizeRatio, firmwareSizeRatio, percentProgress, fileSizeNotify.isBinary());
            updateProgress(percentProgress);
        }
    }

    /**
     * An invalid result changes nothing. A valid one cleans up for the voice package or finishes
     * the firmware, and stops the model's upgrade in both cases.
     */
    public void handlePackageValidity(OtaPackageValidityResult otaPackageValidityResult) {
        LogUtils.i(TAG, "0906 处理升级包验证结果 otaPackageValidityResult = %s", otaPackageValidityResult);
        if (otaPackageValidityResult.isValid()) {
            boolean isVdpFileType = otaPackageValidityResult.isBinary();
            showPromptLanguage(isVdpFileType);
            getModel().abortUpgrade();
            if (!isVdpFileType) {
                if (!isSilentUpgrade) {
                    // Foreground upgrades show UPDATING and count down the device's restart time.
                    // Silent upgrades skip the countdown and finish through onUpgradeCompleted.
                    int deviceRestartTime = otaPackageValidityResult.getDeviceRestartTime();
                    //设置状态显示为正在升级
                    showUpdateState(UpdateStateEnum.UPDATING);
                    startCountdown(deviceRestartTime, 0);
                }
                // The database records that the device has no pending version, stores versionId
                // and packageVersion, clears the download flag and updates the silent upgrade
                // record. The downloaded firmware is then deleted, but the changelog is kept.
                DBDataHelper.getDbDeviceInfoDaoManager().updateNewVersionStateByMac(deviceMac, false);
                DBDataHelper.getDbDeviceInfoDaoManager().updateVersionIdByMac(deviceMac, false, versionId,
                        packageVersion);
                DBDataHelper.getDbVersionInfoDaoManager().updateIsDownloadStateByVersionId(versionId, false);

                LogUtils.i(TAG, "ota complete ！ update Silent record, versionName = %s, versionId = %s",
                        packageVersion, versionId);
                DBDataHelper.getDbSilentUpgradeRecordDaoManager()
                        .updateVersionIdVersionNameByMac(deviceMac, versionId, packageVersion);

                OtaHelper.deleteFirmwareExceptChangelog(getView().getContext(), versionId);
                onUpgradeCompleted();
            }
        }
    }

    /**
     * Answers one 0903 request by slicing the requested range from the cached package and sending
     * it frame by frame. It needs a view or silent mode, and it needs the package's bytes.
     */
    public void sendFirmwareDataToDevice(OtaApplyData otaApplyData) {
        LogUtils.i(TAG, "0904 sendFirmwareDataToDevice : %s", otaApplyData);
        if (isViewInvalid() && !isSilentUpgrade) {
            return;
        }

        boolean isVdpFileType = otaApplyData.isBinary();
        if (isVdpFileType) {
            if (voiceData == null) {
                LogUtils.i(TAG, "0904 sendFirmwareDataToDevice : mVoicePackageData is null");
                return;
            }
        } else {
            if (firmwareData == null) {
                LogUtils.i(TAG, "0904 sendFirmwareDataToDevice : mFirmwarePackageData is null");
                return;
            }
        }

        byte[] binData = isVdpFileType ? voiceData : firmwareData;
        LogUtils.i(TAG, "0904 sendFirmwareDataToDevice mIsSilentUpgrade = %s,binData = %s", isSilentUpgrade,
                binData.length);
        // fileOffset 偏移量
        int fileOffset = otaApplyData.getFileOffset();
        // 固件包大小
        int fileLength = otaApplyData.getFileLength();
        // The check is written as offset > size - length so the sum cannot overflow. Example: a
        // size of 1000 with offset 900 and length 200 fails because 900 > 800.
        if (fileOffset < 0 || fileLength < 0 || fileOffset > binData.length - fileLength) {
            LogUtils.e(TAG, "0904 sendFirmwareDataToDevice invalid range fileOffset = %s,fileLength = %s,size = %s",
                    fileOffset, fileLength, binData.length);
            return;
        }
        // 固件包截取
        byte[] fileData = new byte[fileLength];
        System.arraycopy(binData, fileOffset, fileData, 0, fileLength);
        // Without negotiated parameters nothing is sent. The 0902 query is issued instead, and the
        // device must request the range again.
        if (getUpdatePackage() == null) {
            LogUtils.i(TAG, "0904 sendFirmwareDataToDevice mOTAParams is null");
            getModel().queryLatestVersion();
            return;
        }
        boolean isOffsetEnable = getUpdatePackage().isOffsetEnable();
        // Payload size per frame without the 9-byte header
        int preSize = getUpdatePackage().getOtaUnitSize() - 9;
        if (preSize <= 0) {
            LogUtils.e(TAG, "0904 sendFirmwareDataToDevice invalid unit size = %s", preSize);
            return;
        }
        // 帧数
        int offset = fileLength / preSize;
        // 余数
        int remainder = fileLength % preSize;
        if (remainder != 0) {
            offset += 1;
        }
        // The same two buffers are refilled for every frame, and the smaller one is only used for
        // a short last frame.
        byte[] signleFileBytes = new byte[preSize];
        byte[] remainderFileBytes = new byte[remainder];
        byte[] bitmap = otaApplyData.getFileApplyBitmap();
        for (int i = 0; i < offset; i++) {
            // Frames already marked as received are skipped
            if (i < bitmap.length && bitmap[i] == 1) {
                continue;
            }
            boolean remainderFlag = i == offset - 1 && remainder != 0;
            byte[] needSendbytes = remainderFlag ? remainderFileBytes : signleFileBytes;
            int sendLength = remainderFlag ? remainder : preSize;
            System.arraycopy(fileData, i * preSize, needSendbytes, 0, sendLength);
            getModel().sendFirmwareData(needSendbytes, i, fileOffset, isOffsetEnable, otaApplyData.getReqType());
            LogUtils.i(TAG,
                    "sendFirmwareDataToDevice 0904 psn = %s,fileOffset = %s,isVdpFileType = %s, ReqType = %s",
                    i, fileOffset, isVdpFileType, otaApplyData.getReqType());
        }
    }

    /**
     * Returns the canonical path of the downloaded firmware only if the file exists and its
     * SHA-256 matches the file list. A mismatch deletes the file and returns null, so the next
     * attempt downloads it again. It needs a view.
     */
    public String getFirmwarePath() {
        if (otaFileListEntity == null) {
            otaFileListEntity = OtaHelper.parseFileList(getView().getContext(), versionId,
                    getView().getDeviceAddress());
        }
        if (otaFileListEntity != null) {
            String dirPath = OtaHelper.getOtaParentPath(getView().getContext(), versionId);
            String fileName = otaFileListEntity.getFirmwareName();
            File file = new File(dirPath, fileName);
            if (FileUtils.isFileExists(file)) {
                String firmwareSha256 = otaFileListEntity.getFirmwareSha256();
                boolean verifyResult = Sha256Utils.verifySha256(file, firmwareSha256);
                LogUtils.i(TAG, "verifyResult = %s, sha256 = %s", verifyResult, firmwareSha256);
                if (!verifyResult) {
                    LogUtils.e(TAG, "The firmware package file is incompletely downloaded and will be deleted.");
                    FileUtils.delete(file);
                    return null;
                }
                try {
                    return file.getCanonicalPath();
                } catch (IOException e) {
                    LogUtils.e(TAG, "get file path fail!");
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Looks up the voice package's file item by the configured package name and returns its
     * canonical path under the prompt-language cache when the file exists. Without a view or the
     * service it returns null.
     */
    public String getVdpPath() {
        if (isViewInvalid()) {
            return null;
        }
        String vdpPath = null;
        Context context = getView().getContext();
        if (promptLanguageService == null) {
            LogUtils.e(TAG, "promptLanguageService is null, check whether this feature is required.");
            return null;
        }
        String cacheDir = promptLanguageService.getCachePath(context, promptLanguageService.getCacheSize());
        XmlFileListItem item = findVdpFileItem(OtaHelper.getApiConfig().getPackageName());
        if (item != null) {
            File file = new File(cacheDir, item.getSpath());
            if (FileUtils.isFileExists(file)) {
                try {
                    vdpPath = file.getCanonicalPath();
                } catch (IOException e) {
                    LogUtils.e(TAG, "get vdp file path fail!");
                }
            }
        }
        return vdpPath;
    }

    public void setVersionId(long versionId) {
        this.versionId = versionId;
    }

    /**
     * queryBatteryThenShowError
     *
     * @param errorCode errorCode
     */
    public void queryBatteryThenShowError(int errorCode) {
        // Needs product and a stored check result. The chain ensures battery data first and then
        // shows the low-battery message, so a failed battery query shows the query's error
        // instead.
        if (isViewInvalid()) {
            return;
        }
        if (product != null && otaCheckResult != null) {
            Observable.<Integer>create(e -> requestBatteryForCheck(e))
                    .doOnNext(b -> showErrorAfterBattery(errorCode, b))
                    .subscribe();
        }
    }

    /**
     * Monitor the network status to resume the download
     */
    @Override
    public void showUpdateAvailable() {
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    @Override
    public void hideUpdateView() {
        if (isViewInvalid()) {
            return;
        }
        if (countdownDisposable == null && !progressNearDone) {
            getView().showDeviceCount(5);
            getModel().queryState();
        } else {
            showUncancelableDialog();
        }
    }

    /**
     * Shows the product's message that the upgrade can no longer be cancelled. Nothing is shown
     * when product is null.
     */
    public void showUncancelableDialog() {
        if (isViewInvalid()) {
            return;
        }
        if (product != null) {
            String uncancelableDialogMsg = product.getUnCancelableDialogMsg(getView().getContext());
            getView().showDeviceName(uncancelableDialogMsg);
        }
    }

    @Override
    public boolean isUpdating() {
        return hasNegotiation;
    }

    @Override
    public String getFirmwareName() {
        return binFilePath;
    }

    @Override
    public String getSerialNumber() {
        return vdpBinFilePath;
    }

    @Override
    public void showDeviceInfo(String variety, String hwVersion, String buildNumber) {
        product = createProduct(variety);
        if (TextUtils.isEmpty(buildNumber)) {
            buildNumber = "1.0.0.900";
        }
        packageVersion = buildNumber;
        LogUtils.i(TAG, "prepare to update version = %s", buildNumber);
        deviceMac = hwVersion;
        OTAServiceApi.getInstance().setCurrentDevice(deviceMac);
    }

    @Override
    public UpdateStateEnum getUpdateState() {
        return updateState;
    }

    @Override
    public boolean isDeviceSupported(String mac) {
        boolean retryReachMax = false;
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            Integer retryCountLimit = retryCounts.get(mac);
            if (retryCountLimit == null) {
                retryCountLimit = 0;
            }
            retryCountLimit = retryCountLimit + 1;
            LogUtils.i(TAG, "isRetryReachMax retryCount = %s", retryCountLimit);
            if (retryCountLimit >= 3) {
                retryReachMax = true;
            } else {
                retryCounts.put(mac, retryCountLimit);
            }
        }
        return retryReachMax;
    }

    @Override
    public void onVersionIdLoaded(long versionId) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i(TAG, "onGetVersionIdByMacSuccess versionId = %s", versionId);
        setVersionId(versionId);
        getModel().queryVersionInfoById(versionId);
        loadChangeLog(versionId);
        if (getView().isDeviceOnline()) {
            loadNotifyCustom(versionId);
            String firmwarePath = getFirmwarePath();
            if (!TextUtils.isEmpty(firmwarePath)) {
                showUpdateState(UpdateStateEnum.DOWNLOADED);
            }
        }
    }

    @Override
    public void onVersionIdFailed(String errorCode) {
        LogUtils.e(TAG, "onGetVersionIdByMacFail msg = %s", String.valueOf(errorCode));
    }

    @Override
    public void onLatestVersionLoaded(OtaParams otaParams) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i(TAG, "0902 otaParams = %s", otaParams);
        hasNegotiation = true;
        setUpdatePackage(otaParams);
        getModel().setUpgradeMode((byte) 1);
        showUpdateIndex(checkResultValue);
    }

    @Override
    public void onLatestVersionFailed(int errorCode) {
        LogUtils.e(TAG, "errorCode = %s", String.valueOf(errorCode));
        if (isViewInvalid()) {
            return;
        }
        onCheckFailed(OtaErrorCode.BT_NOT_CONNECT_ON_DOWNLOAD.getCode());
        getModel().setUpgradeMode((byte) 0);
    }

    @Override
    public void onChangeLogParsed(XmlChangeLogFile changeLogFile) {
        if (isViewInvalid() || changeLogFile == null) {
            return;
        }
        List<String> changeLogList = changeLogFile.getChangeLogs();
        ((DeviceMainView) getView()).showDeviceList(changeLogList);
    }

    @Override
    public void onChangeLogParseFailed(String msg) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.e(TAG, "onLoadChangeLogFail msg = %s", String.valueOf(msg));
    }

    @Override
    public void onNotifyParsed(XmlNotifyCustom xmlNotifyCustom) {
        if (isViewInvalid()) {
            return;
        }
        if (product != null) {
            product.setErrorMsgMap(xmlNotifyCustom.getErrorMsgMap());
        }
    }

    @Override
    public void onNotifyParseFailed(String msg) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.e(TAG, "onLoadNotifyCustomXmlFail msg = %s", String.valueOf(msg));
    }

    /**
     * Parses changelog.xml only when the version directory is known and the file exists.
     */
    public void loadChangeLog(long versionId) {
        if (isViewInvalid()) {
            return;
        }
        String dirPath = OtaHelper.getOtaParentPath(getView().getContext(), versionId);
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File changeLogFile = new File(dirPath, CHANGELOG_FILE_PATH);
        if (FileUtils.isFileExists(changeLogFile)) {
            LogUtils.i(TAG, "loadChangeLog file = %s", changeLogFile);
            getModel().parseChangeLogFile(changeLogFile);
        }
    }

    /**
     * Parses notify_custom.xml only when the version directory is known and the file exists.
     */
    public void loadNotifyCustom(long versionId) {
        if (isViewInvalid()) {
            return;
        }
        String dirPath = OtaHelper.getOtaParentPath(getView().getContext(), versionId);
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File notifyCustomFile = new File(dirPath, NOTIFY_CUSTOM_FILE_PATH);
        if (FileUtils.isFileExists(notifyCustomFile)) {
            getModel().parseNotifyCustom(notifyCustomFile);
        }
    }

    /**
     * Returns to DOWNLOADED when a verified firmware file is on disk, otherwise to NORMAL, and
     * only while the device is online. It then refreshes the pair button and hides the notice.
     */
    public void restoreDownloadState() {
        if (isViewInvalid() || !getView().isDeviceOnline()) {
            return;
        }
        // 恢复到下载状态
        if (!TextUtils.isEmpty(getFirmwarePath())) {
            showUpdateState(UpdateStateEnum.DOWNLOADED);
        } else {
            showUpdateState(UpdateStateEnum.NORMAL);
        }
        isConnected();
        getView().showNotice(false);
    }

    @Override
    public void showDownloadProgress(String url, boolean needUpdateVdp, long vdpVersionID) {
        if (!isViewInvalid() || isSilentUpgrade) {
            if (vdpVersionID > 0) {
                onVersionIdLoaded(vdpVersionID);
            } else {
                getModel().queryVersionId(url, needUpdateVdp);
            }
        }
    }

    @Override
    public void onCheckFailed(int errorCode) {
        LogUtils.i(TAG, "handlerErrorState errorCode = %s", errorCode);
        if (isViewInvalid()) {
            return;
        }
        this.errorCode = errorCode;
        OtaErrorCode targetErrorCode = findErrorCode(errorCode);
        String updateFailedMessage;
        if (product != null) {
            updateFailedMessage = product.getUpdateFailedMessage(getView().getContext(),
                    String.valueOf(errorCode));
        } else {
            updateFailedMessage = "";
        }
        // Unknown codes are sent to analytics and shown as a title, with the product message or,
        // when it is empty, the Bluetooth-disconnect text.
        if (targetErrorCode != null) {
            showErrorDialog(errorCode, targetErrorCode, updateFailedMessage);
        } else {
            LogUtils.e(TAG, "未知错误码 errorCode = %s", String.valueOf(errorCode));
            BiReportUtils.dotting(DOT_ERROR_CODE, errorCode + "|未知错误码");
            String defaultMessage = getView().getContext()
                    .getString(R.string.accessory_update_failed_bluetooth_disconnect);
            getView().showDeviceTitle(TextUtils.isEmpty(updateFailedMessage)
                    ? defaultMessage
                    : updateFailedMessage);
        }
        // Every error that gets past the view check is reported with status "4" and ends in the
        // empty state.
        reportOtaLog("4", String.valueOf(errorCode));

        getView().showEmptyState();
    }

    @Override
    public void onNewVersionFound(OtaCheckResult otaCheckResult) {
        if (isViewInvalid()) {
            return;
        }
        hasNegotiation = false;
        LogUtils.i(TAG, "0901 onCheckDeviceOTAStateSuccess otaCheckResult = %s", otaCheckResult);
        if (otaCheckResult.getBatteryStatus() == 4) {
            return;
        }
        this.otaCheckResult = otaCheckResult;
        if (otaCheckResult.isSuccess()) {
            checkResultValue = this.otaCheckResult.getBatteryThreshold();
            String deviceModel = getView().getDeviceModel();
            if (!TextUtils.isEmpty(deviceModel)) {
                showDeviceState(deviceModel, false);
                return;
            }
            downloadZipFile();
        }
    }

    @Override
    public void onNoNewVersion(OtaCheckResult otaCheckResult) {
        if (isViewInvalid()) {
            return;
        }
        this.otaCheckResult = otaCheckResult;
        onCheckFailed(otaCheckResult.getErrorCode());
    }

    @Override
    public void onDownloadStarted() {
        if (isViewInvalid()) {
            return;
        }
        updateProgress(0);
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (isViewInvalid()) {
            return;
        }
        updateProgress(progress);
    }

    @Override
    public void onDownloadFinished(String firmwarePath) {
        if (isViewInvalid()) {
            return;
        }
        if (otaFileListEntity != null) {
            boolean verifyResult = Sha256Utils.verifySha256(firmwarePath, otaFileListEntity.getFirmwareSha256());
            if (verifyResult) {
                unzipFirmware(firmwarePath, false);
                reportOtaLog("2", "");
            } else {
                onDownloadFailed("verifySha256 file, The file is incomplete.");
            }
        } else {
            LogUtils.e(TAG, "mOtaFileListEntity is null");
        }
    }

    /**
     * Without a network it only shows a toast. Otherwise it starts the model download into the
     * version directory, moves to DOWNLOADING and reports status "1". Nothing starts when the file
     * list cannot be parsed.
     */
    public void downloadFirmware() {
        if (isViewInvalid()) {
            return;
        }
        if (!NetworkUtils.isAvailable(getView().getContext())) {
            ToastUtils.showShortToastText(
                    getView().getContext().getString(R.string.accessory_audio_ota_no_net));
            return;
        }
        if (otaFileListEntity == null) {
            otaFileListEntity = OtaHelper.parseFileList(getView().getContext(), versionId,
                    getView().getDeviceAddress());
        }
        LogUtils.i(TAG, "downloadFirmware mOtaFileListEntity = %s", otaFileListEntity);
        if (otaFileListEntity != null) {
            firmwareUrl = otaFileListEntity.getFirmwareUrl();
            String dirPath = OtaHelper.getOtaParentPath(getView().getContext(), versionId);
            String fileName = otaFileListEntity.getFirmwareName();
            LogUtils.i(TAG, "downloadFirmware url = %s%sdirPath = %s%sfileName = %s", firmwareUrl,
                    System.lineSeparator(), dirPath, System.lineSeparator(), fileName);
            getModel().downloadFirmware(getView().getContext(), firmwareUrl, fileName,
                    versionId, false);
            showUpdateState(UpdateStateEnum.DOWNLOADING);
            reportOtaLog("1", "");
        }
    }

    /**
     * skipDownloadFailure, set by setConnectedFlag, swallows exactly one failure. It is consumed
     * before the isViewInvalid() check.
     */
    @Override
    public void onDownloadFailed(String msg) {
        if (skipDownloadFailure) {
            skipDownloadFailure = false;
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        LogUtils.e(TAG, "onDownloadFirmwareFail msg = %s", String.valueOf(msg));
        reportOtaLog("7", msg);
        onCheckFailed(OtaErrorCode.DOWNLOAD_FAILED.getCode());
    }

    @Override
    public void showBatteryPercent(int progress) {
        if (countdownDisposable != null) {
            LogUtils.i(TAG, "本地计时器，息屏后重新计算重启时间 progress = %s", progress);
            stopCountdown();
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis >= rebootDeadline) {
                // 时间已结束
                LogUtils.i(TAG, "device reboot success");
                rebootDeadline = -1;
                updateProgress(PERCENTAGE);
            } else {
                // 还在倒计时
                startCountdown((int) (rebootDeadline - currentTimeMillis) / TIME_UNIT_CHANGE, progress);
            }
        }
    }

    @Override
    public void showUpdateIndex(int currentIndex) {
        if (isViewInvalid()) {
            return;
        }
        if (product != null) {
            String percent = percentFormat.format(((double) currentIndex) / PERCENTAGE);
            String updateTopWarningTip = product.getUpdateTopWarningTip(getView().getContext(), percent);
            getView().showNotice(true, updateTopWarningTip);
        }
    }

    /**
     * A package already on disk (the voice package or the verified firmware) is unzipped directly
     * without a download. Otherwise the download starts, after a confirm dialog on mobile data.
     */
    public void downloadZipFile() {
        boolean isNeedUpdateVdp = OtaHelper.isOtaUpdating();
        LogUtils.d(TAG, "downLoadZipFile isNeedUpdateVdp = " + isNeedUpdateVdp);
        String url = isNeedUpdateVdp ? getVdpPath() : getFirmwarePath();
        if (!TextUtils.isEmpty(url)) {
            unzipFirmware(url, isNeedUpdateVdp);
            return;
        }
        Context context = getView().getContext();
        if (!NetworkUtils.isAvailable(context)) {
            // Offline, the pair button is enabled again so the user can retry later.
            getView().setPairEnabled(true);
            ToastUtils.showShortToastText(context.getString(R.string.exception_network));
        } else {
            Runnable runnable = this::startDownloadByMode;
            if (NetworkUtils.isMobileData(context) && !isViewInvalid()) {
                getView().showConfirmDialog(
                        context.getString(R.string.mobile_network_download_tips),
                        context.getString(R.string.m1_fit_level_continue_btn),
                        context.getString(R.string.base_cancel),
                        runnable,
                        this::cancelMobileDownload);
            } else {
                runnable.run();
            }
        }
    }

    /**
     * Declining the mobile data download only enables the pair button again. The state does not
     * change.
     */
    private void cancelMobileDownload() {
        getView().setPairEnabled(true);
    }

    public void downloadVdpZip() {
        if (isViewInvalid()) {
            return;
        }
        Context context = getView().getContext();
        if (!NetworkUtils.isAvailable(context)) {
            ToastUtils.showShortToastText(
                    context.getString(R.string.accessory_audio_ota_no_net));
            return;
        }
        OtaHelper.getEmptyConfig();
        OtaHelper.getApiConfig();
        LogUtils.i(TAG, "vdpFileListEntity = %s", new Object[]{null});
        LogUtils.e(TAG, "downloadVdpZipFile mVdpFileListEntity is null! ");
    }

    /**
     * showDeviceState
     *
     * @param firmwarePath firmwarePath
     * @param isVdp        isVdp
     */
    @Override
    public void showDeviceState(String firmwarePath, boolean isVdp) {
        LogUtils.d(TAG, "setBinFilePath binFilePath = " + firmwarePath + ",isVdp = " + isVdp);
        if (isVdp) {
            vdpBinFilePath = firmwarePath;
            downloadFirmware();
        } else {
            binFilePath = firmwarePath;
        }
        cacheFileToByteArray(firmwarePath, isVdp);
    }

    @Override
    public void cancelFirmwareDownload() {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i(TAG, "cancelFirmwareDownload mFirmwareUrl = %s", firmwareUrl);
        if (!TextUtils.isEmpty(firmwareUrl)) {
            getModel().cancelDownload(OtaHelper.toHttpsUrl(firmwareUrl));
        }
    }

    /**
     * Unzips a downloaded package
     *
     * @param filePath The package path
     * @param isVdpFileType whether the package is a voice package
     */
    public void unzipFirmware(String filePath, boolean isVdpFileType) {
        LogUtils.d(TAG, "unzipFirmwarePackage path = " + filePath + ",isVdp = " + isVdpFileType);
        if (isVdpFileType) {
            if (promptLanguageService == null) {
                LogUtils.e(TAG, "promptLanguageService is null, check whether this feature is required.");
                return;
            }
            unzipVdpPackage(filePath);
        } else {
            unzipFirmwarePackage(filePath);
        }
    }

    @Override
    public void showProgressBar(int workMode) {
        if (isViewInvalid() && !isSilentUpgrade) {
            return;
        }
        if (isConnected()) {
            boolean isNeedUpdateVdp = OtaHelper.isOtaUpdating();
            int packageType = isNeedUpdateVdp ? 3 : 1;
            VoicePackageVersion vdpVersionInfo = OtaHelper.getApiConfig();
            String vdpName;
            String vdpVersion;
            if (isNeedUpdateVdp && vdpVersionInfo != null) {
                vdpName = vdpVersionInfo.getPackageName();
                vdpVersion = vdpVersionInfo.getPackageVersion();
            } else {
                vdpName = "";
                vdpVersion = "";
            }
            LogUtils.i(TAG,
                    "0901 checkDeviceOTAState packageVersion = %s,otaWorkMode = %s,vdpName = %s,vdpVersion = %s",
                    packageVersion, workMode, vdpName, vdpVersion);
            getModel().checkUpgrade(packageVersion, 12800L, (byte) workMode, (byte) packageType,
                    vdpVersionInfo);
        } else {
            onCheckFailed(OtaErrorCode.BT_NOT_CONNECT_ON_DOWNLOAD.getCode());
        }
    }

    /**
     * The optional flag only changes how the bar is drawn. Example: 100 during DOWNLOADING moves
     * to DOWNLOADED, 100 during UPDATING records success and UPDATED, and 100 during TRANSMITTING
     * changes no state.
     */
    public void updateProgress(int percent, boolean... isNeckbandMode) {
        boolean adoptNeckbandMode = isNeckbandMode != null && isNeckbandMode.length > 0 && isNeckbandMode[0];
        LogUtils.i(TAG, "updateProgress progress = %s,getUpdateState() = %s,show = %s", percent,
                getUpdateState(), adoptNeckbandMode);

        if (isViewInvalid()) {
            return;
        }
        // Progress bar update
        getView().showSlotState(percent, adoptNeckbandMode);

        // The near-done flag is set before the completion check, so reaching 100 sets it and
        // clears it in the same call.
        if (percent >= PROGRESS_STOP_COUNTING && isUpdatingState(getUpdateState())) {
            progressNearDone = true;
        }
        if (percent >= PERCENTAGE) {
            progressNearDone = false;
            switch (getUpdateState()) {
                case DOWNLOADING:
                    showUpdateState(UpdateStateEnum.DOWNLOADED);
                    break;
                case UPDATING:
                    onUpdateSuccess();
                    showUpdateState(UpdateStateEnum.UPDATED);
                    getView().showNotice(false);
                    break;
                default:
                    break;
            }
        }

        // Connected again while the update continues
        if (isUpdatingState(getUpdateState())
                && errorCode == OtaErrorCode.BT_NOT_CONNECT_ON_DOWNLOAD.getCode()) {
            LogUtils.i(TAG, "bluetooth is disconnect but update is continue,dismiss dialog!");
            getView().showLoadingState();
            errorCode = 0;
        }
    }

    @Override
    public OtaContract createModel() {
        if (isViewInvalid() && !isSilentUpgrade) {
            return new OtaPresenter(this);
        }

        percentFormat = NumberFormat.getPercentInstance(
                getView().getContext().getResources().getConfiguration().getLocales().get(0));
        // A drop during DOWNLOADING reports DOWNLOAD_FAILED and marks a download as pending. The
        // next connect while still DOWNLOADING runs downloadZipFile again, which uses a verified
        // local file if one exists.
        networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                LogUtils.i(TAG, "NetworkStatusChanged onConnected %s", networkType);
                if (getUpdateState() == UpdateStateEnum.DOWNLOADING && redownloadPending) {
                    LogUtils.i(TAG, "NetworkStatusChanged Re-download");
                    redownloadPending = false;
                    if (!isViewInvalid()) {
                        getView().showLoadingState();
                    }
                    downloadZipFile();
                }
            }

            @Override
            public void onDisconnected() {
                LogUtils.i(TAG, "NetworkStatusChanged Disconnected");
                if (getUpdateState() == UpdateStateEnum.DOWNLOADING) {
                    redownloadPending = true;
                    onCheckFailed(OtaErrorCode.DOWNLOAD_FAILED.getCode());
                }
            }
        };
        return new OtaPresenter(this);
    }
}
