/*
 * Carries out OtaContract through MbbCommand for device commands, DBDataHelper for stored device
 * and version records, OtaHelper for XML parsing and firmware downloads, and a routed CacheManager
 * for prompt-language downloads. It reports to the OtaCallback given at construction. Device
 * identity has two sources: queryDeviceInfo, queryState and sendUpgradeRequest use the MAC
 * captured in the constructor. The other device commands read OTAServiceApi's current device on
 * every call.
 */
package app.ota.presenter;

import android.content.Context;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlChangeLogFile;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.XmlFileParseListener;
import com.huawei.audiodevicekit.net.retrofit.ApiHelper;
import com.huawei.audiodevicekit.net.retrofit.listener.DownloadListenerAdapter;
import com.huawei.audiodevicekit.ota.api.OTAServiceApi;
import com.huawei.audiodevicekit.ota.entity.XmlNotifyCustom;
import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import java.io.File;

import app.bluetooth.control.MbbCommand;
import cache.CacheManager;
import app.download.DownloadCallback;
import app.ota.OtaHelper;
import app.version.VoicePackageVersion;
import ota.OtaApplyData;
import ota.OtaCheckResult;
import ota.OtaParams;
import router.FentaViaHelper;

public class OtaPresenter implements OtaContract {
    private static final String TAG = "f";
    private final OtaCallback callback;
    /**
     * Captured once, so these commands keep targeting the device that was current at construction
     * even if it changes later.
     */
    private final String deviceMac;

    public OtaPresenter(OtaCallback callback) {
        this.callback = callback;
        this.deviceMac = getCurrentDeviceMac();
    }

    /**
     * A new adapter per download; each event runs the adapter's own handling first, then forwards
     * to the callback.
     */
    private DownloadCallback createDownloadListener() {
        return new DownloadListenerAdapter() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onDownloadStarted();
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                callback.onDownloadProgress(progress);
            }

            @Override
            public void onFinish(String absPath, String fileName) {
                super.onFinish(absPath, fileName);
                callback.onDownloadFinished(absPath);
            }

