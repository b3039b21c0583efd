// Stand-in for the HiAnalytics SDK's channel configuration (com.huawei.hianalytics.process), which
// no registry serves: it holds the settings the app gives it. Only the members that the app calls.
package com.huawei.hianalytics.process;

public class HiAnalyticsConfig {
    final boolean enableUuid;
    final String collectUrl;
    final int autoReportThresholdSize;
    final String udid;

    HiAnalyticsConfig(Builder builder) {
        this.enableUuid = builder.enableUuid;
        this.collectUrl = builder.collectUrl;
        this.autoReportThresholdSize = builder.autoReportThresholdSize;
        this.udid = builder.udid;
    }

    public static class Builder {
        private boolean enableUuid;
        private String collectUrl;
        private int autoReportThresholdSize;
        private String udid;

        public Builder setEnableUUID(boolean enableUuid) {
            this.enableUuid = enableUuid;
            return this;
        }

        public Builder setCollectURL(String collectUrl) {
            this.collectUrl = collectUrl;
            return this;
        }

        public Builder setAutoReportThresholdSize(int size) {
            this.autoReportThresholdSize = size;
            return this;
        }

        public Builder setUdid(String udid) {
            this.udid = udid;
            return this;
        }

        public HiAnalyticsConfig build() {
            return new HiAnalyticsConfig(this);
        }
    }
}
