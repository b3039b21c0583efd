/*
 * Buffers analytics events per device and forwards them to the HiAnalytics SDK, and posts OTA
 * update reports over HTTP. setIsSupportBigData(true) must come before init, which builds the SDK
 * instance once and captures the phone environment; nearly every reporting path then passes
 * through isNeedToBigData. addData buffers AppData records per MAC in appDataMap under FLUSH_LOCK,
 * and sendAppBigData later turns each MAC's list into one event on a single background thread. The
 * cached earphoneEnv is shared state: sendDeviceBigData overwrites it, and flushData reuses it
 * while the MAC matches.
 */
package com.huawei.audiodevicekit.bigdata.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.bigdata.bean.OtaUpdateLog;
import com.huawei.audiodevicekit.bigdata.bean.OtaUpdateReport;
import com.huawei.audiodevicekit.fentavia.core.ota.data.OtaFileListEntity;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.bean.PhoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.dft.exception.UnexpectException;
import com.huawei.audiodevicekit.framework.bigdata.hianalytics.HiAUtils;
import com.huawei.audiodevicekit.framework.bigdata.utils.BigDataUtils;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.thread.DefaultThreadFactory;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.UniqueIdUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import config.EndpointKey;
import config.PackageName;

import app.grs.GrsUrlManager;
import app.activity.SystemUtils;
import security.KeyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import storage.PreferenceStore;
import storage.VersionUtils;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HiAnalyticManager {
    private static final String TAG = "HiAnalyticManager";

    /**
     * Map key used for events whose MAC fails BluetoothUtils.checkMac, so they are still buffered
     * and flushed as one group.
     */
    private static final String EMPTY_MAC = "EMPTY_MAC";

    private static final String PHONE_DIGEST = "phone_digest";

    /**
     * Assigned only by init; stays null until init succeeds, so each reporting method checks it.
     */
    private static HiAnalyticsInstance hiAnalytics;

    /**
     * Defaults to false; while false, init returns at once and isNeedToBigData rejects every
     * report.
     */
    private static Boolean isSupportBigData = false;
    /**
     * Set only after the instance exists and its app id is set; it makes init one-shot and is one
     * of the gate conditions.
     */
    private static boolean isHiAnalyticsInit = false;

    private static Context mContext;

    /**
     * Buffered events keyed by MAC (or EMPTY_MAC), in arrival order; an entry is removed once its
     * events are flushed.
     */
    private static ConcurrentHashMap<String, List<AppData>> appDataMap = new ConcurrentHashMap<>();

    /**
     * Environment of the last device reported; flushData reloads it from the database only when
     * the MAC changes.
     */
    private static EarphoneEnv earphoneEnv = null;
    private static PhoneEnv phoneEnv = null;

    /**
     * Serialises appending to a MAC's list with building and removing that list in flushData, so
     * an event that arrives mid-flush waits and then starts a fresh list rather than being removed
     * unsent.
     */
    private static final Object FLUSH_LOCK = new Object();

    /**
     * One worker thread, so onReportAsync and sendAppBigData tasks run one at a time in submission
     * order.
     */
    private static final ScheduledExecutorService EXECUTOR_SERVICE = Executors
        .newSingleThreadScheduledExecutor(new DefaultThreadFactory(TAG));

    public static void init(String appID) {
        if (!isSupportBigData) {
            LogUtils.d(TAG, "isSupportBigData false");
            return;
        }
        // The context is stored before the overseas check, so it is set even on builds that never
        // create the SDK instance.
        mContext = ContextUtils.getContext();
        // Returning here leaves isHiAnalyticsInit false, so on overseas builds all gated calls
        // stay no-ops.
        if (RegionUtils.isOverseaVersion()) {
            LogUtils.d(TAG, "isOverseaVersion true");
            return;
        }
        LogUtils.d(TAG, "init HiAnalytics");
        if (isHiAnalyticsInit) {
            LogUtils.d(TAG, "HiAnalytics has init");
            return;
        }
        // Only logs; at this point isHiAnalyticsInit is still false, so the logged gate result is
        // false.
        logBigDataState(mContext);
        String url = HiAUtils.getRequestUrl(mContext);
        LogUtils.d(TAG, "HiAnalytics:url = " + url);
        HiAnalyticsConfig operConf = new HiAnalyticsConfig.Builder()
            .setEnableUUID(true).setCollectURL(url).build();
        HiAnalyticsConfig maintConf = new HiAnalyticsConfig.Builder()
            .setEnableUUID(true).setCollectURL(url).build();
        // The product's app code is passed to create when building the instance.
        String productType = ProductConfig2.getInstance().getProductType().getAppCode();
        hiAnalytics = new HiAnalyticsInstance.Builder(mContext)
            .setOperConf(operConf)
            .setMaintConf(maintConf)
            .create(productType);
        if (hiAnalytics == null) {
            LogUtils.e(TAG, "hiAnalytics is null");
            return;
        }
        // A null or empty appID falls back to the default id.
        hiAnalytics.setAppid(TextUtils.isEmpty(appID) ? "com.example.smarthome" : appID);
        KeyUtils.initSalt();
        isHiAnalyticsInit = true;
        // phoneEnv is captured only here; sendAppBigData and sendDeviceBigData both stop while it
        // is null.
        BigDataUtils.createPhoneEnv(mContext);
        phoneEnv = BigDataUtils.getPhoneEnv();
    }

    /**
     * True only when all five conditions hold: support flag set, user joined the experience
     * program (read from preferences on each call), SDK initialised, context present, and not
     * overseas. For example, with everything true but isOverSea, the result is false.
     */
    private static boolean isNeedToBigData() {
        boolean isJoinExperienceProgram = PreferenceStore.getInstance().getBoolean("isJoinExperienceProgram", false);
        boolean isContextIsNull = ContextUtils.getContext() == null;
        boolean isOverSea = RegionUtils.isOverSea(ContextUtils.getContext());
        String logInfo = "isJoinExperienceProgram = " + isJoinExperienceProgram + "--isSupportBigData = "
            + isSupportBigData + "--isHiAnalyticsInit = " + isHiAnalyticsInit + "--isContextIsNull = "
            + isContextIsNull + "--isOverSea = " + isOverSea;
        LogUtils.d(TAG, logInfo);
        if (!isSupportBigData) {
            return false;
        }
        if (!isJoinExperienceProgram) {
            return false;
        }
        if (!isHiAnalyticsInit) {
            return false;
        }
        if (isContextIsNull) {
            return false;
        }
        return !isOverSea;
    }

    public static void clearData() {
        if (!isNeedToBigData()) {
            return;
        }
        if (hiAnalytics == null) {
            LogUtils.e(TAG, "hiAnalytics is null");
            return;
        }
        hiAnalytics.clearData();
    }

    public static void onReport(int type) {
        if (!isNeedToBigData()) {
            LogUtils.d(TAG, "onReport isNeedToBigData is false");
            return;
        }
        LogUtils.d(TAG, "onReport---");
        if (hiAnalytics == null) {
            LogUtils.e(TAG, "hiAnalytics is null");
            return;
        }
        hiAnalytics.onReport(type);
        LogUtils.d(TAG, "dotting_info onReport success");
    }

    /**
     * Queued on the same worker as sendAppBigData, so a report submitted after a flush runs after
     * that flush's events.
     */
    public static void onReportAsync(int type) {
        EXECUTOR_SERVICE.submit(() -> onReport(type));
    }

    /**
     * add AppData.
     *
     * @param mac deviceMac
     * @param dataObject AppData
     */
    private static void addAppData(String mac, AppData dataObject) {
        synchronized (FLUSH_LOCK) {
            // Fetches the MAC's list, creating an ArrayList when there is none, appends, and
            // stores the list back under the lock.
            List<AppData> appDataList = ObjectUtils.checkInMap(appDataMap, mac, ArrayList::new);
            appDataList.add(dataObject);
            appDataMap.put(mac, appDataList);
        }
    }

    /**
     * add data to the app data map.
     *
     * @param mac mac
     * @param eventID dotting id
     * @param value dotting value
     */
    public static void addData(String mac, String eventID, String value) {
        // An empty key is rejected with an exception before anything is buffered; no gate is
        // checked here, so events are buffered even while reporting is off.
        if (TextUtils.isEmpty(eventID)) {
            throw new UnexpectException("", "", "BigData dotting key is empty, please check!!!");
        }

        AppData appData = new AppData();
        // For "oper_key" the value becomes the key and the value is empty, e.g. ("oper_key", "X")
        // buffers key "X" with value "".
        if (TextUtils.equals("oper_key", eventID)) {
            appData.setKey(value);
            appData.setValue("");
        } else {
            appData.setKey(eventID);
            appData.setValue(value);
        }
        if (!BluetoothUtils.checkMac(mac)) {
            mac = EMPTY_MAC;
        }
        // The timestamp records when the event was added, not when it is flushed.
        appData.setTimestamp(String.valueOf(System.currentTimeMillis()));
        addAppData(mac, appData);
    }

    /**
     * big data statistics for HiAnalytics.
     *
     * @param eventType event type
     * @param event event name
     * @param keyValueMap key-value
     */
    public static void onEvent(int eventType, @NonNull String event, LinkedHashMap<String, String> keyValueMap) {
        // Gate and instance checks are repeated here because flushData and sendDeviceBigData call
        // this directly.
        if (!isNeedToBigData()) {
            LogUtils.d(TAG, "onEvent isNeedToBigData is false");
            return;
        }
        if (hiAnalytics == null) {
            LogUtils.e(TAG, "hiAnalytics is null");
            return;
        }
        hiAnalytics.onEvent(eventType, event, keyValueMap);
    }

    /**
     * Set whether big data is supported.
     *
     * @param isSupport is support big data
     */
    public static void setIsSupportBigData(Boolean isSupport) {
        isSupportBigData = isSupport;
    }

    /**
     * get the big data support status.
     * @return Boolean
     */
    public static Boolean getIsSupportBigData() {
        return isSupportBigData;
    }

    /**
     * Only logs the gating state.
     */
    private static void logBigDataState(Context context) {
        LogUtils.d(TAG, "enableLog");
        // only logs the current big data state
        isNeedToBigData();
    }

    /**
     * report device big data.
     *
     * @param mac deviceMac
     * @param upLoadData upLoadData
     */
    public static void sendDeviceBigData(@NonNull String mac, @NonNull String upLoadData) {
        LogUtils.d(TAG, "sendDeviceBigData");
        // Empty data is rejected before the gate; then the MAC, the device row and the phone
        // environment must all be present.
        if (TextUtils.isEmpty(upLoadData)) {
            LogUtils.d(TAG, "upLoadData is null");
            return;
        }
        if (!isNeedToBigData()) {
            LogUtils.d(TAG, "sendDeviceBigData isNeedToBigData is false");
            return;
        }
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "sendDeviceBigData:deviceMac is null");
            return;
        }
        // Overwrites the shared cache, so a later flush for the same MAC reuses this environment
        // without a database query.
        earphoneEnv = getEarphoneEnv(mac);
        if (earphoneEnv == null) {
            LogUtils.w(TAG, "earphoneMsg is null");
            return;
        }
        if (phoneEnv == null) {
            LogUtils.w(TAG, "phoneEnv is null");
            return;
        }
        // Builds the map from earphone, phone and upload data and reports it as event type 0.
        LinkedHashMap<String, String> map = HiAUtils.toOldEarphoneMap(earphoneEnv, phoneEnv, upLoadData);
        onEvent(0, "key_smartaccessory_upload", map);
    }

    /**
     * Returns null when the database has no row for the MAC; otherwise fills the environment from
     * the stored row, deriving the masked SN and SN code from the serial number.
     */
    private static EarphoneEnv getEarphoneEnv(String mac) {
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.d(TAG, "deviceMessage is null");
            return null;
        }
        EarphoneEnv earphoneEnv = new EarphoneEnv(mac);
        String deviceSn = deviceMessage.getSn();
        earphoneEnv.setDeviceSn(deviceSn);
        earphoneEnv.setDeviceMaskedSn(BigDataUtils.calcUDID(deviceSn));
        earphoneEnv.setDeviceSnCode(String.valueOf(BigDataUtils.getAnonymitySn(deviceSn)));
        earphoneEnv.setDeviceHwv(deviceMessage.getDeviceVersion());
        earphoneEnv.setDeviceSwv(deviceMessage.getDeviceSoftVersion());
        earphoneEnv.setDeviceProductId(deviceMessage.getProductId());
        earphoneEnv.setDeviceModel(deviceMessage.getDeviceModel());
        earphoneEnv.setDeviceModelId(deviceMessage.getModelId());
        earphoneEnv.setDeviceSubModelId(deviceMessage.getSubModelId());
        return earphoneEnv;
    }

    /**
     * send current phone data.
     */
    public static void sendAppBigData() {
        // The emptiness and phoneEnv checks run on the worker, against the map as it is when the
        // task runs.
        EXECUTOR_SERVICE.submit(() -> {
            if (appDataMap.isEmpty()) {
                LogUtils.e(TAG, "appDataList is empty, no need onEvent");
                return;
            }
            if (phoneEnv == null) {
                LogUtils.e(TAG, "phoneEnv is null");
                return;
            }
            // Iterating a ConcurrentHashMap while flushData removes entries is permitted; the
            // iterator is weakly consistent.
            for (Map.Entry<String, List<AppData>> entry : appDataMap.entrySet()) {
                flushData(entry);
            }
        });
    }

    private static void flushData(Map.Entry<String, List<AppData>> entry) {
        String mac = entry.getKey();
        LogUtils
            .d(TAG,
                "sendAppBigData, mac:" + BluetoothUtils.convertMac(mac) + ", size:" + entry.getValue().size());
        // With EMPTY_MAC, or a MAC without a database row, getEarphoneEnv returns null and that
        // null is what toAppMap receives.
        if (earphoneEnv == null || !mac.equals(earphoneEnv.getMac())) {
            earphoneEnv = getEarphoneEnv(mac);
        }
        synchronized (FLUSH_LOCK) {
            LinkedHashMap<String, String> lhashMap = HiAUtils.toAppMap(phoneEnv, earphoneEnv, entry.getValue());
            // Only smart-audio products add the phone's unique id under PHONE_DIGEST.
            if (ProductConfig2.getInstance().isSmartAudio()) {
                lhashMap.put(PHONE_DIGEST, UniqueIdUtils.getUniqueId());
            }
            onEvent(0, "key_mgt_ecologicaldev_rst", lhashMap);
            LogUtils.d(TAG, "dotting_info sendAppBigData success");
            // The entry is removed after onEvent returns, including when onEvent returned early at
            // its gate, so those buffered events are discarded.
            appDataMap.remove(mac);
        }
    }

    /**
     * report the hota update log.
     *
     * @param mac deviceMac
     * @param operateType operateType
     * @param otaUpdateLog update log
     * @param otaFile OtaFile type
     */
    @SuppressLint("HardwareIds")
    public static void startHOtaUpdateReport(@NonNull String mac, @NonNull String operateType,
        @NonNull OtaUpdateLog otaUpdateLog, @NonNull OtaFileListEntity otaFile) {
        if (!isNeedToBigData()) {
            LogUtils.d(TAG, "startHOtaUpdateReport isNeedToBigData is false");
            return;
        }
        // Checks run in order: gate, valid MAC, stored device row, then a non-empty serial number,
        // which the report's device ids are derived from.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "startHOtaUpdateReport:deviceMac is null");
            return;
        }
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.d(TAG, "startHOtaUpdateReport:deviceMessage is null");
            return;
        }
        if (TextUtils.isEmpty(deviceMessage.getSn())) {
            LogUtils.d(TAG, "startHOtaUpdateReport:deviceSn is null");
            return;
        }
        OtaUpdateLog updateLog = getOtaUpdateLog(otaUpdateLog, otaFile, deviceMessage);
        OtaUpdateReport report = new OtaUpdateReport();
        report.setOperateType(operateType);
        report.setUpdateLog(updateLog);
        // The endpoint is the GRS base URL for the OTA check-update key with "UpdateReport.action"
        // appended.
        final String requestURL = GrsUrlManager.getInstance()
            .getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.BIG_DATA_OTA_CHECK_UPDATE)
            + "UpdateReport.action";
        // The JSON is built on the caller's thread; only the HTTP send runs on the shared
        // executor.
        final JSONObject otaUpdateReport = report.toJson();
        // mContext is non-null here because the gate requires isHiAnalyticsInit, which only init
        // sets after storing the context.
        SharedInstanceHolder.getInstance().execute(() -> OkHttpUtil.getInstance(mContext)
            .sendHotaCheckVersionRequest(otaUpdateReport, requestURL, new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                    // Failures are only logged; the report is not retried.
                    LogUtils.e(TAG, "HOTA startHOtaUpdateReport onFailure");
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    LogUtils.d(TAG, "HOTA startHOtaUpdateReport success");
                    // The response is closed here; its body is not read.
                    response.close();
                }
            }));
    }

    /**
     * Merges timing, description, download path and version id from the caller's log with device
     * identity from the database, phone details and the firmware size from the OTA file entry.
     */
    private static OtaUpdateLog getOtaUpdateLog(@NonNull OtaUpdateLog updateLog,
        @NonNull OtaFileListEntity otaFile, @NonNull DeviceMessage deviceMessage) {
        OtaUpdateLog updateReportLog = new OtaUpdateLog();
        updateReportLog.setAppid("com.example.smarthome");
        updateReportLog.setDescInfo(updateLog.getDescInfo());
        String deviceSn = deviceMessage.getSn();
        updateReportLog.setDeviceId(BigDataUtils.calcUDID(deviceSn));
        // deviceId uses calcUDID while udid is the SHA-256 of the same serial number.
        updateReportLog.setUdid(Sha256Utils.getSha256(deviceSn));
        updateReportLog.setDeviceName("Example" + deviceMessage.getDeviceModel());
        updateReportLog.setDlPath(updateLog.getDlPath());
        // The interrupt flag is always reported as "0".
        updateReportLog.setInterrupt(String.valueOf(0));
        updateReportLog.setPackageVersionCode(deviceMessage.getDeviceSoftVersion());
        updateReportLog.setPhoneSn(UniqueIdUtils.getUniqueId());
        updateReportLog.setPhoneBrand(SystemUtils.getDeviceManufacturer());
        updateReportLog.setPhoneModel(SystemUtils.getModel());
        updateReportLog.setClientversion(VersionUtils.getVersion());
        updateReportLog.setStartTime(updateLog.getStartTime());
        updateReportLog.setEndTime(updateLog.getEndTime());
        updateReportLog.setTotalTime(updateLog.getTotalTime());
        updateReportLog.setVersionID(updateLog.getVersionID());
        // Firmware and packageVersionCode both take the device's software version from the
        // database row.
        updateReportLog.setFirmware(deviceMessage.getDeviceSoftVersion());
        updateReportLog.setDlSize(String.valueOf(otaFile.getFirmwareSize()));
        updateReportLog.setPackageName("com.example." + deviceMessage.getDeviceModel());
        return updateReportLog;
    }
}
