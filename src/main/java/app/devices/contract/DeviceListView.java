/*
 * Declares calls to clear or show a list of DeviceMessage records, set a selected index and
 * dismiss loading.
 */
package app.devices.contract;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;

import java.util.List;

import app.mvp.base.BaseView;

public interface DeviceListView extends BaseView {
    void clearDevices();

    void showDevices(List<DeviceMessage> devices);

    void setSelectedIndex(int selectedIndex);

    void dismissLoading();
}
