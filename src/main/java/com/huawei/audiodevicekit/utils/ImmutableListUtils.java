package com.huawei.audiodevicekit.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Internal utility methods related to creating {@linkplain List lists}.
 *
 * Only add necessary methods.
 *
 *
 */
public final class ImmutableListUtils {
    /** Returns an unmodifiable list with the same contents as the provided array. */
    public static List toImmutableList(Object[] arr) {
        ArrayList result = new ArrayList<>(arr.length);
        for (Object element : arr) {
            result.add(Objects.requireNonNull(element));
        }
        return Collections.unmodifiableList(result);
    }
}
