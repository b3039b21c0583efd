package com.huawei.audiodevicekit.resourcemanagement.entity;

/**
 * A client app of the AAM SDK: its package name and whether it may bind the service and read the
 * content provider.
 */
public class AamSdkClient {
    private String packageName;

    private boolean hasBindServicePermission;

    private boolean hasContentProviderPermission;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isHasBindServicePermission() {
        return hasBindServicePermission;
    }

    public void setHasBindServicePermission(boolean hasBindServicePermission) {
        this.hasBindServicePermission = hasBindServicePermission;
    }

    public boolean isHasContentProviderPermission() {
        return hasContentProviderPermission;
    }

    public void setHasContentProviderPermission(boolean hasContentProviderPermission) {
        this.hasContentProviderPermission = hasContentProviderPermission;
    }
}
