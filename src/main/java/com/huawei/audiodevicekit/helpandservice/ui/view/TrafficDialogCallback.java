/*
 * Handles the buttons of the mobile traffic dialog shown by FaqWebViewActivity after a page
 * finishes. Declining closes the activity, and accepting starts the first video through the
 * activity's package-private webView field.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.DialogInterface;

import com.huawei.audiodevicekit.uikit.utils.MobileTrafficUtils;

class TrafficDialogCallback implements MobileTrafficUtils.ClickCallback {

    private final FaqWebViewActivity activity;

    TrafficDialogCallback(FaqWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
        dialog.dismiss();
        activity.finish();

    }

    @Override
    public void onPositiveButtonClick(DialogInterface dialog) {
        dialog.dismiss();
        // Runs the same play script that autoPlayVideo evaluates, loaded here as a javascript URL.
        activity.webView.loadUrl("javascript:document.getElementsByTagName('video')[0].play()");
    }
}
