package com.huawei.audiodevicekit.helpandservice;

/**
 * Binding variable ids of this module's layouts; the same numbers as DataBinderMapperImpl's
 * BrIdLookup.
 */
public class BR {
    public static final int _all = 0;

    public static final int activityData = 1;

    public static final int data = 2;

    public static final int dataList = 3;
}
