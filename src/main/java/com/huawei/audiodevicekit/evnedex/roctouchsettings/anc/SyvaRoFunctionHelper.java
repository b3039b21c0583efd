/*
 * Reads and writes the device's noise-control function through MbbCommand for the current device
 * MAC. A query reports one function index to the callback, and a successful write triggers a fresh
 * query, so the callback sees the device's state after the change. The last accepted index is
 * cached and reused when a reply has no side in range.
 */
package com.huawei.audiodevicekit.evnedex.roctouchsettings.anc;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.mvp.MvpModel;

public class SyvaRoFunctionHelper implements MvpModel {

    private static final String TAG = "a";

    /**
     * Starts at 0, so a first reply with both sides outside 1..11 reports index 0.
     */
    private int syvaRoFunction;

    public void querySyvaRoFunction(SyvaRoFunctionCallback callback) {
        MbbCommand.getInstance().querySyvaRo(getCurrentDeviceMac(), new IRspListener<AncControlInfo>() {
            @Override
            public void onSuccess(AncControlInfo ancControlInfo) {
                // The left value wins when it is in 1..11, and the right one is used only
                // otherwise. Example: left 0 and right 3 gives 3.
                if (ancControlInfo.getLeftAncControl() >= 1 && ancControlInfo.getLeftAncControl() <= 11) {
                    syvaRoFunction = ancControlInfo.getLeftAncControl();
                } else if (ancControlInfo.getRightAncControl() >= 1 && ancControlInfo.getRightAncControl() <= 11) {
                    syvaRoFunction = ancControlInfo.getRightAncControl();
                } else {
                    LogUtils.d("");
                }
                // Called even when neither side was in range, with the cached index.
                callback.onFunction(syvaRoFunction);
                LogUtils.d(TAG, "getSyvaRoFunction success = " + ancControlInfo.toString());
            }

            @Override
            public void onFailed(int errorCode) {
                // No callback is made on failure, so the UI keeps its last state.
                LogUtils.e(TAG, "getSyvaRoFunction failed");
            }
        });
    }

    public void sendSyvaRoFunction(int value, SyvaRoFunctionCallback callback) {
        // byteValue keeps only the low 8 bits, so values above 127 would wrap to negative bytes.
        byte byteValue = Integer.valueOf(value).byteValue();
        // The same byte is sent as both the left and the right value.
        MbbCommand.getInstance().setNoiseMode(getCurrentDeviceMac(), byteValue, byteValue, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                LogUtils.d(TAG, "setSyvaRoFunction success.");
                querySyvaRoFunction(callback);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "setSyvaRoFunction failed.%s", String.valueOf(errorCode));
            }
        });
    }

    public interface SyvaRoFunctionCallback {
        void onFunction(int function);
    }
}
