/*
 * Forwards each fit-level query to the shared MbbCommand instance for one device and relays every
 * reply to the Callback given at construction. Each method returns at once, and the result arrives
 * later through the listener's onSuccess or onFailed, which call the matching callback method.
 * Failures pass the error code on, except the main status query, which reports the fixed value -1
 * instead.
 */
package com.huawei.audiodevicekit.velrevia.model;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SingleIntValue;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeDetectResult;

import app.bluetooth.control.MbbCommand;

public class MermaidFitLevelRepository implements MermaidFitLevelModel {

    /**
     * 获取蓝牙主状态失败，直接返回-1
     */
    private static final int BLUETOOTH_MAIN_STATUS_ERROR = -1;

    /**
     * Read once in the constructor, so every later query targets this device even if the current
     * device changes afterwards.
     */
    private final String mac;

    /**
     * Receives every reply; the listeners call it without a null check, so it must be non-null.
     */
    private final Callback mCallback;

    public MermaidFitLevelRepository(Callback callback) {
        this.mCallback = callback;
        this.mac = getCurrentDeviceMac();
    }

    /**
     * 退出耳机佩戴检测
     */
    @Override
    public void zallavioFitCheckExit() {
        // Sends the ear-fit status query, and both outcomes go to the same settings callbacks that
        // zallavioFitCheckSettings uses, so the receiver cannot tell the two replies apart.
        MbbCommand.getInstance().queryEarFitStatus(mac, new IRspListener<SingleIntValue>() {
            @Override
            public void onSuccess(SingleIntValue entity) {
                mCallback.onZallavioFitCheckSettingsSuccess(entity);
            }

            @Override
            public void onFailed(int error) {
                mCallback.onZallavioFitCheckSettingsFail(error);
            }
        });
    }

    @Override
    public void zallavioFitCheckSettings() {
        MbbCommand.getInstance().queryEarFitSetting(mac, new IRspListener<SingleIntValue>() {
            @Override
            public void onSuccess(SingleIntValue entity) {
                mCallback.onZallavioFitCheckSettingsSuccess(entity);
            }

            @Override
            public void onFailed(int error) {
                mCallback.onZallavioFitCheckSettingsFail(error);
            }
        });
    }

    @Override
    public void zallavioFitVolumeDetect() {
        MbbCommand.getInstance().queryEarFitVersion(mac, new IRspListener<VolumeDetectResult>() {
            @Override
            public void onSuccess(VolumeDetectResult entity) {
                mCallback.onVolumeDetectSuccess(entity);
            }

            @Override
            public void onFailed(int error) {
                mCallback.onVolumeDetectFail(error);
            }
        });
    }

    @Override
    public void getBtMainStatus() {
        // On success the raw integer status is passed on; on any failure the error code is dropped
        // and -1 is reported through the same result method, so receivers treat -1 as the failure
        // case.
        MbbCommand.getInstance().queryIntInfo(mac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                mCallback.onGetBtMainStatusResult(data);
            }

            @Override
            public void onFailed(int error) {
                mCallback.onGetBtMainStatusResult(BLUETOOTH_MAIN_STATUS_ERROR);
            }
        });
    }

    /**
     * 查询耳机主动检测佩戴开关
     */
    @Override
    public void solvoRiaStatusQuery(boolean isReportBi) {
        // isReportBi is not sent with the query; each listener captures it and hands it back with
        // either outcome.
        MbbCommand.getInstance().queryTouchCount(mac, new IRspListener<ChannelSettingsA>() {
            @Override
            public void onSuccess(ChannelSettingsA entity) {
                mCallback.onSolvoRiaStatusQuerySuccess(entity,isReportBi);
            }

            @Override
            public void onFailed(int error) {
                mCallback.onSolvoRiaStatusQueryFail(isReportBi,error);
            }
        });
    }

}
