// Stand-in for the Huawei update SDK's check parameters (com.huawei.updatesdk.service.otaupdate),
// which no registry serves. Holds what the Builder is given; only the members the app calls.
package com.huawei.updatesdk.service.otaupdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the builder's package list at build time, so later changes to the list given to
 * setPackageList don't reach the built params; an unset list becomes empty rather than null.
 */
public class UpdateParams {
    private final List<String> packageList;
    private final String serviceZone;
    private final boolean isShowImmediate;
    private final boolean isMustBtnOne;
    private final int minIntervalDay;

    private UpdateParams(Builder builder) {
        this.packageList = builder.packageList == null ? new ArrayList<>() : new ArrayList<>(builder.packageList);
        this.serviceZone = builder.serviceZone;
        this.isShowImmediate = builder.isShowImmediate;
        this.isMustBtnOne = builder.isMustBtnOne;
        this.minIntervalDay = builder.minIntervalDay;
    }

    public List<String> getPackageList() {
        return packageList;
    }

    public String getServiceZone() {
        return serviceZone;
    }

    public boolean isShowImmediate() {
        return isShowImmediate;
    }

    public boolean isMustBtnOne() {
        return isMustBtnOne;
    }

    public int getMinIntervalDay() {
        return minIntervalDay;
    }

    public static class Builder {
        private List<String> packageList;
        private String serviceZone;
        private boolean isShowImmediate;
        private boolean isMustBtnOne;
        private int minIntervalDay;

        public Builder setPackageList(List<String> packageList) {
            this.packageList = packageList;
            return this;
        }

        public Builder setServiceZone(String serviceZone) {
            this.serviceZone = serviceZone;
            return this;
        }

        public Builder setIsShowImmediate(boolean isShowImmediate) {
            this.isShowImmediate = isShowImmediate;
            return this;
        }

        public Builder setMustBtnOne(boolean isMustBtnOne) {
            this.isMustBtnOne = isMustBtnOne;
            return this;
        }

        public Builder setMinIntervalDay(int minIntervalDay) {
            this.minIntervalDay = minIntervalDay;
            return this;
        }

        public UpdateParams build() {
            return new UpdateParams(this);
        }
    }
}
