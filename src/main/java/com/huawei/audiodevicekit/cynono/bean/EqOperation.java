/*
 * Lists the three actions that can go with setting a sound mode, each with a fixed code read
 * through getValue: 0 not save, 1 save, 2 delete.
 */
package com.huawei.audiodevicekit.cynono.bean;

/**
 * 设置Eq的操作行为
 *
 */
public enum EqOperation {
    /**
     * Not Save
     */
    NOT_SAVE(0),
    /**
     * Save
     */
    SAVE(1),
    /**
     * Delete
     */
    DELETE(2);

    private final int value;

    EqOperation(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
