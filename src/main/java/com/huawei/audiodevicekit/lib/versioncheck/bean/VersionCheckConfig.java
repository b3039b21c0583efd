/*
 * Configuration tree read by field: a default Dependency plus a list of per-product Dependency
 * entries. Each entry holds model ids, product-wide OTA and notification options, and the
 * ProductDependency items checked for that product. The three list getters never return null,
 * because a null field yields a fresh empty list. Adding to that fresh list does not change the
 * config.
 */
package com.huawei.audiodevicekit.lib.versioncheck.bean;

import com.huawei.audiodevicekit.lib.versioncheck.config.DependencyType;

import java.util.ArrayList;
import java.util.List;

/**
 * Version check configuration: for each product (by model id), what a version check covers (the
 * firmware and the apps it depends on) and how its results are announced. Read from JSON.
 */
public class VersionCheckConfig {
    /**
     * No default is created, so getDefaultDependency returns null when none was read.
     */
    private Dependency defaultDependency;
    /**
     * Has no setter, but the getter still guards against a null value.
     */
    private List<Dependency> dependencies = new ArrayList<>();

    public Dependency getDefaultDependency() {
        return defaultDependency;
    }

    public List<Dependency> getDependencies() {
        // Returns the stored list itself when it is present, so changes to it affect this config.
        // A new list is made only for null.
        return dependencies == null ? new ArrayList<>() : dependencies;
    }

    @Override
    public String toString() {
        // Prints nested entries through their own toString methods.
        return "VersionCheckConfig{defaultDependency=" + defaultDependency + ", dependencies=" + dependencies + '}';
    }

    /**
     * The checks of one product.
     */
    public static class Dependency {
        private List<String> modelIds = new ArrayList<>();
        private String productId;
        private boolean supportSilentOta;
        /**
         * Version strings are kept as text, with no parsing or comparison done here.
         */
        private String silentOtaMinVersion;
        private String importantUpgradeMaxVersion;
        private boolean showCommonNotification;
        private List<ProductDependency> productDependencies = new ArrayList<>();

        public List<String> getModelIds() {
            // Same null rule as getDependencies: a null field gives a new empty list, and
            // otherwise the stored one is returned.
            return modelIds == null ? new ArrayList<>() : modelIds;
        }

        public String getProductId() {
            return productId;
        }

        public boolean isSupportSilentOta() {
            return supportSilentOta;
        }

        public String getSilentOtaMinVersion() {
            return silentOtaMinVersion;
        }

        public String getImportantUpgradeMaxVersion() {
            return importantUpgradeMaxVersion;
        }

        public boolean isShowCommonNotification() {
            return showCommonNotification;
        }

        public List<ProductDependency> getProductDependencies() {
            return productDependencies == null ? new ArrayList<>() : productDependencies;
        }

        @Override
        public String toString() {
            // Leaves out the OTA and notification options, so logs show only the ids and the
            // items.
            return "Dependency{modelIds=" + modelIds + ", productId='" + productId + '\''
                    + ", productDependencies=" + productDependencies + '}';
        }
    }

    /**
     * One checked item: the firmware ("firmwareVersion") or an app by package name, with the
     * lowest version that the product needs.
     */
    public static class ProductDependency {
        /**
         * Raw int from the config, which getDependencyType maps to DependencyType.
         */
        private int type;
        private String packageName;
        private long minVersionCode;
        private String minVersionName;
        private long size;
        private boolean updateVersionListByCloud;

        public DependencyType getDependencyType() {
            // Converts on each call, and an unknown number yields whatever
            // getDependencyTypeByValue returns for it.
            return DependencyType.getDependencyTypeByValue(type);
        }

        public String getPackageName() {
            return packageName;
        }

        public long getMinVersionCode() {
            return minVersionCode;
        }

        public String getMinVersionName() {
            return minVersionName;
        }

        public long getSize() {
            return size;
        }

        public boolean isUpdateVersionListByCloud() {
            return updateVersionListByCloud;
        }

        @Override
        public String toString() {
            // Logs only the type, package and minimum code, not the name, size or cloud flag.
            return "ProductDependency{type=" + type + ", packageName='" + packageName + '\''
                    + ", minVersionCode=" + minVersionCode + '}';
        }
    }
}
