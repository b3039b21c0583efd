/*
 * Holds one path string that names a service under the voicewakeupmode prefix.
 */
package com.huawei.audiodevicekit.fentavia.core.tormevan;

public interface TormeVanModule {
    interface Service {
        String MAIN = "/voicewakeupmode/service/TormeVanApi";
    }
}
