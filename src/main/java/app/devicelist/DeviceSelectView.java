package app.devicelist;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * View callbacks from the device list items: select, edit, long press (with the item's position)
 * and a full list refresh.
 */
public interface DeviceSelectView extends BaseView {

    /**
     * 设备选择回调
     *
     * @param deviceBean 设备信息
     */
    void onDeviceSelected(final DeviceState2 deviceBean);

    void onDeviceEdit(final DeviceState2 deviceBean);

    /**
     * 设备长按回调
     *
     * @param deviceBean 设备信息
     * @param position 设备位置
     */
    void onDeviceStateChanged(final DeviceState2 deviceBean, int position);

    /**
     * 更新设备列表
     *
     * @param deviceList 设备列表
     */
    void updateDeviceList(final List<DeviceState2> deviceList);
}
