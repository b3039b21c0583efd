/*
 * Reads and writes the per-earbud double-tap setting of the current device through the MbbCommand
 * singleton. The device MAC is read once in the constructor, so each instance keeps addressing
 * that device. A query hands its listener straight through. A write wraps the reply so the caller
 * gets back the left and right values it sent, together with the device's ok flag.
 */
package evnedex.repository;

import app.bluetooth.control.MbbCommand;
import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * 双击操作
 */
public class DoubleClickRepository implements MvpModel {
    private static final String TAG = "a";
    private final String deviceMac;

    public DoubleClickRepository() {
        deviceMac = getCurrentDeviceMac();
    }

    public void queryDoubleClick(IRspListener<KeyFunctionTableA> iRspListener) {
        MbbCommand.getInstance().queryToggleReply(deviceMac, false, iRspListener);
    }

    /**
     * Both sides go out in one command. onSetResult fires whenever the device answers, even when
     * isOk is false. onSetFailed fires only on the error callback, and the error code is not
     * passed on.
     */
    public void setDoubleClick(int left, int right, DoubleClickCallback callback) {
        MbbCommand.getInstance().setTwoInts(deviceMac, left, right, new IRspListener<EarSideResult>() {
            @Override
            public void onSuccess(EarSideResult result) {
                LogUtils.d(TAG, "DoubleClickFunction isSuccess == " + result.isOk());
                LogUtils.d(TAG, "DoubleClickFunction result == " + result.getResult());
                LogUtils.d(TAG, "设置轻点两下方法成功");
                callback.onSetResult(left, right, result.isOk());
            }

            @Override
            public void onFailed(int error) {
                LogUtils.d(TAG, "设置轻点两下方法失败");
                callback.onSetFailed();
            }
        });
    }

    public interface DoubleClickCallback {
        void onSetResult(int left, int right, boolean result);

        void onSetFailed();
    }
}
