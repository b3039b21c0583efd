package app.bluetooth.model;

/**
 * 监听策略
 *
 */
public enum ListenerPolicy {
    /**
     * Values differ only in whether queue monitoring and channel monitoring are applied.
     */
    NO_LISTENER, // 不进行队列监听和通道监听
    NO_QUEUE, // 不开启队列监听
    NO_CHANNEL_RESTRICT, // 不用通道监听
    REGULAR, // 常规发送，监听队列和通道
}
