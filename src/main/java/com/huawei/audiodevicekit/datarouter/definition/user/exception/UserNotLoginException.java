package com.huawei.audiodevicekit.datarouter.definition.user.exception;

/**
 * The current user was asked for while nobody is signed in
 */
public class UserNotLoginException extends RuntimeException {
    private static final long serialVersionUID = 3410938157320957281L;

    public UserNotLoginException() {
        super("user is not login");
    }
}
