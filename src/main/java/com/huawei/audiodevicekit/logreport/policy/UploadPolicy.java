package com.huawei.audiodevicekit.logreport.policy;

/**
 * When log directories are truncated and uploaded.
 */
public interface UploadPolicy {
    /**
     * Name of the policy, for logs.
     *
     * @return name
     */
    String name();

    /**
     * Minimum time between two uploads of one directory.
     *
     * @return seconds
     */
    long getUploadIntervalInSeconds();

    /**
     * Time a directory must stay unmodified before it is uploaded whatever its size.
     *
     * @return seconds
     */
    long getModifiedIntervalInSeconds();

    /**
     * Minimum size of a directory to upload.
     *
     * @return KB
     */
    int getLogSizeInKb();

    /**
     * Delay of the first upload check.
     *
     * @return seconds
     */
    long getInitDelayInSecond();

    /**
     * Interval between upload checks.
     *
     * @return seconds
     */
    long getTimerIntervalInSeconds();
}
