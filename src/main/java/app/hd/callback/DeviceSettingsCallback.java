package app.hd.callback;

import app.mvp.base.BaseView;

/**
 * Presenter contract of the sound quality screen: the HD call listener, state query and setting,
 * the HD record capability start and stop, and the HD record ability and state queries and switch
 * passed on to the repository.
 */
public interface DeviceSettingsCallback extends BaseView {
    /**
     * 查询高清录音能力
     *
     * @param mac 设备mac
     */
    void queryHdRecordAbility(String mac);

    /**
     * 查询高清录音状态
     *
     * @param mac 设备mac
     */
    void queryHdRecordState(String mac);

    /**
     * 添加设备数据监听
     *
     * @param mac 设备mac
     */
    void addListener(String mac);

    /**
     * 查询高清通话状态
     *
     * @param mac 设备mac
     */
    void queryHdCallState(String mac);

    /**
     * 停止高清录音监听
     */
    void stopHdRecordListening();

    /**
     * 启动高清录音能力
     */
    void startHdRecordCap();

    /**
     * 设置高清录音开关
     */
    void setHdRecordSwitch(boolean checked);

    /**
     * 移除设备数据监听
     *
     * @param mac 设备mac
     */
    void removeListener(String mac);

    /**
     * 设置高清通话状态
     *
     * @param mac 设备mac
     * @param state 高清通话状态
     */
    void setHdCallState(String mac, int state);
}
