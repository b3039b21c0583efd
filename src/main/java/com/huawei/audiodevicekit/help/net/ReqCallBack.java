package com.huawei.audiodevicekit.help.net;

/**
 * 帮助页面请求回调
 *
 * @param <T> result type
 */
public interface ReqCallBack<T> {
    void onReqSuccess(T result);

    void onReqFailed(String errorMsg);
}
