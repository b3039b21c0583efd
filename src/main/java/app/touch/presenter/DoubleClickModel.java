/*
 * Sends double-tap queries and settings for one device through MbbCommand and reports the results
 * of setting to a DoubleClickListener. The device mac is read once when the model is built, so
 * later changes of the current device do not redirect this model.
 */
package app.touch.presenter;

import app.bluetooth.control.MbbCommand;
import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.utils.LogUtils;

public class DoubleClickModel implements MvpModel {
    /** TAG */
    private static final String TAG = "c";

    /** mac */
    private final String mac;

    public DoubleClickModel() {
        mac = getCurrentDeviceMac();
    }

    /**
     * queryDoubleClick 查询双击功能
     *
     * @param listener listen
     */
    public void queryDoubleClick(IRspListener<KeyFunctionTableA> listener) {
        // The reply goes straight to the caller's listener without being inspected here.
        MbbCommand.getInstance().queryToggleReply(mac, false, listener);
    }

    /**
     * setDoubleClick 设置轻点两下功能
     *
     * @param code code
     * @param listener listener
     */
    public void setDoubleClick(int code, DoubleClickListener listener) {
        // The code that was sent is handed back to the listener on both paths, so the caller knows
        // which choice the reply refers to.
        MbbCommand.getInstance().setTwoInts(mac, code, -1, new IRspListener<EarSideResult>() {
            @Override
            public void onSuccess(EarSideResult result) {
                LogUtils.d(TAG, "DoubleClickFunction isSuccess == " + result.isOk());
                LogUtils.d(TAG, "DoubleClickFunction result == " + result.getResult());
                LogUtils.d(TAG, "设置轻点两下方法成功");
                // A reply is passed on even when isOk is false, with that flag given together with
                // the code.
                listener.onDoubleClickSet(code, result.isOk());
            }

            @Override
            public void onFailed(int error) {
                LogUtils.d(TAG, "设置轻点两下方法失败");
                // The error number is not passed on; the listener receives only the code that was
                // requested.
                listener.onDoubleClickFailed(code);
            }
        });
    }

    /**
     * 双击功能接口
     */
    public interface DoubleClickListener {
        /**
         * 操作失败
         *
         * @param code code
         */
        void onDoubleClickFailed(int code);

        /**
         * 设置双击功能成功
         *
         * @param code code
         * @param isSuccess isSuccess
         */
        void onDoubleClickSet(int code, boolean isSuccess);
    }
}
