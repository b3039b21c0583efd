/*
 * Authorization kinds; UNKNOWN marks requests sent without authorization.
 */
package com.huawei.audiodevicekit.cloudbase.http.authorizaion;

public enum AuthorizationType {
    USER,
    APP,
    APP_OR_USER,
    UNKNOWN
}
