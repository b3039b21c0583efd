package com.huawei.audiodevicekit.logreport.compresslog;

/**
 * One compressed-log call waiting to be written: its level, descriptor, arguments and the time of
 * the call.
 */
public final class CompressLogItem {
    private final int level;
    private final long descriptor;
    private final Object[] args;
    private final long timestamp;

    private CompressLogItem(int level, long descriptor, Object[] args, long timestamp) {
        this.level = level;
        this.descriptor = descriptor;
        this.args = args;
        this.timestamp = timestamp;
    }

    /**
     * Captures a log call at the current time.
     *
     * @param level log level
     * @param descriptor descriptor id
     * @param args arguments
     * @return item
     */
    public static CompressLogItem of(int level, long descriptor, Object... args) {
        return new CompressLogItem(level, descriptor, args == null ? new Object[0] : args.clone(),
                System.currentTimeMillis());
    }

    public int getLevel() {
        return level;
    }

    public long getDescriptor() {
        return descriptor;
    }

    public Object[] getArgs() {
        return args.clone();
    }

    public long getTimestamp() {
        return timestamp;
    }
}
