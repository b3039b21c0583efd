package com.huawei.audiodevicekit.fentavia.core.ota.listener;

import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;

/**
 * Steps of a firmware version check: start and end, the answer (a new version or not, forced or
 * not) or the failure, the package's XML files downloaded, and the firmware image downloaded.
 */
public interface VersionCheckListener {
    void onCheckStart();

    void onCheckEnd();

    void onCheckSuccess(VersionCheckResult.Components result, boolean hasNewVersion, boolean isForceUpdate);

    void onCheckFail(String errorInfo);

    void onDownloadXmlComplete(VersionCheckEntity versionCheckEntity);

    void onFirmwareDownloaded(String firmwarePath);
}
