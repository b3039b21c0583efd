package com.huawei.audiodevicekit.logreport.policy;

import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * The upload policy in force when no other selector is registered: one policy, whose values are
 * those the upload filters document (64 KB minimum size, 600 s without change, 3600 s between two
 * uploads of one directory); the timer checks at the same 600 s pace.
 */
@AutoSpi(UploadPolicySelector.class)
public class DefaultUploadPolicySelector implements UploadPolicySelector {
    /**
     * The policies this selector knows.
     */
    public enum DefaultUploadPolicy implements UploadPolicy {
        DEFAULT(3600L, 600L, 64, 600L, 600L);

        private final long uploadIntervalInSeconds;
        private final long modifiedIntervalInSeconds;
        private final int logSizeInKb;
        private final long initDelayInSecond;
        private final long timerIntervalInSeconds;

        DefaultUploadPolicy(long uploadIntervalInSeconds, long modifiedIntervalInSeconds, int logSizeInKb,
                long initDelayInSecond, long timerIntervalInSeconds) {
            this.uploadIntervalInSeconds = uploadIntervalInSeconds;
            this.modifiedIntervalInSeconds = modifiedIntervalInSeconds;
            this.logSizeInKb = logSizeInKb;
            this.initDelayInSecond = initDelayInSecond;
            this.timerIntervalInSeconds = timerIntervalInSeconds;
        }

        @Override
        public long getUploadIntervalInSeconds() {
            return uploadIntervalInSeconds;
        }

        @Override
        public long getModifiedIntervalInSeconds() {
            return modifiedIntervalInSeconds;
        }

        @Override
        public int getLogSizeInKb() {
            return logSizeInKb;
        }

        @Override
        public long getInitDelayInSecond() {
            return initDelayInSecond;
        }

        @Override
        public long getTimerIntervalInSeconds() {
            return timerIntervalInSeconds;
        }
    }

    @Override
    public UploadPolicy select() {
        return DefaultUploadPolicy.DEFAULT;
    }
}
