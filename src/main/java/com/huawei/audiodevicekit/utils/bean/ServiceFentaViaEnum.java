/*
 * Maps each service class name to a routing alias path, and finds the constant for a given class
 * name. Each constant stores the class name, taken from the class itself, and a fixed alias. The
 * lookup falls back to a default constant instead of returning null.
 */
package com.huawei.audiodevicekit.utils.bean;

import android.text.TextUtils;

import com.huawei.audiodevicekit.drouter.core.ota.OtaCheckService;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;

import nearbyservice.NearbyReconnectService;

import keepalive.BatteryShowService;

/**
 * service fentavia accorded aliasName to className
 *
 */
public enum ServiceFentaViaEnum {
    NEARBY_RECONNECTED(NearbyReconnectService.class.getName(), "/nearbyreconnect/service/NearbyReconnectApi"),
    BATTERY_SHOW(BatteryShowService.class.getName(), "/processkeepalive/service/BatteryShowApi"),
    /**
     * ota检查新版本
     */
    OTA_CHECK_SERVICE(OtaCheckService.class.getName(), "/ota/service/OTACheckServiceApi"),
    /**
     * ota静默升级service
     */
    OTA_SILENT_UPGRADE_SERVICE(OtaService.class.getName(), "/ota/service/OTAServiceApi");

    /**
     * service's full name
     */
    private final String mServiceClassName;

    /**
     * service's alias name
     */
    private final String mServiceAliasName;

    ServiceFentaViaEnum(String serviceClassName, String serviceAliasName) {
        mServiceClassName = serviceClassName;
        mServiceAliasName = serviceAliasName;
    }

    /**
     * Linear scan over all constants, comparing with TextUtils.equals so a null className causes
     * no exception. Stored class names come from getName and are never null, so a null input
     * simply matches nothing.
     */
    public static ServiceFentaViaEnum getServiceFentaViaEnum(String className) {
        for (ServiceFentaViaEnum serviceFentaViaEnum : ServiceFentaViaEnum.values()) {
            if (TextUtils.equals(className, serviceFentaViaEnum.mServiceClassName)) {
                return serviceFentaViaEnum;
            }
        }
        // An unknown or null className yields BATTERY_SHOW, never null. Callers cannot tell a real
        // BATTERY_SHOW match from a miss.
        return BATTERY_SHOW;
    }

    public String getServiceAliasName() {
        return mServiceAliasName;
    }

    public String getServiceClassName() {
        return mServiceClassName;
    }
}
