/*
 * Hands the whitelist instance, and the time the service request started, to the device info
 * service as its view callback.
 */
package app.whitelist;

import viewcontract.ViewCallback;

/**
 * Callback for white list
 */
public final class WhitelistCallback implements ViewCallback {
    public final HeadsetWhitelist headsetWhitelist;

    public final long startTime;

    public WhitelistCallback(HeadsetWhitelist headsetWhitelist, long startTime) {
        this.headsetWhitelist = headsetWhitelist;
        this.startTime = startTime;
    }
}
