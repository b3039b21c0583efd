package app.devices.contract;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.smartaudio.adapter.SwitchDevicePopupAdapter;

import java.util.List;

import mvp.presenter.BasePresenter;

/**
 * Switch-device popup operations: the device list, popup adapter and switching flag, plus the home
 * screen's listener, discovery, device name, agreement and protocol version calls. Extends
 * BasePresenter.
 */
public interface SwitchDeviceView extends BasePresenter {
    List<DeviceMessage> getDeviceMessages();

    void startDiscovery();

    void setPopupAdapter(SwitchDevicePopupAdapter mSwitchDevicePopupAdapter);

    String getCurrentMac();

    void refreshDeviceName();

    void unregisterListener();

    void registerListener();

    void clickAgreeAgreement();

    void setSwitching(boolean isSwitching);

    void queryProtocolVersion();

    void refreshDeviceList();

    void initCalsaFen();
}
