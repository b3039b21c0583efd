/*
 * Opens the permission guide screen through a DRouter route and passes the feature name, the
 * banner card key and the companion-device flag as extras.
 */
package com.huawei.audiodevicekit.permissionguide.api;

import permission.PermissionGuideService;
import com.didi.drouter.api.DRouter;

/**
 * The "/permissionguide/service/PermissionGuideService" service: opens the permission guide page
 * with the extras that it reads.
 */
public class PermissionGuideApi implements PermissionGuideService {
    /**
     * The extras go under fixed keys, so each key must match the name the guide page reads, or
     * that value is lost.
     */
    @Override
    public void startPermissionGuide(String featureName, String bannerCardKey, boolean isTryCompanionDevice) {
        DRouter.build("/permissionguide/service/PermissionGuideActivity")
                .putExtra("FEATURE_NAME", featureName)
                .putExtra("BANNER_CARD_KEY", bannerCardKey)
                .putExtra("WEATHER_TRY_COMPANION_DEVICE_MANAGER", isTryCompanionDevice)
                .start();
    }
}
