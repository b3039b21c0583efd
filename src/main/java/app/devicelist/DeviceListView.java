/*
 * View contract that receives the full history device list, as an ArrayList of device states, to
 * display.
 */
package app.devicelist;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import app.mvp.base.BaseView;

import java.util.ArrayList;

public interface DeviceListView extends BaseView {

    /**
     * 更新历史设备列表
     *
     * @param deviceBeanList 设备列表
     */
    void showDeviceList(final ArrayList<DeviceState2> deviceBeanList);
}
