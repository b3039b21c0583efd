package com.huawei.audiodevicekit.utils;

/**
 * stub utils
 *
 *
 */
public final class UnusedUtils {

}
