/*
 * Relays a confirm from the app-jump prompt to the activity's onSettingsClick, which opens the
 * app; cancel does nothing.
 */
package com.huawei.audiodevicekit.evnelix.ui.activity;

import app.view.BrowserChoiceCallback;

class FirstInFindCallback implements BrowserChoiceCallback {
    final EvneLixActivity activity;

    FirstInFindCallback(EvneLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.onSettingsClick();
    }

    @Override
    public void cancel() {
    }
}
