package com.huawei.audiodevicekit.cloudbase.oauth;

import com.huawei.audiodevicekit.cloudbase.server.CloudServer;
import com.huawei.audiodevicekit.cloudbase.server.SingleServer;

import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;

/**
 * The OAuth server, from the route config, the same in every environment.
 */
public class OauthServer extends SingleServer {
    @Override
    public CloudServer release() {
        return new CloudServer(GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
                EndpointKey.OAUTH_API));
    }
}
