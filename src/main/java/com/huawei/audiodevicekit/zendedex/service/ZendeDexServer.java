/*
 * Supplies the server address for each cloud environment of this group. dev and safe both use a
 * host read from a feature provider service, on port 18084. test and release both resolve a URL
 * from the GRS URL manager with the same spatial-audio release endpoint key.
 */
package com.huawei.audiodevicekit.zendedex.service;

import com.huawei.audiodevicekit.cloudbase.server.CloudServer;
import com.huawei.audiodevicekit.cloudbase.server.CloudServerGroup;

import config.EndpointKey;
import config.PackageName;

import app.featureprovider.FeatureProvider;

import app.grs.GrsUrlManager;

import router.FentaViaHelper;

public class ZendeDexServer extends CloudServerGroup {

    private String getTestHost() {
        FeatureProvider provider = FentaViaHelper.getService(FeatureProvider.class,
            "/cloudenvironment/service/CloudEnvironmentApi");
        // If the service lookup returns null, the host is an empty string rather than null.
        return provider == null ? "" : provider.translate("spaceAudioH5Test");
    }

    @Override
    public CloudServer dev() {
        return new CloudServer(getTestHost(), 18084);
    }

    @Override
    public CloudServer safe() {
        return new CloudServer(getTestHost(), 18084);
    }

    @Override
    public CloudServer test() {
        // This uses the release endpoint key, so test and release resolve the same address.
        String grsUrl = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.SPATIAL_AUDIO_H5_RELEASE);
        return new CloudServer(grsUrl);
    }

    @Override
    public CloudServer release() {
        String grsUrl = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
            EndpointKey.SPATIAL_AUDIO_H5_RELEASE);
        return new CloudServer(grsUrl);
    }
}
