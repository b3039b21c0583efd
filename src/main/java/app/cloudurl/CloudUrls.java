/*
 * Builds per-device help-page and icon URLs as base + "/" + id + a fixed file name. The base comes
 * from the routed environment service when it reports type 1 or 2; otherwise, including when no
 * service is found, it is the GRS release path.
 */
package app.cloudurl;

import app.featureprovider.FeatureProvider;
import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;
import router.FentaViaHelper;

public class CloudUrls {
    public static String helpUrl(String iotId) {
        // The base is resolved again on every call, so id "X1" with base "B" gives
        // "B/X1/help.html".
        return getBaseUrl() + "/" + iotId + "/help.html";
    }
    private static String getBaseUrl() {
        FeatureProvider serviceInstance = FentaViaHelper.getService(FeatureProvider.class, "/cloudenvironment/service/CloudEnvironmentApi");
        if(serviceInstance==null){
            return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.IOT_RELEASE_PATH);
        }else{
            // environment types 1 and 2 use the beta path
            if (serviceInstance.getType() == 1 || serviceInstance.getType() == 2) {
                return serviceInstance.translate("iotBetaPath");
            }else {
                return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.IOT_RELEASE_PATH);
            }
        }
    }
    public static String iconUrl(String iotId) {
        return getBaseUrl() + "/" + iotId + "/iconB.png";
    }
}
