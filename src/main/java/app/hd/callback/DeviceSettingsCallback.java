package app.hd.callback;

import app.mvp.base.BaseView;

/**
 * View contract for the device settings screen, covering name, MAC, messages, errors, loading,
 * switch state, status text and progress.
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
     * 显示提示信息
     *
     * @param msg 提示信息
     */
    void showMessage(String msg);

    /**
     * 显示错误提示信息
     *
     * @param msg 错误信息
     */
    void showError(String msg);

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 设置开关选中状态
     */
    void setSwitchChecked(boolean checked);

    /**
     * 显示状态信息
     */
    void showStatus(String status);

    /**
     * 显示进度
     *
     * @param msg 描述
     * @param progress 进度
     */
    void showProgress(String msg, int progress);
}
