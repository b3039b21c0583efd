package com.huawei.audiodevicekit.logreport.policy;

/**
 * Chooses the upload policy in force; loaded through SpiLoader.
 */
public interface UploadPolicySelector {
    /**
     * The policy in force.
     *
     * @return policy
     */
    UploadPolicy select();
}
