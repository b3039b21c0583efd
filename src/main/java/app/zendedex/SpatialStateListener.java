package app.zendedex;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;

/**
 * 空间音效房间状态监听器
 *
 */
public interface SpatialStateListener {
    /**
     *  空间音效房间状态错误回调
     *
     * @param code 错误码
     */
    void onStateError(int code);

    /**
     * 空间音效房间状态信息刷新
     *
     * @param channelSettings 麒麟上报结果
     */
    void onStateChanged(ChannelSettingsA channelSettings);
}
