/*
 * Holds the compile-time int id of the XML resource file_paths.
 */
package com.huawei.audiodevicekit.auth;

public final class R$xml {
    private R$xml() {
    }

    /**
     * <br>
     * <b>警告：</b> 此常量由系统自动生成，请勿修改！
     */
    public static final int file_paths = 2132017153;
}
