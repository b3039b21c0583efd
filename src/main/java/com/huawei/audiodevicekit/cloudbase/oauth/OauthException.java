package com.huawei.audiodevicekit.cloudbase.oauth;

/**
 * A failed OAuth token request.
 */
public class OauthException extends Exception {
    private static final long serialVersionUID = 1L;

    public OauthException(String message) {
        super(message);
    }
}
