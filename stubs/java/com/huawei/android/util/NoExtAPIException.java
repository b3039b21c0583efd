/*
 * Stand-in for the ROM-only NoExtAPIException (com.huawei.android.util) of the vendor framework,
 * which no registry serves: thrown when a vendor extension API is missing on the running system.
 */
package com.huawei.android.util;

public class NoExtAPIException extends RuntimeException {
    public NoExtAPIException() {
        super();
    }

    public NoExtAPIException(String message) {
        super(message);
    }
}
