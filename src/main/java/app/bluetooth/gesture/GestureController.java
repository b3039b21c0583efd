/*
 * Declares the model side of the gesture settings screen. The query methods hand the caller's
 * listener through for a typed device reply, while the set methods report their outcome through
 * ResultCallback instead.
 */
package app.bluetooth.gesture;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;

public interface GestureController extends MvpModel {

    void queryLongPressMode(IRspListener<KeyFunctionTableC> listener);

    void setLongPressType(int type);

    void queryDeviceInfo(IRspListener<AncControlInfo> listener);

    /**
     * 设置长按的方法
     */
    void setLongPressMethod(int type, int method);

    void queryTwoSideMode(IRspListener<KeyFunctionTableA> listener);

    /**
     * 设置轻点两下的方法
     */
    void setTwoSideMethod(int leftMethod, int rightMethod);


    /**
     * Receives the outcomes of the set calls. The implementation in this package is built with one
     * and calls it from device replies, passing an index plus the value that applied, or an error
     * code.
     */
    interface ResultCallback {
        /**
         * 设置长按方法成功的回调
         */
        void onLongPressSet(int type, int method);

        void onLongPressFailed(int errorCode);

        /**
         * 设置轻点两下方法成功的回调
         */
        void onTwoSideSet(int type, int method);

        void onTwoSideFailed(int errorCode);

        /**
         * 写方式成功的回调
         */
        void onWriteSucceeded(int result);

        /**
         * 写方式失败的回调
         */
        void onWriteFailed(int errorCode);
    }
}
