/*
 * Outcomes of resource checks: JSON config ready or failed, resource files ready or failed.
 */
package app.resource3;

public enum ResourceStatus {
    /**
     * 检测到新的JSON配置文件
     */
    JSON_CONFIG_READY,
    /**
     * JSON配置文件检测失败
     */
    JSON_CONFIG_FAILED,
    /**
     * 新的资源文件已下载完成
     */
    RESOURCE_READY,
    /**
     * 资源文件下载失败
     */
    RESOURCE_FAILED
}
