/*
 * One event key string and two string values, "0" for disconnect and "1" for connect.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * keep alive key config
 */
public class KeepAliveConfig {
    public static final String KEEP_ALIVE_RAISE_FUNCTION_NAME_KEY = "01464002";

    public static final String KEEP_ALIVE_RAISE_FUNCTION_DISCONNECT = "0";
    public static final String KEEP_ALIVE_RAISE_FUNCTION_CONNECT = "1";
}
