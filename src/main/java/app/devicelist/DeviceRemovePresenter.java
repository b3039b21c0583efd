package app.devicelist;

import mvp.presenter.BasePresenter;

/**
 * Presenter that removes a device from the list, keyed by its MAC address.
 */
public interface DeviceRemovePresenter extends BasePresenter {

    /**
     * 移除设备
     *
     * @param mac mac
     */
    void removeDevice(String mac);
}
