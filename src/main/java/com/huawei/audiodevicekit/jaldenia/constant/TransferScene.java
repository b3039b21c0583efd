/*
 * Codes what starts a recording transfer: 0 for a user click, 1 for closing the case.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

public enum TransferScene {
    /**
     * 用户点击保存或转录
     */
    USER_CLICK(0),
    /**
     * 合盒时触发录音文件传输
     */
    CLOSE_BOX(1);

    private final int value;

    TransferScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
