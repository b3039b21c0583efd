/*
 * Timer task that, when fired, has the given DeviceDetailActivity remove the device and dismiss
 * the dialog through removeDevice, on whichever thread the timer runs it.
 */
package com.huawei.audiodevicekit.audiodetail.ui.view;

import android.content.DialogInterface;

import java.util.TimerTask;

class DelayedDismissTask extends TimerTask {
    private final DeviceDetailActivity activity;

    private final DialogInterface dialog;

    DelayedDismissTask(DeviceDetailActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        activity.removeDevice(dialog);
    }
}
