package com.huawei.audiodevicekit.datarouter.base.collector.mbb;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * The link over which the data router sends MBB frames to a headset and hears its frames; a plugin
 */
public interface MbbChannel {
    /**
     * Hands every MBB frame from the headset at address to callback, under target
     */
    void notify(String address, String target, Consumer<byte[]> callback);

    void deNotify(String address, String target);

    /**
     * Sends the frame and hands the answer to successCallBack, or an error code to failureCallBack
     */
    void send(String address, DataBytes value, Consumer<byte[]> successCallBack, Consumer<Integer> failureCallBack);

    /**
     * Sends the frame without waiting for an answer
     */
    void sendDirectly(String address, DataBytes value, Consumer<Void> successCallBack,
        Consumer<Integer> failureCallBack);

    void register(String address);

    void unregister(String address);
}
