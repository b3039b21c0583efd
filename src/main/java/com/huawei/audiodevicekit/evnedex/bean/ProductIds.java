/*
 * Holds a single shared product id string constant for other code to compare against.
 */
package com.huawei.audiodevicekit.evnedex.bean;

/**
 * productId封装类
 */
public class ProductIds {
    public static final String ROBIN = "ZAAS";
}
