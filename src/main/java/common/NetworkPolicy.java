package common;

/**
 * On which networks resource files may be downloaded. The *_ENABLE_ON_DEV_USE policies also turn
 * the download switch on when a supported device connects for the first time.
 */
public enum NetworkPolicy {
    WIFI_OR_DATA,
    ONLY_WIFI,
    ONLY_DATA,
    WIFI_OR_DATA_AND_ENABLE_ON_DEV_USE,
    ONLY_WIFI_AND_ENABLE_ON_DEV_USE,
    ONLY_DATA_AND_ENABLE_ON_DEV_USE
}
