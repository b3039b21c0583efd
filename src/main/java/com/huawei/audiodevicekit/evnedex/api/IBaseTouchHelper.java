/*
 * Base for touch helpers: it stores the listener that subclasses report results to, and declares
 * the send, describe and release operations they implement.
 */
package com.huawei.audiodevicekit.evnedex.api;

import app.touch.service.TouchSettingService.TouchSettingListener;

public abstract class IBaseTouchHelper {
    /**
     * Null until setITouchSettingCallback runs, so subclasses null-check it before each use.
     */
    protected TouchSettingListener mITouchSettingCallback;

    /**
     * setITouchSettingCallback
     *
     * @param iTouchSettingCallback callback fun
     */
    public void setITouchSettingCallback(TouchSettingListener iTouchSettingCallback) {
        this.mITouchSettingCallback = iTouchSettingCallback;
    }

    /**
     * 发送命令并且获取功能名称释义
     *
     * @param commandId 功能id
     * @param appData 命令
     */
    public abstract void getMbbFunction(String commandId, byte[] appData, boolean channel, boolean isSendAdvance);

    /**
     * 获取功能名称释义
     */
    public abstract void getTouchFunction(String functionName);

    /**
     * 释放资源
     */
    public abstract void release();
}
