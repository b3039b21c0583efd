/*
 * Stand-in for the ROM-only BuildEx (com.huawei.system) of the vendor framework, which no registry
 * serves. The stand-in host runs no vendor ROM, so its OS brand is "android".
 */
package com.huawei.system;

public final class BuildEx {
    private BuildEx() {
    }

    public static String getOsBrand() {
        return "android";
    }
}
