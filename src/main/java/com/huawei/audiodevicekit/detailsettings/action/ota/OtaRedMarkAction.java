/*
 * Decides whether the firmware update card shows a red dot. checkMarkRed queries the current
 * device's info over the MBB command channel. A non-null reply is first inserted into the
 * OtaService and then used to ask that service whether newer firmware exists. The answer goes to
 * mActionCallback as the card's red-mark state, and the ID of a new version is written to the
 * device database. Every step stops quietly when init did not obtain the service, so init has to
 * come first.
 */
package com.huawei.audiodevicekit.detailsettings.action.ota;

import androidx.annotation.NonNull;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.IMarkRedAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListenerAdapter;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;

import app.bluetooth.control.MbbCommand;

/**
 * 蓝牙固件更新 小红点处理
 */
public class OtaRedMarkAction extends BaseAction implements IMarkRedAction {

    private static final String TAG = OtaRedMarkAction.class.getSimpleName();
    private OtaService mOtaService;

    @Override
    public void checkMarkRed() {
        if (mOtaService == null) {
            return;
        }

        // The reply arrives through the listener; a failure is only logged, so no red-mark update
        // is sent for that check.
        MbbCommand.getInstance().queryCodecInfo(getCurrentDeviceMac(), new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 deviceInfo2) {
                if (deviceInfo2 == null) {
                    return;
                }

                onGetDeviceInfo(deviceParam.get("mac"), deviceInfo2);
            }

            @Override
            public void onFailed(int errCode) {
                LogUtils.e(TAG, "getDeviceInfo onFailed errorCode = %s", String.valueOf(errCode));
            }
        });
    }

    @Override
    public void init(@NonNull String cardTag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(cardTag, actionBean, deviceParam);
        mOtaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
    }

    /**
     * The insert has its own null check and checkNewVersion repeats one, so a missing service
     * skips both steps.
     */
    private void onGetDeviceInfo(String deviceMac, @NonNull DeviceInfo2 dsInfo) {
        // OTA插入设备信息
        if (mOtaService != null) {
            mOtaService.insertDeviceInfo(deviceMac, dsInfo);
        }

        checkNewVersion(deviceMac, dsInfo);
    }

    private void checkNewVersion(String deviceMac, DeviceInfo2 dsInfo) {
        if (mOtaService == null) {
            return;
        }

        // The check is keyed by the device's serial, current software version and OTA package
        // name, all read from the device's reply.
        mOtaService.checkVersion(ContextUtils.getContext(), dsInfo.getDeviceSerial(), dsInfo.getDeviceSoftVersion(),
                dsInfo.getDeviceOtaPackageName(), new VersionCheckListenerAdapter() {
                    @Override
                    public void onCheckSuccess(VersionCheckResult.Components result, boolean hasNewVersion,
                            boolean isForceUpdate) {
                        LogUtils.i(TAG, "onCheckSuccess:%s", hasNewVersion);
                        // Both true and false are passed on to the card, so a later check that
                        // finds no new version reports false as well.
                        super.onCheckSuccess(result, hasNewVersion, isForceUpdate);
                        mActionCallback.onUpdateRedMark(cardTag, hasNewVersion);
                        //新版本情况下，将新版本信息存储入DB
                        if (hasNewVersion) {
                            // Only a new version is persisted: the DB row for this mac gets the
                            // flag true, the new version ID and the device's current soft version.
                            long versionId = result.getVersionID();
                            DBDataHelper.getDbDeviceInfoDaoManager().updateVersionIdByMac(deviceMac, true, versionId,
                                    dsInfo.getDeviceSoftVersion());
                        }
                    }
                });
    }
}
