/*
 * Read-only holder of string resource names for a permission guide entry's title, description,
 * path hint and guide image, plus a handler name. No setter or constructor fills the fields, so
 * each getter returns null unless the fields are set by other means such as reflection.
 */
package com.huawei.audiodevicekit.permissionguide.model;

/**
 * Permission guide entry as described by resource names.
 */
public class PermissionDetailDto {
    private String titleResName;
    private String descriptionResName;
    private String pathHintResName;
    private String guideImageResName;
    /**
     * Kept as a plain string name, unlike the handler object held by PermissionItem.
     */
    private String handler;

    public String getTitleResName() {
        return titleResName;
    }

    public String getDescriptionResName() {
        return descriptionResName;
    }

    public String getPathHintResName() {
        return pathHintResName;
    }

    public String getGuideImageResName() {
        return guideImageResName;
    }

    public String getHandler() {
        return handler;
    }
}
