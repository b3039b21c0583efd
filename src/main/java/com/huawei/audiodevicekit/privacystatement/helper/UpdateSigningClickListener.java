/*
 * Click callback whose cancel hook defaults to doing nothing.
 */
package com.huawei.audiodevicekit.privacystatement.helper;

public interface UpdateSigningClickListener {
    /**
     * 点击方法
     */
    void onClick();

    /**
     * 取消点击
     */
    default void onCancelClick() {
    }
}
