/*
 * Wraps MbbCommand requests that read and write the current device's double-tap, slide and pinch
 * settings. Each set method turns -1 into a null byte for that side and casts any other value to a
 * byte before sending. It then maps the reply onto the given callback: result 0 reports the left
 * value as side 0, result 2 reports the right value as side 1, and any other result is only
 * logged. A failed request calls the callback's failure method instead. The query methods hand
 * their listener straight to MbbCommand with a false flag.
 */
package touch.settings.presenter2;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ModeFunctionStrings;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;

/**
 * 功能设置的通用手段
 */

public class EvneDexModel implements MvpModel {

    private static final String TAG = "s";

    /**
     * Read once when the model is created, so every later request in this model goes to that
     * address.
     */
    private final String deviceMac = getCurrentDeviceMac();

    /**
     * 设置轻点两下方法时
     *
     * @param left     左
     * @param right    右
     * @param callback 回调
     */
    public void setDoubleClickMode(int left, int right, DoubleClickCallback callback) {
        // -1 means no value for that side and is sent as null. Other values keep only their low 8
        // bits, so 300 is sent as 44.
        MbbCommand.getInstance().setBytePairWithResult(deviceMac, left == -1 ? null : Byte.valueOf((byte) left),
                right != -1 ? Byte.valueOf((byte) right) : null, new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult data) {
                        LogUtils.d(TAG, "Result: " + data.getResult());
                        // A reply reports only one side, so a caller that sent both sides has its
                        // cache updated only for the side the result names.
                        if(data.getResult() == 0) {
                            callback.onSideSet(0, left);
                        }else if(data.getResult() == 2){
                            callback.onSideSet(1, right);
                        }else {
                            LogUtils.d(TAG, "result = " + data.getResult());
                        }
                        LogUtils.d(TAG, "设置轻点两下方法成功");
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.d(TAG, "设置轻点两下方法失败");
                        // On failure the callback is given no values; DoubleClickPresenter
                        // repaints from its own cache.
                        callback.onDoubleClickFailed();
                    }
                });
    }

    /**
     * The second argument of onSideSet is the value sent for that side, left or right, whatever
     * the parameter name says.
     */
    public interface DoubleClickCallback {

        void onSideSet(int side, int left);

        void onDoubleClickFailed();
    }

    /**
     * 设置滑动方法时
     *
     * @param left     左
     * @param right    右
     * @param callback 回调
     */
    public void setSlideMode(int left, int right, SlideCallback callback) {
        // Uses the same -1-to-null conversion and result mapping as setDoubleClickMode, but sends
        // through setBytePairResult and reports to a SlideCallback.
        MbbCommand.getInstance().setBytePairResult(deviceMac, left == -1 ? null : Byte.valueOf((byte) left),
                right != -1 ? Byte.valueOf((byte) right) : null, new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult data) {
                        LogUtils.d(TAG, "Result: " + data.getResult());
                        if(data.getResult() == 0) {
                            callback.onSideSet(0, left);
                        }else if(data.getResult() == 2){
                            callback.onSideSet(1, right);
                        }else {
                            LogUtils.d(TAG, "result = " + data.getResult());
                        }
                        LogUtils.d(TAG, "设置滑动方法成功");
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.d(TAG, "设置滑动方法失败");
                        callback.onSlideFailed();
                    }
                });
    }

    public interface SlideCallback {

        void onSideSet(int side, int left);

        void onSlideFailed();
    }

    /**
     * 设置按捏方式
     *
     * @param left     左
     * @param right    右
     * @param callback 回调
     */
    public void setPinchMode(int left, int right, PinchCallback callback) {
        // Sends through setSlideFunction and reports success through onResult rather than
        // onSideSet; the side and value mapping is unchanged.
        MbbCommand.getInstance().setSlideFunction(deviceMac, left == -1 ? null : Byte.valueOf((byte) left),
                right != -1 ? Byte.valueOf((byte) right) : null, new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult data) {
                        LogUtils.d(TAG, "Result: " + data.getResult());
                        if(data.getResult() == 0) {
                            callback.onResult(0, left);
                        }else if(data.getResult() == 2){
                            callback.onResult(1, right);
                        }else {
                            LogUtils.d(TAG, "result = " + data.getResult());
                        }
                        LogUtils.d(TAG, "设置按捏方法成功");
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.d(TAG, "设置按捏方法失败");
                        callback.onPinchFailed();
                    }
                });
    }

    /**
     * The second argument of onResult is the value sent for the reported side.
     */
    public interface PinchCallback {

        void onResult(int side, int left);

        void onPinchFailed();
    }

    /**
     * 获取当前轻点两下功能设置
     *
     * @param listener 接口结果回调
     */
    public void queryDoubleClick(IRspListener<KeyFunctionTableA> listener) {
        // The reply is handed to the listener as is; the caller decides how to cache and show it.
        MbbCommand.getInstance().queryToggleReply(deviceMac, false, listener);
    }

    /**
     * 获取当前按捏的功能
     *
     * @param listener 结果参数
     */
    public void queryPinch(IRspListener<ModeFunctionStrings> listener) {
        // Returns ModeFunctionStrings, from which PinchPresenter reads only the left value.
        MbbCommand.getInstance().queryBoolFeature(deviceMac, false, listener);
    }

    /**
     * 查询滑动的功能设置
     *
     * @param listener 接口结果回调
     */
    public void querySlide(IRspListener<VolumeFunctionStrings> listener) {
        // Returns VolumeFunctionStrings with values for both sides.
        MbbCommand.getInstance().queryBoolFlag(deviceMac, false, listener);
    }
}
