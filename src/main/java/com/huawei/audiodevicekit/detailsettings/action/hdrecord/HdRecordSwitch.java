/*
 * Hands an HD record switch to a DeviceSettingsView service found by router path in init, passing
 * it the device MAC for support and state checks. The public callbacks onHdRecordCapResult and
 * onHdRecordStateChange forward a support result and a switch state to the card callback. init
 * passes this instance to the service's removeItem, and release passes the same instance to
 * updateItem.
 */
package com.huawei.audiodevicekit.detailsettings.action.hdrecord;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ISwitchAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;

import app.settings3.DeviceSettingsView;

import router.FentaViaHelper;

public class HdRecordSwitch extends BaseAction implements ISwitchAction, DeviceSettingsView.Item {
    private DeviceSettingsView mHdRecordService;

    @Override
    public void checkSupport() {
        // If the service lookup failed, it reports the switch as off and sends no support state.
        if (mHdRecordService == null) {
            mActionCallback.onSwitchState(cardTag, false);
            return;
        }
        mHdRecordService.showDeviceName(deviceParam.get("mac"));
    }

    @Override
    public void checkSwitchState() {
        if (mHdRecordService != null) {
            mHdRecordService.showMessage(deviceParam.get("mac"));
        }
    }

    @Override
    public void init(@NonNull String tag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(tag, actionBean, deviceParam);
        mHdRecordService = FentaViaHelper.getService(DeviceSettingsView.class, "/hdrecord/service/HdRecordCapApi");
        if (mHdRecordService != null) {
            // Runs only when the lookup succeeded; release makes the matching null check before
            // calling updateItem.
            mHdRecordService.removeItem(this);
        }
    }

    public void onHdRecordCapResult(boolean hdCapResult) {
        LogUtils.i("HdRecordSwitch", "onHdRecordCapResult:%s", hdCapResult);
        mActionCallback.onSupportState(cardTag, hdCapResult, true);
    }

    public void onHdRecordStateChange(boolean changeState) {
        mActionCallback.onSwitchState(cardTag, changeState);
    }

    @Override
    public void release() {
        if (mHdRecordService != null) {
            mHdRecordService.updateItem(this);
        }
    }

    @Override
    public void setSwitchState(boolean state) {
        if (mHdRecordService != null) {
            // The switch is not updated here; a new state arrives through onHdRecordStateChange.
            mHdRecordService.showSwitchState(state);
        }
    }
}
