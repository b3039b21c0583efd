package com.huawei.audiodevicekit.kitutils.grs;

/**
 * Service address lookup by package and endpoint key; provided through the plugin lookup.
 */
public interface Grs {
    /**
     * The address of an endpoint of a service, or an empty string when it is unknown.
     */
    String get(String packageName, String endpoint);

    /**
     * The package name of the service that this lookup answers for.
     */
    String serviceName();
}
