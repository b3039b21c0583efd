/*
 * Implements every step of VersionCheckListener with a log line under the tag
 * VersionCheckListenerAdapter and no other effect. A subclass that overrides a method replaces
 * that log line unless it calls super. Of the check outcome only the two flags are logged; the
 * result components, the entity and the firmware path are not.
 */
package com.huawei.audiodevicekit.fentavia.core.ota.listener;

import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Only logs each step and does nothing else, so a subclass can override just the callbacks it
 * needs.
 */
public class VersionCheckListenerAdapter implements VersionCheckListener {
    private static final String TAG = "VersionCheckListenerAdapter";

    @Override
    public void onCheckStart() {
        LogUtils.i(TAG, "onCheckStart");
    }

    @Override
    public void onCheckEnd() {
        LogUtils.i(TAG, "onCheckEnd");
    }

    @Override
    public void onCheckSuccess(VersionCheckResult.Components result, boolean hasNewVersion, boolean isForceUpdate) {
        // Logs only the two booleans, for example "onCheckSuccess hasNewVersion = true,
        // isForceUpdate = false"; the result object is not written out.
        LogUtils.i(TAG, "onCheckSuccess hasNewVersion = %s, isForceUpdate = %s", hasNewVersion, isForceUpdate);
    }

    @Override
    public void onCheckFail(String errorInfo) {
        LogUtils.i(TAG, "onCheckFail errorInfo = %s", errorInfo);
    }

    @Override
    public void onDownloadXmlComplete(VersionCheckEntity versionCheckEntity) {
        LogUtils.i(TAG, "onDownloadXmlComplete");
    }

    @Override
    public void onFirmwareDownloaded(String firmwarePath) {
        LogUtils.i(TAG, "onFirmwareDownloaded");
    }
}
