/*
 * Sets and queries a device's double-connect state over the command channel and mirrors it into
 * the paired-device cache's auto-switch flag. Replies arrive on listener threads and are handed to
 * the UI thread before the cache is written and the optional callback is told. Failures are only
 * logged, which leaves the cache as it was.
 */
package app.pairing2;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.pairing.PairedDevicesManager;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class DoubleConnectRepository implements DoubleConnectPresenter {

    private final DoubleConnectCallback callback;
    /**
     * Value of the latest set request. It is read when the reply arrives, so it reflects the most
     * recent call rather than necessarily the call being answered.
     */
    private boolean doubleConnectEnabled;

    public DoubleConnectRepository(DoubleConnectCallback callback) {
        this.callback = callback;
    }

    /**
     * Writes the cache and notifies only when the reply's error code equals 100000; any other code
     * changes nothing.
     */
    private void handleSetResult(String mac, int result) {
        if (result == 100000) {
            PairedDevicesManager.getInstance(mac).setAutoSwitch(doubleConnectEnabled);
            if (callback != null) {
                callback.onDoubleConnectChanged(doubleConnectEnabled);
            }
        }
    }

    @Override
    public void setDoubleConnectStatus(String mac, boolean isEnable) {
        doubleConnectEnabled = isEnable;
        MbbCommand.getInstance().setBoolWithReply(mac, new IRspListener<ErrorCodeModel>() {
            private void handleResult(String mac, ErrorCodeModel errCode) {
                DoubleConnectRepository.this.handleSetResult(mac, errCode.getErrorCode());
            }

            @Override
            public void onSuccess(ErrorCodeModel errCode) {
                ThreadUtils.runOnUiThread(() -> {
                    handleResult(mac, errCode);
                });
            }

            @Override
            public void onFailed(int i) {
                LogUtils.d("DoubleConnectRepository", "setDoubleConnectStatus errorCode = " + i);
            }
        }, isEnable);
    }

    @Override
    public void queryDoubleConnectStatus(String deviceMac) {
        if (callback != null) {
            callback.onDoubleConnectChanged(
                    PairedDevicesManager.getInstance(deviceMac).isAutoSwitch());
        }
        MbbCommand.getInstance().queryFeatureState(
                deviceMac, new IRspListener<IntegerResult>() {
                    private void handleResult(String mac, IntegerResult result) {
                        DoubleConnectRepository.this.onCynoRiaStateResult(mac, result.getResult());
                    }

                    @Override
                    public void onSuccess(IntegerResult integerResult) {
                        ThreadUtils.runOnUiThread(() -> {
                            handleResult(deviceMac, integerResult);
                        });
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.d("DoubleConnectRepository", "queryDoubleConnectStatus errorCode = " + i);
                    }
                });
    }

    /**
     * Any result other than 1 counts as off, so a result of 0 or of 2 both give false.
     */
    public void onCynoRiaStateResult(String mac, int result) {
        LogUtils.i("DoubleConnectRepository", "onGetCynoRiaStateResult: %s", result);
        boolean isOpen = result == 1;
        PairedDevicesManager.getInstance(mac).setAutoSwitch(isOpen);
        if (callback != null) {
            callback.onDoubleConnectChanged(isOpen);
        }
    }
}
