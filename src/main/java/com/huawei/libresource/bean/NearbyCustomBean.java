package com.huawei.libresource.bean;

/**
 * One entry of the "nearbyCustom" array of a nearby config. The app reads none of its fields, so
 * none are mapped.
 */
public class NearbyCustomBean {
}
