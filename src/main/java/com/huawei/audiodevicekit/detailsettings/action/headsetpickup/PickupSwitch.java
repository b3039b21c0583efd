/*
 * Shows an HD pickup on/off switch whose state comes from three flags read through a
 * DeviceController service. checkSupport reports support and the open state, records the active
 * flag, and turns clicks off when the feature is inactive. setSwitchState ignores requests until
 * checkSupport has recorded active as true. It then calls applyState and shows the new state only
 * when that returns true. checkSwitchState does nothing, because checkSupport already sets the
 * switch.
 */
package com.huawei.audiodevicekit.detailsettings.action.headsetpickup;

import androidx.annotation.NonNull;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ISwitchAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;

import app.settings3.DeviceController;

public class PickupSwitch extends BaseAction implements ISwitchAction {

    private static final String TAG = "PickupSwitch";

    private DeviceController pickupService;

    /**
     * Stays false until checkSupport reads the flags, which blocks setSwitchState until then.
     */
    private boolean isHdRecordActive;

    @Override
    public void checkSupport() {
        if (pickupService == null) {
            mActionCallback.onSwitchState(cardTag, false);
            return;
        }

        boolean[] results = pickupService.getStateFlags(deviceParam.get("mac"));
        // Flag order: supported, active, open. Any other length reports the card unsupported.
        if (results.length == 3) {
            boolean isSupportHdRecord = results[0];
            isHdRecordActive = results[1];
            boolean isHdRecordOpen = results[2];
            LogUtils.d(TAG, "isSupportHdRecord:" + isSupportHdRecord
                    + ",isHdRecordActive:" + isHdRecordActive + ",isHdRecordOpen:" + isHdRecordOpen);
            mActionCallback.onSupportState(cardTag, isSupportHdRecord, false);
            mActionCallback.onSwitchState(cardTag, isHdRecordOpen);
            // Clicks are only turned off here; an active feature leaves clickability unchanged.
            if (!isHdRecordActive) {
                mActionCallback.isClickable(cardTag, false);
            }
        } else {
            mActionCallback.onSupportState(cardTag, false, false);
        }
    }

    @Override
    public void checkSwitchState() {
    }

    @Override
    public void init(@NonNull String tag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(tag, actionBean, deviceParam);
        pickupService = FentaViaHelper.getService(DeviceController.class, "/hdrecord/service/HeadsetPickupApi");
    }

    @Override
    public void setSwitchState(boolean state) {
        LogUtils.d(TAG, "setSwitchState===" + state);
        if (!isHdRecordActive) {
            return;
        }
        // For example, a request for true that applyState rejects leaves the switch showing its
        // old state.
        if (pickupService != null && pickupService.applyState(state, deviceParam.get("mac"))) {
            mActionCallback.onSwitchState(cardTag, state);
        }
    }
}
