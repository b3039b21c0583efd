/*
 * Holds the resource id of the apngRes attribute, listed in R$styleable.ApngImageView.
 */
package com.huawei.audiodevicekit.apng;

/**
 * 自定义属性
 */
public final class R$attr {
    /**
     * Apng文件资源Id
     */
    public static final int apngRes = 2130968678;

    private R$attr() {
    }
}
