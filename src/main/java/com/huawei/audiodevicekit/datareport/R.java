package com.huawei.audiodevicekit.datareport;

/**
 * 资源文件管理
 *
 */
public final class R {

    private R() {
    }

}
