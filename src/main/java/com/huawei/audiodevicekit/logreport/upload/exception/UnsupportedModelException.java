/*
 * HTTP error for an unsupported model that carries the Retrofit response and, through
 * HttpException, its status code and message.
 */
package com.huawei.audiodevicekit.logreport.upload.exception;

import retrofit2.HttpException;
import retrofit2.Response;

public class UnsupportedModelException extends HttpException {
    public UnsupportedModelException(Response<?> response) {
        super(response);
    }
}
