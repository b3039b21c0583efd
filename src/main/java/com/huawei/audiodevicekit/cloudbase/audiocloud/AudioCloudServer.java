/*
 * Supplies the audio cloud's host for each environment. The dev, safe and test environments all
 * build a CloudServer from the address that the cloud environment service translates for
 * "audioCloudTest". The release environment takes the route config's URL for the kit's release
 * endpoint. The service is looked up again on every call, so nothing is cached.
 */
package com.huawei.audiodevicekit.cloudbase.audiocloud;

import com.huawei.audiodevicekit.cloudbase.server.CloudServer;
import com.huawei.audiodevicekit.cloudbase.server.CloudServerGroup;

import app.featureprovider.FeatureProvider;
import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;
import router.FentaViaHelper;

/**
 * The audio cloud: the release server comes from the route config, the others from the cloud
 * environment service's "audioCloudTest" address.
 */
public class AudioCloudServer extends CloudServerGroup {
    private String getTestHost() {
        FeatureProvider provider = FentaViaHelper.getService(FeatureProvider.class,
                "/cloudenvironment/service/CloudEnvironmentApi");
        // When the service cannot be found, the host is an empty string rather than null.
        return provider == null ? "" : provider.translate("audioCloudTest");
    }

    @Override
    public CloudServer dev() {
        return new CloudServer(getTestHost());
    }

    @Override
    public CloudServer safe() {
        return new CloudServer(getTestHost());
    }

    @Override
    public CloudServer test() {
        return new CloudServer(getTestHost());
    }

    @Override
    public CloudServer release() {
        return new CloudServer(GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
                EndpointKey.AUDIOCLOUD_RELEASE));
    }
}
