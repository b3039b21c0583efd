package com.huawei.audiodevicekit.ota.ui.listener;

import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;

import java.io.File;

/**
 * 解压监听接口类
 */
public interface FileUnzipListener {
    /**
     * 接口回调：开始解压
     */
    void onStart();

    /**
     * 接口回调：解压完成
     *
     * @param destFile 解压得到的文件
     */
    void onFinish(File destFile);

    /**
     * 接口回调：解压出错
     *
     * @param errorCode 错误码
     */
    void onError(OtaErrorCode errorCode);
}
