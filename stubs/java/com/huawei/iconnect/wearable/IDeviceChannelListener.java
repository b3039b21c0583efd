/*
 * Stand-in for IDeviceChannelListener of the vendor iConnect wearable SDK (com.huawei.iconnect),
 * which no registry serves: the listener type of a device channel.
 */
package com.huawei.iconnect.wearable;

public interface IDeviceChannelListener {
}
