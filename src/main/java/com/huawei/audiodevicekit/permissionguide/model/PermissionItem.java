/*
 * Immutable description of one permission guide page: a permission key, integer resource ids for
 * the title, description, path hint and guide image, and the handler that opens the matching
 * settings screen. Values are gathered on the nested Builder through chained setters, then build()
 * hands the builder to the constructor, which copies each field once. Fields never set stay 0 or
 * null.
 */
package com.huawei.audiodevicekit.permissionguide.model;

import permission.PermissionKey;

import permissionhandler.PermissionHandler;

/**
 * permission item
 */
public class PermissionItem {
    private final PermissionKey permissionKey;
    private final int mTitle;
    private final int mDescription;
    private final int mGuideImageResId;
    private final int mPathHint;
    private final PermissionHandler handler;

    /**
     * Reads the builder's values at this moment, so later setter calls on the same builder do not
     * change this item.
     */
    public PermissionItem(Builder builder) {
        this.permissionKey = builder.permissionKey;
        this.mTitle = builder.title;
        this.mDescription = builder.description;
        this.mPathHint = builder.pathHint;
        this.mGuideImageResId = builder.guideImageResId;
        this.handler = builder.handler;
    }

    public int getDesc() {
        return mDescription;
    }

    public int getGuideImageResId() {
        return mGuideImageResId;
    }

    /**
     * Null when setHandler was never called; PermissionGuideActivity checks for null before using
     * it.
     */
    public PermissionHandler getHandler() {
        return handler;
    }

    public int getPathHint() {
        return mPathHint;
    }

    public PermissionKey getPermissionKey() {
        return permissionKey;
    }

    public int getTitle() {
        return mTitle;
    }

    /**
     * Builder
     */
    public static class Builder {
        private PermissionKey permissionKey;
        private int title;
        private int description;
        private int pathHint;
        private int guideImageResId;

        private PermissionHandler handler;

        /**
         * build
         *
         * @return PermissionItem
         */
        public PermissionItem build() {
            // Each call creates a new item from the current values, so one builder can produce
            // several items with the same content.
            return new PermissionItem(this);
        }

        public Builder setDescription(int description) {
            this.description = description;
            return this;
        }

        public Builder setGuideImageResId(int guideImageResId) {
            this.guideImageResId = guideImageResId;
            return this;
        }

        public Builder setPathHint(int pathHint) {
            this.pathHint = pathHint;
            return this;
        }

        public Builder setHandler(PermissionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder setPermissionKey(PermissionKey permissionKey) {
            this.permissionKey = permissionKey;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }
    }
}
