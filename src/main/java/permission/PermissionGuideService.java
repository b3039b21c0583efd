package permission;

/**
 * Opens the permission guide page (router path "/permissionguide/service/PermissionGuideActivity");
 * the service itself is looked up by the path "/permissionguide/service/PermissionGuideService".
 */
public interface PermissionGuideService {
    /**
     * Starts the guide for a feature.
     *
     * @param featureName          the feature whose permission items are shown (extra FEATURE_NAME)
     * @param bannerCardKey        preference key that the guide sets to true (extra BANNER_CARD_KEY)
     * @param isTryCompanionDevice whether the guide starts the companion device association
     *                             (extra WEATHER_TRY_COMPANION_DEVICE_MANAGER)
     */
    void startPermissionGuide(String featureName, String bannerCardKey, boolean isTryCompanionDevice);
}
