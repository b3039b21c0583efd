package com.huawei.audiodevicekit.privacystatement.bean;

/**
 * States of the privacy statement dialog, kept by PrivacyDialogStateMachine.
 */
public enum PrivacyDialogState {
    NORMAL,
    CREATE,
    SHOWING,
    HIDE,
    CLOSE
}
