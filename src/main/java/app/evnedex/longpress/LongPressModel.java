/*
 * Reads and writes the long-press function of the current device through MbbCommand. Each query or
 * write passes an anonymous IRspListener, and the reply is handed to the caller's callback.
 * leftPosition caches the last valid left value between queries. On failure both requests only log
 * the error code and never call their callback, so the presenter keeps its old state.
 */
package app.evnedex.longpress;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.mvp.MvpModel;

public class LongPressModel implements MvpModel {

    private static final String TAG = "l";

    /**
     * Starts at 0 and keeps the last non-negative value read, so it is never negative.
     */
    private int leftPosition;

    public void queryLeftPosition(LeftPositionCallback callback) {
        MbbCommand.getInstance().queryWearState(getCurrentDeviceMac(), false, new IRspListener<KeyFunctionTableC>() {
                    @Override
                    public void onSuccess(KeyFunctionTableC result) {
                        // A negative left value leaves the cache unchanged. For example, a first
                        // reply of -1 still reports 0 to the callback, and isLeftFunction(0) is
                        // then true.
                        if (result.getLeft() >= 0) {
                            leftPosition = result.getLeft();
                        }
                        LogUtils.d(TAG, "getLeftPosition == " + result.getLeft());
                        LogUtils.d(TAG, "LongPressFunction == " + leftPosition);
                        callback.onLeftPositionReceived(leftPosition);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.d(TAG, "errorCode == " + errorCode);
                    }
                }
        );
    }

    public void setLongPressFunction(int position, LongPressFunctionCallback callback) {
        // Only the low 8 bits survive: 13 stays 13, but 200 would become -56. The same byte is
        // sent as both values of the pair.
        Byte function = Integer.valueOf(position).byteValue();
        MbbCommand.getInstance().setBytePairSilent(getCurrentDeviceMac(), function, function, new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult earSideResult) {
                        LogUtils.d(TAG, "LongPressFunction function == " + String.valueOf(function));
                        LogUtils.d(TAG, "LongPressFunction isSuccess == " + earSideResult.isOk());
                        LogUtils.d(TAG, "LongPressFunction result == " + earSideResult.getResult());
                        // The original int position is passed back, not the truncated byte, so the
                        // presenter matches it against 0 and 13.
                        callback.onLongPressFunctionSet(position, earSideResult.isOk());
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.d(TAG, "setLongPressFunction errorCode == " + errorCode);
                    }
                }
        );
    }

    public boolean isLeftFunction(int position) {
        // Only position 0 counts as the left function, and only 13 counts as the right one.
        return position == 0;
    }

    public boolean isRightFunction(int position) {
        return position == 13;
    }

    public interface LeftPositionCallback {
        void onLeftPositionReceived(int leftPosition);
    }

    public interface LongPressFunctionCallback {
        void onLongPressFunctionSet(int position, boolean isSuccess);
    }

}
