/*
 * Confirm callback for the hotline prompt: onConfirm makes the owning AboutFragment dial its
 * hotline, and cancel does nothing.
 */
package com.huawei.audiodevicekit.devicesettings.view.fragment;

import app.view.BrowserChoiceCallback;

class DialHotlineCallback implements BrowserChoiceCallback {
    private final AboutFragment owner;

    DialHotlineCallback(AboutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.dialHotline(owner.hotlineView);
    }

    @Override
    public void cancel() {
    }
}
