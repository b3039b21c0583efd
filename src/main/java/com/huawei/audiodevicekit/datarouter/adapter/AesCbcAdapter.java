/*
 * Implements AesCbc by handing encrypt and decrypt straight to AddressConverter, adding no logic
 * of its own; provide returns this instance whatever the argument.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.AesCbc;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import security.AddressConverter;

@AutoSpi(Plugin.class)
public class AesCbcAdapter implements Plugin<AesCbc>, AesCbc {
    @Override
    public String decrypt(final String content) {
        return AddressConverter.decrypt(content);
    }

    @Override
    public String encrypt(final String content) {
        return AddressConverter.encrypt(content);
    }

    @NonNull
    @Override
    public AesCbc provide(@Nullable final AesCbc aesCbc) {
        return this;
    }
}
