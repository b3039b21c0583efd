/*
 * Implements DownloadCallback by writing each event (start, progress, finish and both forms of
 * failure) to the debug log under the class name, with no other effect.
 */
package com.huawei.audiodevicekit.net.retrofit.listener;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.download.DownloadCallback;

import java.io.File;

/**
 * Download callback that logs each event.
 */
public class DownloadListenerAdapter implements DownloadCallback {
    private static final String TAG = DownloadListenerAdapter.class.getSimpleName();

    @Override
    public void onStart() {
        LogUtils.d(TAG, "onStart");
    }

    @Override
    public void onFail(File file, String errorInfo) {
        LogUtils.d(TAG, "onFail errorInfo =" + errorInfo + ",file = " + file);
    }

    @Override
    public void onFinish(String filePath, String fileName) {
        LogUtils.d(TAG, "onFinish path = " + filePath + ",fileName = " + fileName);
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.d(TAG, "onProgress progress = " + progress);
    }

    /**
     * This is the failure form without a file; the two-argument onFail also logs the file.
     */
    @Override
    public void onFail(String errorInfo) {
        LogUtils.d(TAG, "onFail errorInfo =" + errorInfo);
    }
}
