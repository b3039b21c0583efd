package com.huawei.audiodevicekit.cloudbase.http.ratelimit;

/**
 * What a rate limit counts by: the api alone, the api per user, or the api per headset type.
 */
public enum Dimension {
    API,
    USER,
    HEADSET
}
