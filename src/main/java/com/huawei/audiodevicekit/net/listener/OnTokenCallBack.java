package com.huawei.audiodevicekit.net.listener;

/**
 * Told the new access token after an authorization failure made the app request one.
 */
public interface OnTokenCallBack {
    /**
     * The token that the request brought.
     *
     * @param token the access token
     */
    void onToken(String token);
}
