/*
 * Exception that carries a RoutingResult, so a caller that catches it can read through getResult()
 * which routing outcome stopped the request.
 */
package com.huawei.audiodevicekit.datarouter.base;

/**
 * A request could not be routed; carries the routing result
 */
public class DataRoutingException extends Exception {
    private static final long serialVersionUID = 6127385209131774561L;

    private final RoutingResult result;

    public DataRoutingException(RoutingResult result) {
        // The constant name of the result, such as URI_NOT_FOUND, becomes the message.
        super(result.name());
        this.result = result;
    }

    public DataRoutingException(String message, RoutingResult result) {
        super(message);
        this.result = result;
    }

    public RoutingResult getResult() {
        return result;
    }
}
