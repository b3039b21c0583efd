package com.huawei.audiodevicekit.permission.bean;

import android.app.Activity;

import app.permission.PermissionCallback;

/**
 * Request data built through Builder. Only the activity changes after construction.
 */
public class RequestBean {
    private final String[] permissions;
    private final PermissionCallback requestResultCallback;
    private final int requestCode;
    /**
     * Null until the activity running the request sets itself here.
     */
    private Activity activity;

    private RequestBean(String[] permissions,
                        PermissionCallback requestResultCallback,
                        int requestCode) {
        this.permissions = permissions;
        this.requestResultCallback = requestResultCallback;
        this.requestCode = requestCode;
    }

    public Activity getActivity() {
        return activity;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PermissionCallback getRequestResultCallback() {
        return requestResultCallback;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builder
     */
    public static class Builder {
        /**
         * Fields left unset reach build() as null, or 0 for requestCode.
         */
        private String[] permissionArray;
        private PermissionCallback requestResultCallback;
        private int requestCode;

        /**
         * set permissions
         *
         * @param permissionArray permission list
         * @return this builder
         */
        public Builder permissions(String... permissionArray) {
            this.permissionArray = permissionArray;
            return this;
        }

        /**
         * define request result callback
         *
         * @param requestResultCallback request result callback
         * @return this builder
         */
        public Builder requestResultCallback(PermissionCallback requestResultCallback) {
            this.requestResultCallback = requestResultCallback;
            return this;
        }

        /**
         * request code used to identify the request in the system callback
         *
         * @param requestCode request code
         * @return this builder
         */
        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * build request bean
         *
         * @return request bean
         */
        public RequestBean build() {
            // No validation: permissions and the callback may be null, and requestCode defaults to
            // 0.
            return new RequestBean(permissionArray, requestResultCallback, requestCode);
        }
    }
}
