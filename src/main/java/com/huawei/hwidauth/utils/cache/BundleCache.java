/*
 * Keeps the given Context together with a private lock object, a key string and a Bundle of
 * extras.
 */
package com.huawei.hwidauth.utils.cache;

import android.content.Context;
import android.os.Bundle;

public class BundleCache {
    private Context context;

    private final Object lock = new Object();

    private String key = "";

    private Bundle extras = new Bundle();

    public BundleCache(Context context) {
        this.context = context;
    }
}
