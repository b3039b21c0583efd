package com.huawei.audiodevicekit.helpandservice.bean;

/**
 * One entry of the region list in a self-service reply (RListInfo.list); no field of it is read.
 */
public class RegionData {
}
