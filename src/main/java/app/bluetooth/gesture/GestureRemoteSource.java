/*
 * Carries out gesture queries and writes against one earbud device through the MbbCommand
 * singleton. The device address is read once in the constructor and kept in a final field, so
 * every command from an instance targets that same address. Query calls pass the caller's listener
 * straight through. Write calls wrap their own listener and turn device replies into calls on the
 * callback supplied by the presenter.
 */
package app.bluetooth.gesture;

import app.bluetooth.control.MbbCommand;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.utils.LogUtils;

public class GestureRemoteSource implements GestureController {
    private static final String TAG = "p";

    private final GestureController.ResultCallback callback;

    private final String deviceMac;

    public GestureRemoteSource(GestureController.ResultCallback callback) {
        this.callback = callback;
        this.deviceMac = getCurrentDeviceMac();
    }

    @Override
    public void queryLongPressMode(IRspListener<KeyFunctionTableC> iRspListener) {
        MbbCommand.getInstance().queryWearState(deviceMac, false, iRspListener);
    }

    @Override
    public void setLongPressType(int type) {
        // type is narrowed to a byte, so values outside -128..127 wrap; for example 300 becomes
        // 44. The response integer goes to onWriteSucceeded unchanged.
        MbbCommand.getInstance().setNoiseMode(deviceMac, (byte) type, null, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                callback.onWriteSucceeded(response);
            }

            @Override
            public void onFailed(int errorCode) {
                callback.onWriteFailed(errorCode);
            }
        });
    }

    @Override
    public void queryDeviceInfo(IRspListener<AncControlInfo> iRspListener) {
        MbbCommand.getInstance().querySyvaRo(deviceMac, iRspListener);
    }

    /**
     * 设置长按的方法
     */
    @Override
    public void setLongPressMethod(final int method, final int secondKey) {
        MbbCommand.getInstance().setTwoIntsResult(deviceMac, method, secondKey, new IRspListener<EarSideResult>() {
            @Override
            public void onSuccess(EarSideResult response) {
                LogUtils.d(TAG, "设置长按方法成功 Result: " + response.getResult());
                // A result of 0 reports index 0 with method, and 2 reports index 1 with secondKey.
                // Any other result is only logged, so no callback fires and the caller hears
                // nothing back.
                if (response.getResult() == 0) {
                    callback.onLongPressSet(0, method);
                } else if (response.getResult() == 2) {
                    callback.onLongPressSet(1, secondKey);
                } else {
                    LogUtils.d(TAG, "result = " + response.getResult());
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "设置长按方法失败");
                callback.onLongPressFailed(errorCode);
            }
        });
    }

    @Override
    public void queryTwoSideMode(IRspListener<KeyFunctionTableA> iRspListener) {
        MbbCommand.getInstance().queryToggleReply(deviceMac, true, iRspListener);
    }

    /**
     * 设置轻点两下的方法，-1 表示该项不设置
     */
    @Override
    public void setTwoSideMethod(final int leftMethod, final int rightMethod) {
        // Each -1 becomes a null Byte so that side is left out; other values are narrowed to a
        // byte. For example, (-1, 3) sends null for the left side and 3 for the right.
        MbbCommand.getInstance().setBytePairWithResult(deviceMac, leftMethod == -1 ? null : (byte) leftMethod,
            rightMethod == -1 ? null : (byte) rightMethod, new IRspListener<EarSideResult>() {
                @Override
                public void onSuccess(EarSideResult response) {
                    LogUtils.d(TAG, "设置轻点两下方法成功 Result: " + response.getResult());
                    // Same mapping as setLongPressMethod: 0 reports the left value, 2 reports the
                    // right one, and other results are logged without a callback. If leftMethod
                    // was -1, a result of 0 still reports -1.
                    if (response.getResult() == 0) {
                        callback.onTwoSideSet(0, leftMethod);
                    } else if (response.getResult() == 2) {
                        callback.onTwoSideSet(1, rightMethod);
                    } else {
                        LogUtils.d(TAG, "result = " + response.getResult());
                    }
                }

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.d(TAG, "设置轻点两下方法失败");
                    callback.onTwoSideFailed(errorCode);
                }
            }
        );
    }
}
