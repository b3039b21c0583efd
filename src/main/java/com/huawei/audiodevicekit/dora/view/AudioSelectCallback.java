/*
 * Reports the user's answer to an app download dialog as a bigdata event: confirm sends the first
 * label, cancel the second, and a null label array sends an empty string.
 */
package com.huawei.audiodevicekit.dora.view;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;

import callback.AppDownloadCallback;

class AudioSelectCallback implements AppDownloadCallback {
    final String[] labels;

    AudioSelectCallback(String[] labels) {
        this.labels = labels;
    }

    @Override
    public void onCancel() {
        BiReportUtils.dotting("oper_key", labels == null ? "" : labels[1]);
    }

    @Override
    public void onConfirm() {
        BiReportUtils.dotting("oper_key", labels == null ? "" : labels[0]);
    }
}
