/*
 * Forwards a read and a write of one on/off device setting to MbbCommand and turns the
 * asynchronous IRspListener replies into calls on the caller's listener or callback. Both methods
 * first check the MAC with BluetoothUtils.checkMac and that a listener was passed. If either check
 * fails they only log and return, so the caller never hears back.
 */
package com.huawei.audiodevicekit.fendaro.api;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.rallator.FendaRoContract;

import app.bluetooth.control.MbbCommand;

/**
 * Registered as the service behind FendaRoContract under this alias; both calls go to the
 * device through MbbCommand.
 */
@Service(cache = 2, function = FendaRoContract.class, alias = "/fendaro/service/FendaRoApi")
public class FendaRoApi implements FendaRoContract {
    private static final String TAG = "FendaRoApi";

    @Override
    public void getFendaRoState(String mac, StateListener listener) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac error");
            return;
        }

        if (listener == null) {
            LogUtils.e(TAG, "callback is empty");
            return;
        }

        MbbCommand.getInstance().queryFendaRo(mac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer obj) {
                LogUtils.i(TAG, "get smart volume state success. obj = %s", obj);
                // Reply values map as follows: 0 gives onSuccess(mac, true) then onFailure(mac,
                // false), and 1 gives onSuccess(mac, true) then onFailure(mac, true). Any other
                // value, such as 2, gives only onSuccess(mac, false), the same as a failed query.
                if (obj == 0) {
                    listener.onSuccess(mac, true);
                    listener.onFailure(mac, false);
                } else if (obj == 1) {
                    listener.onSuccess(mac, true);
                    listener.onFailure(mac, true);
                } else {
                    listener.onSuccess(mac, false);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                // A failed query is logged and reported to the listener as onSuccess(false).
                LogUtils.e(TAG, "get smart volume state failed. errorCode = %s", String.valueOf(errorCode));
                listener.onSuccess(mac, false);
            }
        });
    }

    @Override
    public void setFendaRoState(String mac, boolean isRallaTorOn, Callback callback) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac error");
            return;
        }

        if (callback == null) {
            LogUtils.e(TAG, "callback is empty");
            return;
        }

        // The requested value is sent as given, and the reply value obj is only logged, so any
        // successful reply reports true.
        MbbCommand.getInstance().setFendaRo(mac, isRallaTorOn, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer obj) {
                LogUtils.i(TAG, "set smart volume state success. obj = %s", obj);
                callback.onResult(mac, true);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "set smart volume state failed. errorCode = %s", String.valueOf(errorCode));
                callback.onResult(mac, false);
            }
        });
    }
}
