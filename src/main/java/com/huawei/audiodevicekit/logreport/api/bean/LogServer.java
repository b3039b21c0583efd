package com.huawei.audiodevicekit.logreport.api.bean;

import app.featureprovider.FeatureProvider;

import com.huawei.audiodevicekit.cloudbase.server.CloudServer;
import com.huawei.audiodevicekit.cloudbase.server.SingleServer;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import router.ServiceRouter;
import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;

public class LogServer extends SingleServer {
    private static final String DEBUG_KEY = "datareport.log.upload.debug";

    /**
     * The debug property defaults to false. When it is set, the test URL from the cloud
     * environment service is used with port 6447 appended. Otherwise the URL comes from
     * GrsUrlManager.
     */
    @Override
    public CloudServer release() {
        String url;
        boolean isTestSchema = Plugin.get(Properties.class).getBoolean(DEBUG_KEY, false);
        if (isTestSchema) {
            url = getTestUrl() + ":6447";
        } else {
            url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.LOG_SERVICE);
        }
        return new CloudServer(url);
    }

    private String getTestUrl() {
        FeatureProvider cloudEnvironmentApi =
            ServiceRouter.getService(FeatureProvider.class, "/cloudenvironment/service/CloudEnvironmentApi");
        // If the router finds no environment service, only the port suffix remains.
        if (cloudEnvironmentApi == null) {
            return "";
        }
        return cloudEnvironmentApi.translate("audioKitLogServiceTest");
    }
}
