package app.zendedex;

import android.content.Context;

import app.mvp.MvpModel;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.net.model.ZendeDexBean;

import zendedex.ZendeDexConstants;

import java.util.List;

/**
 * 空间音效接口
 *
 */
public interface ZendeDexView extends MvpModel {
    /**
     * 下发房间类型
     *
     * @param roomType 房间类型
     */
    void registerRoomListener(ZendeDexConstants.SpatialRoomType roomType);

    /**
     * 初始化空间音效参数
     *
     * @param context 上下文
     * @param deviceId deviceId
     */
    void initZendeDex(Context context, String deviceId);

    /**
     * 下发空间音效模式
     *
     * @param supportRoomScenState 模式类型
     */
    void registerSpatialListener(ZendeDexConstants.SpatialModeType supportRoomScenState);

    /**
     * 空间音效模式判断
     *
     * @param roomType 模式类型
     * @return boolean
     */
    boolean isSpatialListenerRegistered(ZendeDexConstants.SpatialModeType roomType);

    /**
     * 查询房间信息
     *
     * @param context 上下文
     * @param deviceId deviceId
     */
    void queryRoomInfo(Context context, String deviceId);

    /**
     * 获取空间音效房间状态
     *
     * @return int
     */
    int getZendeDexRoomState();

    /**
     * 清空房间缓存
     */
    void clearRoomCache();

    /**
     * 设置房间状态回调
     */
    void setRoomStateCallback();

    /**
     * 刷新房间状态
     */
    void refreshRoomState();

    /**
     * 房间类型判断
     *
     * @param roomType 房间类型
     * @return boolean
     */
    boolean removeRoomListener(ZendeDexConstants.SpatialRoomType roomType);

    /**
     * 空间音效回调接口
     *
     */
    interface ZendeDexCallback {
        /**
         * 空间音效信息回调
         *
         * @param list 内容信息
         */
        void onSpatialInfoLoaded(List<ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO> list);

        /**
         * 空间音效信息更新回调
         */
        void onSpatialInfoUpdated();

        /**
         * 空间音效房间状态改变
         *
         * @param channelSettings 麒麟上报结果
         */
        void onRoomStateChanged(ChannelSettingsA channelSettings);

        /**
         * 房间状态错误
         *
         * @param code 错误码
         */
        void onRoomStateError(int code);
    }
}
