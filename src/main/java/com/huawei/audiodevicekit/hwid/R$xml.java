/*
 * Holds a single int identifier for an XML resource, type byte 0x14.
 */
package com.huawei.audiodevicekit.hwid;

public final class R$xml {

    public static final int file_paths = 0x7f140001;

    private R$xml() {
    }
}
