/*
 * Sends long-press commands through the MbbCommand singleton to one device and reports replies
 * through listener interfaces. Replies arrive asynchronously. A success forwards one int to the
 * listener, and a failure only logs the error code, so listeners hear nothing on failure.
 */
package app.touch.longpress;

import app.bluetooth.control.MbbCommand;
import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.utils.LogUtils;

public class LongPressRepository implements MvpModel {

    private static final String TAG = "q";
    /**
     * The MAC is captured once at construction, so each instance targets that device for its whole
     * life.
     */
    private final String deviceMac;

    public LongPressRepository() {
        this.deviceMac = getCurrentDeviceMac();
    }

    public interface PositionListener {
        void onPositionReceived(int position);
    }

    public void queryEarPosition(boolean isLeft, PositionListener listener) {

        // The request always passes false, and isLeft only chooses which field of the reply is
        // forwarded.
        MbbCommand.getInstance().queryWearState(deviceMac, false, new IRspListener<KeyFunctionTableC>() {
            @Override
            public void onSuccess(KeyFunctionTableC getLeftResponse) {
                if (isLeft) {
                    LogUtils.d(TAG, "getLeftPosition == " + getLeftResponse.getLeft());
                    listener.onPositionReceived(getLeftResponse.getLeft());
                } else {
                    LogUtils.d(TAG, "getRightPosition == " + getLeftResponse.getRight());
                    listener.onPositionReceived(getLeftResponse.getRight());
                }
            }

            @Override
            public void onFailed(int i) {
                // The listener is not called, so the caller gets no reply for this query.
                LogUtils.d(TAG, "errorCode == " + i);
            }
        });
    }

    public interface LongPressListener {
        void onLongPressSet(int function, boolean success);
    }

    public void setLongPressFunction(final int function, LongPressListener listener) {
        // The same function value fills both int arguments of the command.
        MbbCommand.getInstance().setTwoIntsResult(deviceMac, function, function, new IRspListener<EarSideResult>() {
            @Override
            public void onSuccess(EarSideResult setFunctionResponse) {
                // The byte cast affects only this log, for example 300 logs as 44, while the
                // listener gets the full int.
                LogUtils.d(TAG, "LongPressFunction function == " + (byte) function);
                LogUtils.d(TAG, "LongPressFunction isSuccess == " + setFunctionResponse.isOk());
                LogUtils.d(TAG, "LongPressFunction result == " + setFunctionResponse.getResult());
                listener.onLongPressSet(function, setFunctionResponse.isOk());
            }

            @Override
            public void onFailed(int i) {
                // The listener is not notified on failure, so callers waiting for onLongPressSet
                // get no callback.
                LogUtils.d(TAG, "setLongPressFunction errorCode == " + i);
            }
        });
    }
}
