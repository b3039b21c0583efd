/*
 * Release cloud environment whose host URL is resolved through GrsUrlManager for the audio device
 * kit's IOT release endpoint key.
 */
package app.cloud2;

import android.text.TextUtils;

import config.EndpointKey;
import config.PackageName;
import environment.EnvironmentType;
import app.grs.GrsUrlManager;

import java.io.File;

public class ReleaseEnvironment extends CloudEnvironment {

    @Override
    public EnvironmentType getEnvironmentType() {
        return EnvironmentType.RELEASE;
    }

    @Override
    public String getPathPrefix() {
        // Hosts without "smarthome-drcn", including an empty one, use a bare separator; matching
        // hosts get "/AAM001/".
        if (TextUtils.isEmpty(getHostUrl()) || !getHostUrl()
                .contains("smarthome-drcn")) {
            return File.separator;
        }
        return "/AAM001/";
    }

    @Override
    public String getHostUrl() {
        return GrsUrlManager
                .getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.IOT_RELEASE_PATH);
    }
}
