/*
 * Wraps the device commands for the touch settings. Every command goes to the device MAC that is
 * read once when the model is built. Read methods pass the caller's listener straight to the
 * MbbCommand singleton. Write methods wrap the reply and turn it into calls on one of the nested
 * callback interfaces. In the two-sided writes, -1 stands for an absent side, the reply's result
 * code picks which side to confirm, and a failure asks the caller to redraw its cached state
 * instead of applying the new value.
 */
package touch.settings.presenter;

import app.bluetooth.control.MbbCommand;
import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ModeFunctionStrings;
import com.huawei.audiodevicekit.utils.LogUtils;

public class EvneDexModel implements MvpModel {
    private static final String TAG = "q";
    /**
     * Fixed for the life of this model, so a model keeps addressing the device whose MAC it read
     * at construction.
     */
    private final String deviceMac;

    public EvneDexModel() {
        deviceMac = getCurrentDeviceMac();
    }

    public void getSlideOperations(IRspListener<VolumeFunctionStrings> listener) {
        // Pass-through query. The caller's listener receives the reply directly, including on
        // failure.
        MbbCommand.getInstance().queryBoolFlag(deviceMac, false, listener);
    }

    public void getPinchState(PinchCallback callback) {
        MbbCommand.getInstance().queryProductId(deviceMac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer output) {
                // Only a reply of exactly 1 counts as supported. For example, a reply of 0 or 2
                // gives false.
                boolean status = output == 0x01;
                callback.onPinchStateChanged(status);
            }

            @Override
            public void onFailed(int errCode) {
                // A failed query is treated the same as an unsupported reply and reports false.
                callback.onPinchStateChanged(false);
            }
        });
    }

    public void setLongHoldValue(int value, LongHoldCallback callback) {
        MbbCommand.getInstance().setIntCommandResult(this.deviceMac, value, new IRspListener<EarSideResult>() {
            @Override
            public void onSuccess(EarSideResult output) {
                LogUtils.d(TAG, "Result: " + output.getResult());
                // The requested value is confirmed whatever result code the reply carries. The
                // code is only logged.
                callback.onLongHoldValueChanged(value);
                LogUtils.d(TAG, "设置长按方法成功");
            }

            @Override
            public void onFailed(int errCode) {
                LogUtils.d(TAG, "设置长按方法失败");
                // On failure, the caller redraws its last known value instead of the requested
                // one.
                callback.onRefreshLongHold();
            }
        });
    }
    /**
     * 设置轻点两下结果
     */
    public void setDoubleClickValues(int leftValue, int rightValue, DoubleClickCallback callback) {
        // Each value other than -1 is narrowed to a byte, so only -128 to 127 pass unchanged; for
        // example, 200 is sent as -56. A value of -1 is passed as null instead of as a byte.
        MbbCommand.getInstance().setBytePairWithResult(deviceMac,
                (leftValue == -1 ? null : ((byte) leftValue)),
                (rightValue == -1 ? null : ((byte) rightValue)),
                new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult output) {
                        // Result 0 confirms the left side and result 2 confirms the right. For
                        // example, setDoubleClickValues(3, -1, cb) answered with 0 calls
                        // cb.onSideValueChanged(0, 3). Any other code fires no callback, so the
                        // view keeps what it last showed.
                        if (output.getResult() == 0) {
                            LogUtils.d(TAG, "Result: " + output.getResult());
                            callback.onSideValueChanged(0, leftValue);
                        } else if (output.getResult() == 2) {
                            callback.onSideValueChanged(1, rightValue);
                        } else {
                            LogUtils.d(TAG, "result = " + output.getResult());
                        }
                        // Logged for every reply, including codes that confirmed neither side.
                        LogUtils.d(TAG, "设置轻点两下方法成功");
                    }

                    @Override
                    public void onFailed(int errCode) {
                        LogUtils.d(TAG, "设置轻点两下方法失败");
                        // Failure asks the caller to restore both sides from its cache.
                        callback.onRefreshSides();
                    }
                });
    }

    public void setCallValue(int any, DoubleClickCallback callback) {
        MbbCommand.getInstance().setIntSetting(deviceMac, any,
                new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult output) {

                        LogUtils.d(TAG, "Result: " + output.getResult());
                        // As with the long-hold write, the requested value is confirmed whatever
                        // result code the reply carries.
                        callback.onCallValueChanged(any);
                        LogUtils.d(TAG, "设置轻点两下方法成功");
                    }

                    @Override
                    public void onFailed(int errCode) {
                        LogUtils.d(TAG, "设置轻点两下方法失败" + errCode);
                        callback.onRefreshCall();
                    }
                });
    }

    public void getCallOperations(IRspListener<KeyFunctionTableA> listener) {
        // Pass-through query for the call table. DoubleClickTouchPresenter reads only the table's
        // left entry.
        MbbCommand.getInstance().queryBoolCommand(deviceMac, false, listener);
    }

    public void setPinchValues(int leftValue, int rightValue, PinchCallback callback) {
        // Uses the same -1 handling, byte narrowing and result-code rule as setDoubleClickValues,
        // but reports through PinchCallback.
        MbbCommand.getInstance().setSlideFunction(deviceMac,
                (leftValue == -1 ? null : ((byte) leftValue)),
                (rightValue == -1 ? null : ((byte) rightValue)),
                new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult output) {
                        LogUtils.d(TAG, "Result: " + output.getResult());
                        if (output.getResult() == 0) {
                            callback.onPinchValueChanged(0, leftValue);
                        } else if (output.getResult() == 2) {
                            callback.onPinchValueChanged(1, rightValue);
                        } else {
                            LogUtils.d(TAG, "result = " + output.getResult());
                        }
                        LogUtils.d(TAG, "设置按捏方法成功");
                    }

                    @Override
                    public void onFailed(int errCode) {
                        LogUtils.d(TAG, "设置按捏方法失败");
                        // Failure asks the caller to redraw its cached pinch state.
                        callback.onRefreshPinch();
                    }
                });
    }

    public void getLongHoldOperations(IRspListener<KeyFunctionTableC> listener) {
        // Pass-through query for the long-hold table. LongHoldTouchPresenter uses only the table's
        // left entry.
        MbbCommand.getInstance().queryBoolReply(deviceMac, false, listener);
    }

    /**
     * 设置滑动结果
     */
    public void setSlideValues(int leftValue, int rightValue, SlideCallback callback) {
        // Uses the same -1 handling, byte narrowing and result-code rule as setDoubleClickValues.
        // An unexpected result code fires neither SlideCallback method.
        MbbCommand.getInstance().setBytePairResult(deviceMac,
                (leftValue == -1 ? null : ((byte) leftValue)),
                (rightValue == -1 ? null : ((byte) rightValue)),
                new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult output) {
                        LogUtils.d(TAG, "Result: " + output.getResult());
                        if (output.getResult() == 0) {
                            callback.onSideValueChanged(0, leftValue);
                        } else if (output.getResult() == 2) {
                            callback.onSideValueChanged(1, rightValue);
                        } else {
                            LogUtils.d(TAG, "result = " + output.getResult());
                        }
                        LogUtils.d(TAG, "设置滑动方法成功");
                    }

                    @Override
                    public void onFailed(int errCode) {
                        LogUtils.d(TAG, "设置滑动方法失败");
                        // Failure asks the caller to redraw both of its cached sides.
                        callback.onRefresh();
                    }
                });
    }

    public void getDoubleClickOperations(IRspListener<KeyFunctionTableA> listener) {
        // Pass-through query whose reply carries both double-tap sides.
        MbbCommand.getInstance().queryToggleReply(deviceMac, false, listener);
    }

    public void getPinchOperations(IRspListener<ModeFunctionStrings> listener) {
        // Pass-through query for the pinch values. PinchTouchPresenter reads only the left entry.
        MbbCommand.getInstance().queryBoolFeature(deviceMac, false, listener);
    }

    /**
     * 双击触摸回调
     */
    public interface DoubleClickCallback {
        /**
         * 刷新侧边
         */
        void onRefreshSides();

        /**
         * 侧边状态变更
         *
         * @param side  左右
         * @param value 值
         */
        void onSideValueChanged(int side, int value);

        /**
         * 刷新呼叫
         */
        void onRefreshCall();

        /**
         * 呼叫事件变更
         */
        void onCallValueChanged(int value);
    }

    /**
     * 按捏触摸回调
     */
    public interface PinchCallback {
        /**
         * 刷新界面
         */
        void onRefreshPinch();

        /**
         * 更新按捏指令状态
         *
         * @param side  左右
         * @param value 值
         */
        void onPinchValueChanged(int side, int value);

        /**
         * 更新音乐播放状态
         *
         * @param supportMusic 状态
         */
        void onPinchStateChanged(boolean supportMusic);
    }

    /**
     * 滑动触摸回调
     */
    public interface SlideCallback {
        /**
         * Called when a slide write fails, so the implementer redraws its cached values instead of
         * the requested ones.
         */
        void onRefresh();

        /**
         * Side 0 is left and side 1 is right. It is called with the requested value when the
         * reply's result code is 0 or 2.
         */
        void onSideValueChanged(int side, int value);
    }

    /**
     * 长按触摸回调
     */
    public interface LongHoldCallback {

        /**
         * 刷新长按
         */
        void onRefreshLongHold();

        /**
         * 长按值变更
         */
        void onLongHoldValueChanged(int value);
    }
}
