package com.huawei.audiodevicekit.utils;

import java.util.List;

/**
 * Internal utility methods related to creating {@linkplain List lists}.
 *
 * Only add necessary methods.
 *
 */
public final class SingletonListUtils {

    /** Returns an unmodifiable list containing only the provided object. */
    public static List toSingletonList(Object obj) {
        return ImmutableListUtils.toImmutableList(new Object[]{obj});
    }
}
