package app.resource3;

/**
 * Resource Check Type definition
 */
public enum ResourceCheckType {
    /**
     * 应用资源检测
     */
    APP_RESOURCE_CHECK,
    /**
     * 应用内JSON配置文件检测
     */
    JSON_CONFIG_CHECK,
    /**
     * Nearby资源检测
     */
    NEARBY_RESOURCE_CHECK,
    /**
     * JSON配置文件下载
     */
    DOWNLOAD_JSON,
    /**
     * 资源压缩包下载
     */
    DOWNLOAD_ZIP
}
