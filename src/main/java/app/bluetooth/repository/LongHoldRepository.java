/*
 * Sets and queries the long-hold function for the current device's left and right sides, passing
 * results to a ConnectionCallback on the main thread. Setting writes one side per request: a left
 * value, if given, goes first, and its success triggers a second call for the right value. Queries
 * deliver the KeyFunctionTableC from queryWearState as received.
 */
package app.bluetooth.repository;

import android.os.Handler;
import android.os.Looper;

import app.bluetooth.control.MbbCommand;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.utils.LogUtils;

public class LongHoldRepository implements ConnectionView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConnectionView.ConnectionCallback callback;

    public LongHoldRepository(ConnectionView.ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setProtocolParams(int leftParam, int rightParam) {
        // A negative left value means only the right side is written; a left value of 0 or more
        // sends the left byte with a null right byte, even when a right value is also given.
        boolean worksOnLeft = leftParam > -1;
        MbbCommand.getInstance().setBytePairSilent(getCurrentDeviceMac(), worksOnLeft ? (byte) (leftParam & 0xFF) : null, worksOnLeft ? null : ((byte) (rightParam & 0xFF)), new IRspListener<EarSideResult>() {
            @Override
            public void onSuccess(EarSideResult result) {
                LogUtils.i("LongHoldSettingRepository", "setHoldFunc result = %s", result.toString());
                // The left side is sent first; the right side follows in a second request.
                if (worksOnLeft && rightParam > -1) {
                    // Example: setProtocolParams(2, 5) writes left=2, then on success calls
                    // setProtocolParams(-1, 5), which writes right=5; only the second result
                    // reaches the callback, and a left failure reports the error without writing
                    // the right side.
                    setProtocolParams(-1, rightParam);
                    return;
                }
                // Replies are posted to the main-looper handler so callback methods run on the UI
                // thread.
                handler.post(() -> notifySuccess(result));
            }

            @Override
            public void onFailed(int errorCode) {
                handler.post(() -> notifyFailed(errorCode));
            }

            private void notifyFailed(int errorCode) {
                callback.onHoldFuncSettingFail(errorCode);
            }

            private void notifySuccess(EarSideResult result) {
                callback.onHoldFuncSettingSuccess(result);
            }
        });
    }

    @Override
    public void queryProtocol() {
        MbbCommand.getInstance().queryWearState(getCurrentDeviceMac(), false, new IRspListener<KeyFunctionTableC>() {
            @Override
            public void onSuccess(KeyFunctionTableC table) {
                handler.post(() -> notifySuccess(table));
            }

            @Override
            public void onFailed(int errorCode) {
                handler.post(() -> notifyFailed(errorCode));
            }

            private void notifyFailed(int errorCode) {
                callback.onHoldFuncQueryFail(errorCode);
            }

            private void notifySuccess(KeyFunctionTableC table) {
                callback.onHoldFuncQuerySuccess(table);
            }
        });
    }

}
