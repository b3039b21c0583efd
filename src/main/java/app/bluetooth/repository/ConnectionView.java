/*
 * Declares the model contract for reading and writing a hold function on the current device, with
 * a nested callback that gets success or a numeric error code for the query and the setting alike.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;

import app.mvp.MvpModel;

public interface ConnectionView extends MvpModel {
    /**
     * Receives the results of the hold-function query and setting for the current device.
     */
    interface ConnectionCallback {
        void onHoldFuncQueryFail(int errorCode);

        void onHoldFuncSettingFail(int errorCode);

        void onHoldFuncQuerySuccess(KeyFunctionTableC result);

        void onHoldFuncSettingSuccess(EarSideResult result);
    }

    void setProtocolParams(int left, int right);

    void queryProtocol();

}
