/*
 * Empty interface with no members, usable only as a type.
 */
package com.huawei.audiodevicekit.drouter.core.ota;

public interface OtaCheckService {
}
