/*
 * Declares device-manager calls: reading the DeviceMessage list, attaching a
 * DevicesManagerAdapter, showing an empty state, launching a page, refreshing, selecting by
 * position and registering a list-change listener.
 */
package app.devices.contract;

import android.app.Activity;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.smartaudio.adapter.DevicesManagerAdapter;

import java.util.List;

import mvp.presenter.BasePresenter;

public interface DevicesManagerView extends BasePresenter {
    List<DeviceMessage> getDeviceMessages();

    void setAdapter(DevicesManagerAdapter devicesManagerAdapter);

    void showEmpty();

    void launchPage(Activity activity);

    void onRefresh();

    void selectDevice(int position);

    void registerDeviceListChangeListener();
}
