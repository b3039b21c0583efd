package app.crypto.util;

import java.util.Arrays;

/**
 * Byte array helpers for the cipher chain.
 */
public final class ByteUtils2 {
    private ByteUtils2() {
    }

    /**
     * Copies a byte array so that callers never share the payload's arrays.
     *
     * @param data source, may be null
     * @return a copy, or null when data is null
     */
    public static byte[] copy(byte[] data) {
        return data == null ? null : Arrays.copyOf(data, data.length);
    }
}
