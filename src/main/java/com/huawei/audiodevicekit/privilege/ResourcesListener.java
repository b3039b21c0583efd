package com.huawei.audiodevicekit.privilege;

/**
 * <p>Callback for the configuration file download</p>
 */
public interface ResourcesListener {
    /**
     * <p>result</p>
     *
     */
    void onResult();
}
