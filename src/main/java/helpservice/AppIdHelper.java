/*
 * Chooses the help-and-service app ID and the platform app ID from the configured product type.
 * For most products it also checks Environment.now(): TEST selects a test value and every other
 * environment selects the normal one.
 */
package helpservice;

import com.huawei.audiodevicekit.cloudbase.Environment;
import com.huawei.audiodevicekit.utils.ProductConfig2;

public class AppIdHelper {

    /**
     * get the appId for help and Service
     *
     * @return the appId for help and Service
     */
    public static String getAppId() {
        // AUDIO_ACCESSORY_MANAGER shares the default branch, so only SMART_LIFE takes a separate
        // getter here.
        switch (ProductConfig2.getInstance().getProductType()) {
            case SMART_LIFE:
                return getSmartLifeAppId();
            case AUDIO_ACCESSORY_MANAGER:
            default:
                return getDefaultAppId();
        }
    }

    /**
     * Returns the same value in every environment, unlike the other getters.
     */
    private static String getAccessoryAppId() {
        return "<ACCESSORY_APP_ID>";
    }

    private static String getDefaultAppId() {
        switch (Environment.now()) {
            case TEST:
                return "<DEFAULT_APP_ID_TEST>";
            default:
                return "<DEFAULT_APP_ID>";
        }
    }

    private static String getDefaultOtherAppId() {
        switch (Environment.now()) {
            case TEST:
                return "<PLATFORM_APP_ID_TEST>";
            default:
                return "<PLATFORM_APP_ID>";
        }
    }

    /**
     * get the platform appId
     * @return appId
     */
    public static String getPlatformAppId() {
        // Unlike getAppId, AUDIO_ACCESSORY_MANAGER has its own branch here, and that branch does
        // not depend on the environment.
        switch (ProductConfig2.getInstance().getProductType()) {
            case SMART_LIFE:
                return getSmartLifeOtherAppId();
            case AUDIO_ACCESSORY_MANAGER:
                return AppIdHelper.getAccessoryAppId();
            default:
                return getDefaultOtherAppId();
        }
    }

    private static String getSmartLifeAppId() {
        switch (Environment.now()) {
            case TEST:
                return "<DEFAULT_APP_ID_TEST>";
            default:
                return "<DEFAULT_APP_ID>";
        }
    }

    private static String getSmartLifeOtherAppId() {
        switch (Environment.now()) {
            case TEST:
                return "<PLATFORM_APP_ID_TEST>";
            default:
                return "<PLATFORM_APP_ID>";
        }
    }
}
