package app.zendedex.ui;

import android.content.Context;

import app.mvp.base.BaseView;

import zendedex.ZendeDexConstants;

/**
 * Spatial audio screen contract. Rooms appear in two forms: SpatialRoomType for settings pages
 * (showRoomSettings, hasRoomSettings) and SpatialModeType for status entries (addRoomStatus,
 * hasRoomStatus). The has-methods let callers check before showing or adding.
 */
public interface ZendeDexView extends BaseView {
    /**
     * 设置空间音频tip文案
     *
     * @param tip 提示文案
     */
    void showRoomTip(String tip);

    /**
     * 空间音频开关状态
     *
     * @param enable true 打开   false 关闭
     */
    void setRoomEnabled(boolean enable);

    /**
     * 显示房间状态保存成功
     */
    void showSaving();

    /**
     * 当前支持的场景数
     *
     * @return 当前场景总数
     */
    int getRoomCount();

    /**
     * 获取空间音频房间状态
     *
     * @return 房间状态
     */
    int getZendeDexRoomState();

    /**
     * 显示场景设置
     *
     * @param spatialModel 当前场景
     */
    void showRoomSettings(ZendeDexConstants.SpatialRoomType spatialModel);

    /**
     * 显示开启场景
     */
    void showRoomList();

    /**
     * 是否包含该场景
     *
     * @param spatialModel 当前场景类型
     */
    boolean hasRoomSettings(ZendeDexConstants.SpatialRoomType spatialModel);

    /**
     * 重置场景类型
     */
    void resetRoomState();

    /**
     * 隐藏开启的场景
     */
    void hideRoomSettings();

    /**
     * 隐藏保存成功
     */
    void hideSaving();

    /**
     * 添加当前场景类型
     *
     * @param spatialModel 添加当前场景类型
     */
    void addRoomStatus(ZendeDexConstants.SpatialModeType spatialModel);

    /**
     * 是否包含该场景
     */
    boolean hasRoomStatus(ZendeDexConstants.SpatialModeType spatialModel);

    /**
     * 隐藏开启场景列表
     */
    void hideRoomList();

    /**
     * Shows the empty state of the spatial audio screen.
     */
    void showEmpty();

    /**
     * 显示房间名称
     */
    void showRoomName(String roomName);

    /**
     * 显示加载ui
     */
    void showRoomLoading();

    /**
     * 打开房间页面
     */
    void openRoomPage(Context context, String roomId);

    /**
     * 展示空间音频tip消息
     *
     * @param message msg
     */
    void showMessage(String message);

    /**
     * 打开房间详情页面
     */
    void openRoomDetail(Context context, String roomDetailUrl);
}
