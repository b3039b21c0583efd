package com.huawei.audiodevicekit.drouter.core.dora.listener;

/**
 * openStatus is varargs, so a notify call may pass no flags at all. Implementations must handle a
 * zero-length array.
 */
public interface MorningGreetingsListener {

    /**
     * @param operKey 操作类型
     * @param status 操作后最新状态
     * @param openStatus 开关状态
     */
    void notify(String operKey, String status,boolean... openStatus);

    /**
     * 查询早问早答开关状态回调
     */
    default void onGetSmartGreetingStateResult(boolean status) {}

    /**
     * 设置早问早答开关状态回调
     */
    default void setUpSmartGreetingStateResult(boolean status) {}
}
