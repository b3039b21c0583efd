/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.huawei.audiodevicekit.utils;

public final class StubUtils {

}
