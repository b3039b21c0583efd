package com.huawei.audiodevicekit.cloudbase.api;

/**
 * A cloud service interface that ApiProxy builds: its server and policies come from its
 * {@code @ApiServer} annotation (directly or on one of its annotations).
 */
public interface CloudApi {
}
