/*
 * Holds the current privacy dialog state, starting at NORMAL, and logs every real transition. Both
 * reads and changes write a log line.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * 隐私声明弹窗状态机
 *
 */
public class PrivacyDialogStateMachine {
    private static final String TAG = "PrivacyStatement_PrivacyDialogStateMachine";

    private PrivacyDialogState privacyDialogState;

    public PrivacyDialogStateMachine() {
        privacyDialogState = PrivacyDialogState.NORMAL;
    }

    public void changeDialogState(PrivacyDialogState state) {
        // Setting the state it already holds returns early without logging; for example, a second
        // CLOSE while already CLOSE leaves no entry.
        if (privacyDialogState == state) {
            return;
        }
        LogUtils.i(TAG, "dialog state change: %s => %s", privacyDialogState, state);
        privacyDialogState = state;
    }

    public PrivacyDialogState getState() {
        LogUtils.i(TAG, "cur private dialog state: %s", privacyDialogState);
        return privacyDialogState;
    }
}
