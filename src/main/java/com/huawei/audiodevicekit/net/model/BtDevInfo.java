package com.huawei.audiodevicekit.net.model;

/**
 * Part of a {@link HeadsetModel} from the cloud device catalogue. Nothing in the app reads its
 * fields, so none are mapped.
 */
public class BtDevInfo {
}
