package com.huawei.audiodevicekit.cloudbase.oauth;

/**
 * A failed OAuth token request (unchecked: the user adapter throws it from a task that declares nothing).
 */
public class OauthException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public OauthException(String message) {
        super(message);
    }
}
