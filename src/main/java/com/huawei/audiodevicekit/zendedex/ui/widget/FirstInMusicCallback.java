/*
 * Receives the result of the music-zone app-jump prompt: confirming initializes the widget's
 * shared manager with its context and an empty string and logs a report event, while cancelling
 * does nothing.
 */
package com.huawei.audiodevicekit.zendedex.ui.widget;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;

import app.view.BrowserChoiceCallback;

class FirstInMusicCallback implements BrowserChoiceCallback {
    final ZendeDexWidget widget;

    FirstInMusicCallback(ZendeDexWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onConfirm() {
        widget.audioManager.initialize(widget.context, "");
        BiReportUtils.dotting("oper_key", "01343001");
    }

    @Override
    public void cancel() {
    }
}
