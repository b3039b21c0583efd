package com.huawei.audiodevicekit.kitutils.security;

import java.nio.charset.StandardCharsets;

/**
 * Base64 coding with android.util.Base64 flags; provided through the plugin lookup.
 */
public interface Base64 {
    byte[] decode(byte[] input, int flags);

    byte[] encode(byte[] input, int flags);

    default String encodeToString(byte[] input, int flags) {
        return new String(encode(input, flags), StandardCharsets.US_ASCII);
    }
}
