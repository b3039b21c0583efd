/*
 * Stand-in for InterfaceListener of the vendor iConnect wearable SDK (com.huawei.iconnect), which no
 * registry serves: the listener of the SDK's service binding.
 */
package com.huawei.iconnect.wearable;

public abstract class InterfaceListener {
    public InterfaceListener() {
    }
}
