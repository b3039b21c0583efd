/*
 * Implements FileUnzipListener with bodies that only write each callback and its argument to the
 * debug log, so a subclass can override just the callbacks it needs.
 */
package com.huawei.audiodevicekit.ota.ui.listener;

import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListenerAdapter;
import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;

/**
 * 解压监听接口类适配器
 */
public class FileUnzipListenerAdapter implements FileUnzipListener {
    /**
     * log tag
     */
    private static final String TAG = VersionCheckListenerAdapter.class.getSimpleName();

    @Override
    public void onStart() {
        LogUtils.d(TAG, "onStart");
    }

    @Override
    public void onFinish(File destFile) {
        // String concatenation prints a null destFile or errorCode as "null" instead of throwing.
        LogUtils.d(TAG, "onFinish destFile = " + destFile);
    }

    @Override
    public void onError(OtaErrorCode errorCode) {
        LogUtils.d(TAG, "onError errorCode = " + errorCode);
    }
}
