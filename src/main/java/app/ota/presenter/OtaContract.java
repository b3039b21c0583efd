/*
 * Declares the requests an OTA flow makes: reading device info and state, looking up stored
 * version ids and info, parsing change-log and notify XML files, negotiating and checking an
 * upgrade, downloading or cancelling firmware, and pushing upgrade data to the device. Results
 * come back through OtaCallback.
 */
package app.ota.presenter;

import android.content.Context;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlChangeLogFile;
import com.huawei.audiodevicekit.ota.entity.XmlNotifyCustom;
import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;

import java.io.File;

import app.mvp.MvpModel;
import app.version.VoicePackageVersion;
import ota.OtaApplyData;
import ota.OtaCheckResult;
import ota.OtaParams;

public interface OtaContract extends MvpModel {
    void queryDeviceInfo();

    void queryState();

    void queryVersionInfoById(long versionId);

    void parseChangeLogFile(File file);

    void parseNotifyCustom(File file);

    void queryLatestVersion();

    /**
     * isPromptLanguage chooses between the prompt-language cache service and the ordinary firmware
     * download; both report through the onDownload callbacks.
     */
    void downloadFirmware(Context context, String fileDownloadPath, String fileSavePath, long fileVersionId, boolean isPromptLanguage);

    void cancelDownload(String fileDownloadPath);

    /**
     * isNewVersion picks the device's new version id instead of its current one.
     */
    void queryVersionId(String deviceSn, boolean isNewVersion);

    void abortUpgrade();

    void sendUpgradeRequest(OtaApplyData applyData);

    void sendFirmwareData(byte[] firmwareData, int fileIndex, int fileOffset, boolean isFileEnd, int reqType);

    void setUpgradeMode(byte upgradeMode);

    /**
     * versionInfo may be null; the check then carries an empty voice-package name and version.
     */
    void checkUpgrade(String otaCheckFileType, long moduleVersionId, byte fileCurrentIndex, byte fileNumber, VoicePackageVersion versionInfo);

    /**
     * Results of OtaContract requests. abortUpgrade, setUpgradeMode, sendUpgradeRequest and
     * sendFirmwareData have no result here. OtaPresenter calls onVersionIdFailed only from queryVersionId.
     */
    interface OtaCallback {
        void onDeviceInfoLoaded(BatteryPercent batteryPercent);

        void onDeviceInfoFailed(int errorCode);

        void onStatusSuccess();

        void onStatusFailed(int errorCode);

        void onNewVersionFound(OtaCheckResult checkResult);

        void onNoNewVersion(OtaCheckResult checkResult);

        void onCheckFailed(int errorCode);

        void onLatestVersionLoaded(OtaParams params);

        void onLatestVersionFailed(int errorCode);

        void onVersionInfoLoaded(DbVersionInfo versionInfo);

        void onVersionInfoFailed(String errorMsg);

        void onChangeLogParsed(XmlChangeLogFile changeLogObject);

        void onChangeLogParseFailed(String errorMsg);

        void onDownloadStarted();

        void onDownloadProgress(int progress);

        void onDownloadFinished(String filePath);

        void onDownloadFailed(String errorMsg);

        void onCancelSuccess();

        void onCancelFailed();

        void onNotifyParsed(XmlNotifyCustom notifyObject);

        void onNotifyParseFailed(String errorMsg);

        void onVersionIdLoaded(long versionId);

        void onVersionIdFailed(String errorMsg);
    }
}
