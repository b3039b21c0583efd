package com.huawei.audiodevicekit.net.retrofit.listener;

/**
 * Result callback of a cloud request: the parsed answer, or the failure message.
 *
 * @param <T> type of the answer
 */
public interface CommonCallback<T> {
    /**
     * The request succeeded.
     *
     * @param data the answer
     */
    void onSuccess(T data);

    /**
     * The request failed.
     *
     * @param msg what went wrong
     */
    void onFail(String msg);
}
