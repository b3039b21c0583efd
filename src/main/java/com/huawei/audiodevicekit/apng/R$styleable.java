/*
 * Lists the attribute ids read for ApngImageView; ApngImageView_apngRes is apngRes's index in that
 * array.
 */
package com.huawei.audiodevicekit.apng;

/**
 * Apng属性集合
 */
public final class R$styleable {
    /**
     * Apng文件资源Id
     */
    public static final int ApngImageView_apngRes = 0;

    /**
     * 自定义属性
     */
    public static final int[] ApngImageView = new int[]{R$attr.apngRes};

    private R$styleable() {

    }
}
