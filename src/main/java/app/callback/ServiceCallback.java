package app.callback;

import android.os.Bundle;

/**
 * AAMService bind相关的回调接口
 *
 */
public interface ServiceCallback {
    /**
     * AAMService 连接状态变化的回调
     *
     * @param isConnected is connected
     */
    void onConnectStateChanged(boolean isConnected);

    /**
     * AAMService 接收到消息后的回调
     *
     * @param methodName 消息类型
     * @param bundle     结果
     */
    void onMessage(byte methodName, Bundle bundle);
}
