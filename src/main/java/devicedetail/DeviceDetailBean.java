/*
 * Holds one device's description and exposes only getters, so the values normally come from the
 * nested DeviceInfoBuilder. The builder collects values through chained setters, and build copies
 * whatever is set at that moment into a new bean. Any field never set stays null, or false for
 * featureEnabled.
 */
package devicedetail;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

public class DeviceDetailBean {
    private String name;
    private String deviceType;
    private DeviceInfo2 protocol;
    private String mac;
    private String productId;
    private String deviceModel;
    /**
     * Stays false unless setFeatureEnabled(true) was called on the builder before build.
     */
    private boolean featureEnabled;

    public String getDeviceType() {
        return deviceType;
    }

    public DeviceInfo2 getProtocol() {
        return protocol;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getMac() {
        return mac;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    /**
     * Each setter stores one value and returns the builder so calls can be chained; order does not
     * matter, and calling the same setter twice keeps only the last value.
     */
    public static class DeviceInfoBuilder {
        private String name;
        private String deviceType;
        private DeviceInfo2 protocol;
        private String mac;
        private String productId;
        private String deviceModel;
        private boolean featureEnabled;

        public DeviceInfoBuilder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public DeviceInfoBuilder setProtocol(DeviceInfo2 protocol) {
            this.protocol = protocol;
            return this;
        }

        public DeviceInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public DeviceInfoBuilder setFeatureEnabled(boolean featureEnabled) {
            this.featureEnabled = featureEnabled;
            return this;
        }

        public DeviceInfoBuilder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public DeviceInfoBuilder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        public DeviceInfoBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Copies the current builder values into a new bean, so a later build gives a separate
         * object and does not change earlier ones. The protocol object is shared by reference, not
         * copied.
         */
        public DeviceDetailBean build() {
            DeviceDetailBean deviceDetailBean = new DeviceDetailBean();
            deviceDetailBean.mac = mac;
            deviceDetailBean.name = name;
            deviceDetailBean.productId = productId;
            deviceDetailBean.deviceModel = deviceModel;
            deviceDetailBean.deviceType = deviceType;
            deviceDetailBean.featureEnabled = featureEnabled;
            deviceDetailBean.protocol = protocol;

            return deviceDetailBean;
        }
    }
}