            @Override
            public void onFail(File file, String errorMsg) {
                super.onFail(file, errorMsg);
                // The partial file is deleted before the error is reported, so a retry starts with
                // no file at that path.
                if (FileUtils.isFileExists(file)) {
                    FileUtils.delete(file);
                }
                callback.onDownloadFailed(errorMsg);
            }
        };
    }

    @Override
    public void queryDeviceInfo() {
        // The battery data comes from queryDeviceAncInfo.
        MbbCommand.getInstance().queryDeviceAncInfo(deviceMac, new IRspListener<BatteryPercent>() {
            @Override
            public void onSuccess(BatteryPercent batteryPercent) {
                callback.onDeviceInfoLoaded(batteryPercent);
            }

            @Override
            public void onFailed(int errorCode) {
                callback.onDeviceInfoFailed(errorCode);
            }
        });
    }

    @Override
    public void queryState() {
        // Sends cancelOtaUpgrade; the reply value is ignored and success is reported as
        // onStatusSuccess.
        MbbCommand.getInstance().cancelOtaUpgrade(deviceMac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                callback.onStatusSuccess();
            }

            @Override
            public void onFailed(int errorCode) {
                callback.onStatusFailed(errorCode);
            }
        });
    }

    @Override
    public void queryVersionId(String deviceSn, boolean isNewVersion) {
        // deviceSn is used as the MAC key for the device record lookup.
        DbDeviceInfo dbDeviceInfo = DBDataHelper.getDbDeviceInfoDaoManager().findDeviceInfoByMac(deviceSn);
        if (dbDeviceInfo != null) {
            long versionId = dbDeviceInfo.getCurrentVersionId();
            if (isNewVersion) {
                versionId = dbDeviceInfo.getNewVersionId();
            }
            // Ids of 0 or less count as missing: with isNewVersion true, a record whose new id is
            // 0 reports onVersionIdFailed even if its current id is set.
            if (versionId > 0) {
                callback.onVersionIdLoaded(versionId);
            } else {
                callback.onVersionIdFailed("get version id fail!");
            }
        } else {
            callback.onVersionIdFailed("get version id fail!");
        }
    }

    @Override
    public void queryVersionInfoById(long versionId) {
        // The lookup returns its value directly, so the callback fires before this method returns.
        DbVersionInfo versionInfo = DBDataHelper.getDbVersionInfoDaoManager().findVersionInfoByVersionId(versionId);
        if (versionInfo != null) {
            callback.onVersionInfoLoaded(versionInfo);
        } else {
            callback.onVersionInfoFailed("get version info fail!");
        }
    }

    @Override
    public void parseChangeLogFile(File file) {
        OtaHelper.parseChangelog(file, new XmlFileParseListener<XmlChangeLogFile>() {
            @Override
            public void onParseSuccess(XmlChangeLogFile changeLogFile) {
                callback.onChangeLogParsed(changeLogFile);
            }

            @Override
            public void onParseFail(String errorMsg) {
                callback.onChangeLogParseFailed(errorMsg);
            }
        });
    }

    @Override
    public void parseNotifyCustom(File file) {
        OtaHelper.parseNotifyCustom(file, new XmlFileParseListener<XmlNotifyCustom>() {
            @Override
            public void onParseSuccess(XmlNotifyCustom notifyCustomFile) {
                callback.onNotifyParsed(notifyCustomFile);
            }

            @Override
            public void onParseFail(String errorMsg) {
                callback.onNotifyParseFailed(errorMsg);
            }
        });
    }

    @Override
    public void queryLatestVersion() {
        // The device's negotiated parameters are what is reported as the latest version.
        MbbCommand.getInstance().upgradeParamNegotiation(OTAServiceApi.getInstance().getCurrentDevice(), new IRspListener<OtaParams>() {
            @Override
            public void onSuccess(OtaParams otaParams) {
                callback.onLatestVersionLoaded(otaParams);
            }

            @Override
            public void onFailed(int errorCode) {
                callback.onLatestVersionFailed(errorCode);
            }
        });
    }

    @Override
    public void abortUpgrade() {
        MbbCommand.getInstance().sendOtaFileCheckResult(OTAServiceApi.getInstance().getCurrentDevice());
    }

    @Override
    public void setUpgradeMode(byte upgradeMode) {
        MbbCommand.getInstance().notifyUpgradeStatus(OTAServiceApi.getInstance().getCurrentDevice(), upgradeMode);
    }

    @Override
    public void sendUpgradeRequest(OtaApplyData applyData) {
        MbbCommand.getInstance().sendDeviceApplyResponse(deviceMac, applyData.getFileOffset(), applyData.getFileLength(), applyData.getFileApplyBitmap());
    }

    @Override
    public void sendFirmwareData(byte[] firmwareData, int fileIndex, int fileOffset, boolean isFileEnd, int reqType) {
        // The log labels fileIndex as psn and isFileEnd as offsetEnable.
        LogUtils.d(TAG, "sendFirmwareDataToDevice moduleContent length = " + firmwareData.length + ",psn = " + fileIndex + ",fileOffset = " + fileOffset
                + ",offsetEnable = " + isFileEnd + ",reqType = " + reqType);
        // buildPacket frames the payload with index, offset, end flag and request type, and the
        // packet is sent without waiting for a reply.
        byte[] data = MbbCommand.getInstance().buildPacket(firmwareData, fileIndex, fileOffset, isFileEnd, reqType);
        MbbCommand.getInstance().sendCommandNoReply(OTAServiceApi.getInstance().getCurrentDevice(), data);
    }

    @Override
    public void checkUpgrade(String otaCheckFileType, long moduleVersionId, byte fileCurrentIndex, byte fileNumber, VoicePackageVersion versionInfo) {
        String fileVoiceName = "";
        String fileVoiceVersion = "";
        if (versionInfo != null) {
            fileVoiceName = versionInfo.getPackageName();
            fileVoiceVersion = versionInfo.getPackageVersion();
        }
        String deviceSn = OTAServiceApi.getInstance().getCurrentDevice();
        MbbCommand.getInstance().checkOtaState(deviceSn, otaCheckFileType, moduleVersionId, fileCurrentIndex, fileNumber, fileVoiceName, fileVoiceVersion, new IRspListener<OtaCheckResult>() {
            @Override
            public void onSuccess(OtaCheckResult otaCheckResult) {
                LogUtils.d(TAG, "otaCheckResult = " + otaCheckResult);
                // A null result produces no callback at all; otherwise isSuccess maps to
                // onNewVersionFound and anything else to onNoNewVersion, both with the full
                // result.
                if (otaCheckResult != null) {
                    if (otaCheckResult.isSuccess()) {
                        callback.onNewVersionFound(otaCheckResult);
                    } else {
                        callback.onNoNewVersion(otaCheckResult);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "errorCode = " + errorCode);
                callback.onCheckFailed(errorCode);
            }
        });
    }

    @Override
    public void downloadFirmware(Context context, String fileDownloadPath, String fileSavePath, long fileVersionId, boolean isPromptLanguage) {
        if (isPromptLanguage) {
            // Resolves CacheManager by route; if none is registered, only an error is logged and
            // the callback gets no download event.
            CacheManager promptLanguageService = FentaViaHelper
                    .getService(CacheManager.class, "/promptlanguage/service/PromptLanguageServiceApi");
            if (promptLanguageService != null) {
                promptLanguageService.updateCache(context, fileDownloadPath, fileSavePath, fileVersionId, createDownloadListener());
            } else {
                LogUtils.e(TAG, "promptLanguageService is null, check whether this feature is required.");
            }
        } else {
            OtaHelper.downloadFirmware(context, fileDownloadPath, fileSavePath, fileVersionId, createDownloadListener());
        }
    }

    @Override
    public void cancelDownload(String fileDownloadPath) {
        // Only a positive count from ApiHelper.cancelDownload is success, so a path with no active
        // download reports onCancelFailed.
        if (ApiHelper.cancelDownload(fileDownloadPath) > 0) {
            callback.onCancelSuccess();
        } else {
            callback.onCancelFailed();
        }
    }

}
