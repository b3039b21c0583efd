package com.huawei.audiodevicekit.helpandservice.bean;

/**
 * Base of the request bodies that HelpAndServiceUtils and the detail presenter post as JSON.
 */
public class Tags {
}
