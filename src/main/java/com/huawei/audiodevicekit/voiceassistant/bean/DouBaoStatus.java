/*
 * Binding states, each carrying a button-text string resource. UNKNOWN and BOUND carry 0 instead
 * of a resource, while NOT_DOWNLOADED and NOT_BOUND point to the download and bind labels.
 */
package com.huawei.audiodevicekit.voiceassistant.bean;

import com.huawei.audiodevicekit.voiceassistant.R;

/**
 * 豆包绑定状态枚举
 *
 */
public enum DouBaoStatus {
    /**
     * 初始状态
     */
    UNKNOWN(0),
    /**
     * 已绑定
     */
    BOUND(0),
    /**
     * 未下载
     */
    NOT_DOWNLOADED(R.string.download_doubao),
    /**
     * 未绑定
     */
    NOT_BOUND(R.string.bind_doubao);

    private final int btnTxt;

    DouBaoStatus(int btnTxt) {
        this.btnTxt = btnTxt;
    }

    public int getBtnTxt() {
        return btnTxt;
    }
}
