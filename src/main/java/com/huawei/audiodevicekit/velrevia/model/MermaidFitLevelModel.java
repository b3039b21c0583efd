package com.huawei.audiodevicekit.velrevia.model;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SingleIntValue;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeDetectResult;

/**
 * 贴合度检测Model接口
 *
 */
public interface MermaidFitLevelModel extends MvpModel {
    /**
     * No Callback method reports on zallavioFitCheckExit. Every other request has success and
     * failure methods, except getBtMainStatus, which reports one int.
     */
    void zallavioFitCheckSettings();

    void zallavioFitCheckExit();

    void solvoRiaStatusQuery(boolean setVad);

    void zallavioFitVolumeDetect();

    void getBtMainStatus();

    /**
     * 结果回调
     */
    interface Callback {
        void onZallavioFitCheckSettingsFail(int errorCode);

        void onZallavioFitCheckSettingsSuccess(SingleIntValue obj);

        void onSolvoRiaStatusQueryFail(boolean leftAno, int errorCode);

        /**
         * isSetVad carries back the setVad argument that was passed to solvoRiaStatusQuery.
         */
        void onSolvoRiaStatusQuerySuccess(ChannelSettingsA channelSettingsA, boolean isSetVad);

        void onGetBtMainStatusResult(int value);

        void onVolumeDetectSuccess(VolumeDetectResult volUpdate);

        void onVolumeDetectFail(int value);
    }
}
