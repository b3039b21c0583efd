package app.devicelist;

import android.content.DialogInterface;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import app.mvp.base.BaseView;

/**
 * View callbacks for actions on one device: remove, switch, disconnect, show details, update and
 * error. The confirm dialogs take the caller's click listener, and that listener receives the
 * user's button choice. The caller decides there whether the action goes ahead.
 */
public interface DeviceOperationView extends BaseView {

    /**
     * 显示错误信息
     *
     * @param error 错误信息
     */
    void showError(final String error);

    /**
     * 设备移除成功
     *
     * @param deviceBean 设备信息
     */
    void onDeviceRemoved(final DeviceState2 deviceBean);

    /**
     * 设备会被移除确认界面
     *
     * @param title title
     * @param content content
     * @param onClickListener 点击事件
     */
    void showDoubleConfirm(String title, String content, DialogInterface.OnClickListener onClickListener);

    /**
     * 显示移除设备确认对话框
     *
     * @param deviceName   设备名称
     * @param listener 回调
     */
    void showConfirmDialog(String deviceName, DialogInterface.OnClickListener listener);

    /**
     * 断开连接
     *
     * @param deviceBean 设备信息
     */
    void showDeviceDisconnect(DeviceState2 deviceBean);

    /**
     * 显示连接详情
     *
     * @param deviceBean 设备信息
     */
    void showDeviceDetail(DeviceState2 deviceBean);

    /**
     * 设备切换成功
     *
     * @param deviceBean 设备信息
     */
    void onDeviceSwitched(final DeviceState2 deviceBean);

    /**
     * 更新设备状态
     *
     * @param deviceState 设备状态
     */
    void showDeviceItem(final DeviceState2 deviceState);

    /**
     * 更新设备信息
     *
     * @param deviceState 设备状态
     */
    void onDeviceUpdated(final DeviceState2 deviceState);

}
