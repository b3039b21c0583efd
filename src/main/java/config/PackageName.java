/*
 * Supplies app package-name strings through a per-constant getPackageName. AUDIO_DEVICE_KIT is
 * passed with an EndpointKey to GrsUrlManager.getGrsUrl when an endpoint URL is resolved.
 */
package config;

public enum PackageName {
    AUDIO_DEVICE_KIT {
        @Override
        public String getPackageName() {
            return "com.huawei.audiodevicekit";
        }
    },
    AGREEMENT_SERVICE {
        @Override
        public String getPackageName() {
            return "com.huawei.cloud.agreementservice";
        }
    },
    HOTA_SERVICE {
        @Override
        public String getPackageName() {
            return "com.huawei.cloud.hota";
        }
    };

    public abstract String getPackageName();
}
