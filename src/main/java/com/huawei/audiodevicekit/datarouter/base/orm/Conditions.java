package com.huawei.audiodevicekit.datarouter.base.orm;

import androidx.annotation.NonNull;

/**
 * A piece of SQL with ? placeholders and the values bound to them
 */
public interface Conditions {
    Object[] EMPTY_ARGS = new Object[0];

    @NonNull
    String sql();

    @NonNull
    Object[] args();
}
