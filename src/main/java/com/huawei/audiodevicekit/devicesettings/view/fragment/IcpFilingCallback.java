/*
 * Confirm callback for the filing-number prompt: onConfirm asks the owning AboutFragment to open
 * the filing page, and cancel does nothing.
 */
package com.huawei.audiodevicekit.devicesettings.view.fragment;

import app.view.BrowserChoiceCallback;

class IcpFilingCallback implements BrowserChoiceCallback {
    private final AboutFragment owner;

    IcpFilingCallback(AboutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.openIcpFiling();
    }

    @Override
    public void cancel() {
    }
}
