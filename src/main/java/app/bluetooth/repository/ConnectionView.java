package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;

import app.mvp.MvpModel;

public interface ConnectionView extends MvpModel {
    /**
     * Receives connection state, battery, device info and protocol data for the current device.
     */
    interface ConnectionCallback {
        void onConnectStateChanged(int connectStatus);

        void onBatteryChanged(int battery);

        void onDeviceInfo(KeyFunctionTableC result);

        void onProtocolData(EarSideResult result);
    }

    /**
     * Sets left and right protocol parameters on the device.
     */
    void setProtocolParams(int left, int right);

    void queryProtocol();

}
