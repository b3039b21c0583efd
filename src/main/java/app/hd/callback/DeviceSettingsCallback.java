package app.hd.callback;

import app.mvp.base.BaseView;

/**
 * Presenter contract of the sound quality screen: the HD call listener, state query and setting,
 * the HD record capability start and stop, and the name, MAC and switch calls passed on to the
 * repository.
 */
public interface DeviceSettingsCallback extends BaseView {
    /**
     * 显示设备名称
     *
     * @param name 设备名称
     */
    void showDeviceName(String name);

    /**
     * 显示设备mac
     *
     * @param mac 设备mac
     */
    void showDeviceMac(String mac);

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
     * 设置开关选中状态
     */
    void setSwitchChecked(boolean checked);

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
