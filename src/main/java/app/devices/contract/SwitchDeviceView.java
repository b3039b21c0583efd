package app.devices.contract;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.smartaudio.adapter.SwitchDevicePopupAdapter;

import java.util.List;

import mvp.presenter.BasePresenter;

/**
 * Switch-device popup operations: the device list, popup adapter, switching flag and lifecycle
 * callbacks. Extends BasePresenter.
 */
public interface SwitchDeviceView extends BasePresenter {
    List<DeviceMessage> getDeviceMessages();

    void showEmptyView();

    void setPopupAdapter(SwitchDevicePopupAdapter mSwitchDevicePopupAdapter);

    String getDeviceName();

    void dismissPopup();

    void onStart();

    void registerListener();

    void hidePopup();

    void setSwitching(boolean isSwitching);

    void onResume();

    void onPause();

    void onDestroy();
}
