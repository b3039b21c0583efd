/*
 * Supplies a Base64 codec backed by android.util.Base64. The AutoSpi annotation registers it as a
 * Plugin for the Base64 interface.
 */
package com.huawei.audiodevicekit.utils.secret;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.Base64;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * Base64Impl
 *
 */
@AutoSpi(Plugin.class)
public class Base64Impl implements Base64, Plugin<Base64> {
    @NonNull
    @Override
    public Base64 provide(@Nullable Base64 defaultOne) {
        // Ignores the given default and returns this instance, so the Android-backed codec is used
        // in its place.
        return this;
    }

    @Override
    public byte[] decode(byte[] str, int flags) {
        return android.util.Base64.decode(str, flags);
    }

    @Override
    public byte[] encode(byte[] input, int offset) {
        // The int argument reaches android.util.Base64.encode in its flags position.
        return android.util.Base64.encode(input, offset);
    }
}
