/*
 * Stand-in for the ROM-only IHwActivityNotifierEx (com.huawei.android.app) of the vendor framework,
 * which no registry serves: a callback for activity changes that the stand-in host never calls.
 */
package com.huawei.android.app;

public abstract class IHwActivityNotifierEx {
    public IHwActivityNotifierEx() {
    }
}
