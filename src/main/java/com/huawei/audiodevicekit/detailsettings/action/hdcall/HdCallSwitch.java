/*
 * Drives an HD call on/off switch for the device whose MAC comes from deviceParam. init stores the
 * MAC and registers a notify listener, so device reports of group 43, code 70 update the switch.
 * checkSwitchState queries the state, and onSuccessSwitch shows it, sending an analytics event for
 * the first result only. setSwitchState sends a byte and leaves the UI alone, so the shown state
 * changes only through the query result or a device report. onPause reports the last known state,
 * and release unregisters the listener under the MAC and TAG.
 */
package com.huawei.audiodevicekit.detailsettings.action.hdcall;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HdCallSwitchInfo;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ISwitchAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import datasend.ProtocolCommands;

public class HdCallSwitch extends BaseAction implements ISwitchAction {

    private static final String TAG = "HdCallSwitch";
    private String mDeviceMac;
    /**
     * Cleared after the first successful query, so the initial-state event is sent at most once
     * per instance.
     */
    private boolean isFirstEnter = true;
    /**
     * Last state seen from either the query or a device report; onPause reports it.
     */
    private boolean isOpen;

    private void onSuccessSwitch(HdCallSwitchInfo hdCall) {
        if (hdCall != null) {
            // Only a result of 1 means on; 0 or 2 both give false. A null reply changes nothing.
            isOpen = hdCall.getResult() == 1;
            mActionCallback.onSwitchState(cardTag, isOpen);
            if (isFirstEnter) {
                isFirstEnter = false;
                BiReportUtils.dotting("oper_key", isOpen ? "17109001" : "17109002");
            }
        }
    }

    private void registerNotify() {
        BluetoothDeviceManager.getInstance()
                .registerNotifyListener(mDeviceMac, TAG, bluetoothReportEvent -> {
                    // HD call state report from the device
                    if (bluetoothReportEvent.getGroup() == 43 && bluetoothReportEvent.getCode() == 70) {
                        // The report's app data is read as one unsigned byte, with 1 meaning on,
                        // as in the query path.
                        int hdCall = ProtocolCommands.parseUnsignedByteResult(bluetoothReportEvent.getAppData()).getResult();
                        LogUtils.d(TAG, " HDCall detail info === " + hdCall);
                        isOpen = hdCall == 1;
                        mActionCallback.onSwitchState(cardTag, isOpen);
                    }
                });
    }

    @Override
    public void checkSwitchState() {
        MbbCommand.getInstance().queryHdCallState(mDeviceMac, new IRspListener<HdCallSwitchInfo>() {
            @Override
            public void onSuccess(HdCallSwitchInfo hdCallSwitchInfo) {
                onSuccessSwitch(hdCallSwitchInfo);

            }

            @Override
            public void onFailed(int errCode) {
                LogUtils.d(TAG, "checkSwitchState onFailed:" + errCode);
            }
        });
    }


    @Override
    public void init(@NonNull String tag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(tag, actionBean, deviceParam);
        mDeviceMac = deviceParam.get("mac");
        registerNotify();
    }

    @Override
    public void onPause() {
        BiReportUtils.dotting("oper_key", isOpen ? "17209001" : "17209002");
    }

    @Override
    public void release() {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(mDeviceMac, TAG);

    }

    @Override
    public void setSwitchState(boolean state) {
        // Sent before the command, whatever the command's outcome.
        BiReportUtils.dotting("oper_key", "17309001");
        // true becomes 1 and false becomes 0.
        byte value = (byte) (state ? 1 : 0);
        // The success callback does not touch the switch; the device report or a later query
        // updates it.
        MbbCommand.getInstance().setByteValue(mDeviceMac, value, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {

            }

            @Override
            public void onFailed(int eCode) {
                LogUtils.d(TAG, "setSwitchState onFailed:" + eCode);

            }
        });
    }
}
