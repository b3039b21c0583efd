package app.zendedex.ui;

import android.view.Surface;

import com.huawei.audiodevicekit.utils.AudioPlayer;

import app.mvp.base.BaseView;

/**
 * Device screen contract: device name, video Surface, loading and connection states, and Bluetooth
 * status. isConnected is a query returning the connection result; the other methods are view
 * updates or requests.
 */
public interface DeviceView extends BaseView {
    /**
     * 显示当前设备名称
     *
     * @param deviceName 当前设备名称
     */
    void showDeviceName(String deviceName);

    /**
     * 设置视频显示的Surface
     *
     * @param img 视频Surface
     */
    void setVideoSurface(Surface img);

    /**
     * 隐藏加载ui
     */
    void hideLoading();

    /**
     * 显示连接ui
     */
    void showConnecting();

    /**
     * 显示设备信息
     */
    void showDeviceInfo(AudioPlayer.FocusLossListener focusLossListener);

    /**
     * 获取蓝牙状态
     */
    void getBtMainStatus();

    /**
     * 刷新蓝牙状态
     */
    void refreshBtStatus();

    /**
     * 显示错误信息
     */
    void showError(String errorMsg);

    /**
     * 获取连接结果
     *
     * @return true：连接成功；false：连接失败
     */
    boolean isConnected();

    /**
     * 显示连接成功
     */
    void showConnected();

    /**
     * 显示未连接
     */
    void showDisconnected();
}
