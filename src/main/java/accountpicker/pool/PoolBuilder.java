/*
 * Collects thread-pool settings (sizes, priority, queue capacity, stack size and two time values)
 * through chainable setters; any setting never set keeps the int or long default of 0.
 */
package accountpicker.pool;

class PoolBuilder {
    private int corePoolSize;

    private int maxPoolSize;

    private int priority;

    private int queueCapacity;

    private int stackSize;

    private long timeout;

    private long keepAliveTime;

    public PoolBuilder() {
    }

    /**
     * Every setter follows this pattern: it overwrites its field, so a repeated call keeps the
     * last value, and it returns the same builder so calls can be chained.
     */
    public PoolBuilder setCorePoolSize(int corePoolSize) {
        this.corePoolSize = corePoolSize;
        return this;
    }

    public PoolBuilder setKeepAliveTime(long keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
        return this;
    }

    public PoolBuilder setMaxPoolSize(int maxPoolSize) {
        this.maxPoolSize = maxPoolSize;
        return this;
    }

    public PoolBuilder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public PoolBuilder setQueueCapacity(int queueCapacity) {
        this.queueCapacity = queueCapacity;
        return this;
    }

    public PoolBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public PoolBuilder setStackSize(int stackSize) {
        this.stackSize = stackSize;
        return this;
    }

}
