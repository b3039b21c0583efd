/*
 * Resolves a service URL for a package name and an endpoint key. A known endpoint and package name
 * are mapped to their enum constants and passed to GrsUrlManager. An unknown endpoint is
 * translated through the FeatureProvider service instead.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.grs.Grs;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import app.featureprovider.FeatureProvider;
import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;
import router.FentaViaHelper;

/**
 *  get url using grs
 */
@AutoSpi(Plugin.class)
public class GrsAdapter implements Plugin<Grs>, Grs {
    @Override
    public String get(final String packageName, final String endpoint) {
        PackageName currentName = null;
        EndpointKey currentEndpoint = null;
        // The loop does not break, so if several constants share a key the last one wins; the
        // package loop below behaves the same.
        for (EndpointKey endpointKey : EndpointKey.values()) {
            if (endpointKey.getKey().equals(endpoint)) {
                currentEndpoint = endpointKey;
            }
        }
        // The endpoint is checked before the package name, so an unknown endpoint goes to
        // translate even when packageName is unknown. An empty string is returned if the service
        // cannot be obtained.
        if (currentEndpoint == null) {
            FeatureProvider service = FentaViaHelper.getService(FeatureProvider.class,
                "/cloudenvironment/service/CloudEnvironmentApi");
            if (service == null) return "";
            return service.translate(endpoint);
        }
        for (PackageName packageKey : PackageName.values()) {
            if (packageKey.getPackageName().equals(packageName)) {
                currentName = packageKey;
            }
        }
        // A known endpoint with an unknown package name gives an empty string instead of a URL.
        if (currentName == null) {
            return "";
        }
        return GrsUrlManager.getInstance().getGrsUrl(currentName, currentEndpoint);
    }

    @NonNull
    @Override
    public Grs provide(@Nullable final Grs grs) {
        return this;
    }

    @Override
    public String serviceName() {
        return PackageName.AUDIO_DEVICE_KIT.getPackageName();
    }
}
