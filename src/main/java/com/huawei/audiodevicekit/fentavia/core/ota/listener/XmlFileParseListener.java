package com.huawei.audiodevicekit.fentavia.core.ota.listener;

/**
 * Result of parsing one of the XML files of a firmware package.
 *
 * @param <T> what the file is parsed into
 */
public interface XmlFileParseListener<T> {
    void onParseSuccess(T result);

    void onParseFail(String errorMsg);
}
