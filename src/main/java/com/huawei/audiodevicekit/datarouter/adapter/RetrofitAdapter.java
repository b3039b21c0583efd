/*
 * Adjusts the Retrofit instance handed in by the plugin chain: its newBuilder() copy goes through
 * RetrofitHelper.buildRetrofit, and the result is returned in its place.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.net.retrofit.RetrofitHelper;

import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Retrofit Adapter.
 */
@AutoSpi(Plugin.class)
public class RetrofitAdapter implements Plugin<Retrofit> {

    @NonNull
    @Override
    public Retrofit provide(@Nullable Retrofit impl) {
        // Throws NullPointerException when no upstream Retrofit is supplied, since its builder is
        // the starting point.
        Objects.requireNonNull(impl);
        return RetrofitHelper.buildRetrofit(impl.newBuilder());
    }
}
