/*
 * Toggles whether a device may auto-connect by passing its MAC to an AutoConnectSetRepository.
 * notifyDeviceSwitch allows it and notifyDeviceCard forbids it.
 */
package presenter;

import app.devicelist.DeviceListBaseView;
import app.mvp.base.BaseMvpPresenter;
import app.pairing2.AutoConnectSetPresenter;
import app.pairing2.AutoConnectSetRepository;
import app.mvp.base.BaseView;

/**
 * DeviceCardPresenter 用于设置设备是否允许自动连接
 */
public class DeviceCardPresenter extends BaseMvpPresenter<DeviceListBaseView, AutoConnectSetPresenter>
        implements BaseView {
    /**
     * 允许自动连接
     */
    public void notifyDeviceSwitch(String mac) {
        getModel().allowAutoConnect(mac);
    }

    /**
     * 不允许自动连接
     */
    public void notifyDeviceCard(String mac) {
        getModel().notAllowAutoConnect(mac);
    }

    @Override
    public AutoConnectSetPresenter createModel() {
        // Each presenter gets a new repository, built with no callback.
        return new AutoConnectSetRepository();
    }

    @Override
    public void onViewDetached(DeviceListBaseView view) {
        // Base detach handling runs first, then the repository's listeners are unregistered.
        super.onViewDetached(view);
        getModel().unregisterListeners();
    }
}
