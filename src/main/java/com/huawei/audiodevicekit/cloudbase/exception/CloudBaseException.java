package com.huawei.audiodevicekit.cloudbase.exception;

import java.util.Locale;

/**
 * A fault in how a cloud api is declared or called.
 */
public class CloudBaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception.
     *
     * @param format message, with %s placeholders for args
     * @param args the values of the placeholders
     */
    public CloudBaseException(String format, Object... args) {
        super(args == null || args.length == 0 ? format : String.format(Locale.ROOT, format, args));
    }

    /**
     * Creates the exception with its cause.
     *
     * @param message message
     * @param cause cause
     */
    public CloudBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
