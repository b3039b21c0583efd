package contract;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.smartaudio.adapter.SwitchDevicePopupAdapter;

import java.util.List;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the home device tab.
 */
public interface HomeDevicePresenter extends BasePresenter {
    /**
     * Starts following the device list and the current device.
     */
    void start();

    /**
     * Stops following them.
     */
    void stop();

    /**
     * Handles the clicks of the switch-device popup.
     *
     * @param adapter popup adapter
     */
    void setSwitchAdapter(SwitchDevicePopupAdapter adapter);

    /**
     * The devices of the switch-device popup.
     *
     * @return device list
     */
    List<DeviceMessage> getDeviceList();

    /**
     * Shows the current device on the view.
     */
    void queryDeviceStatus();
}
