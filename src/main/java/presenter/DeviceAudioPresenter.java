/*
 * Bridges the device-selection view and a PdlDeviceListRepository built for one device MAC.
 * Loading, refresh and SPP-disconnect requests are forwarded to the model. The model's callbacks
 * for selection, removal, state change and list loading reach the view only while it is valid.
 */
package presenter;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import app.devicelist.DeviceSelectView;
import app.devicelist.LoadingPresenter;
import app.mvp.base.BaseMvpPresenter;
import app.pairing2.PdlDeviceListRepository;
import app.pairing2.PdlDeviceStateView;

import java.util.List;

/**
 * DeviceAudioPresenter 用于刷新设备列表及设备状态
 */
public class DeviceAudioPresenter extends BaseMvpPresenter<DeviceSelectView, PdlDeviceStateView>
        implements LoadingPresenter, PdlDeviceStateView.PdlDeviceStateCallback {
    /**
     * MAC used when createModel builds the repository.
     */
    private String deviceMac;

    public DeviceAudioPresenter(String mac) {
        this.deviceMac = mac;
    }

    @Override
    public void showLoading() {
        getModel().showLoading();
    }

    @Override
    public void onDeviceSelected(DeviceState2 deviceState2) {
        if (!isViewInvalid()) {
            getView().onDeviceSelected(deviceState2);
        }
    }

    @Override
    public void onDeviceRemoved(DeviceState2 deviceState2) {
        if (!isViewInvalid()) {
            // A removal is shown through the view's onDeviceEdit.
            getView().onDeviceEdit(deviceState2);
        }
    }

    @Override
    public PdlDeviceStateView createModel() {
        return new PdlDeviceListRepository(deviceMac, this);
    }

    @Override
    public void onViewDetached(DeviceSelectView view) {
        // Unregisters the model's listeners when the view detaches.
        getModel().unregisterListeners();
    }

    public void refreshDevices() {
        // Refreshing is done through the model's hideLoading call.
        getModel().hideLoading();
    }

    @Override
    public void onDeviceStateChanged(DeviceState2 deviceState, int currentState) {
        // Like the other callbacks here, the view is updated only while isViewInvalid() returns false.
        if (!isViewInvalid()) {
            getView().onDeviceStateChanged(deviceState, currentState);
        }
    }

    public void refreshView() {
        // Refreshing the view asks the model to handle an SPP disconnect.
        getModel().onSppDisconnect();
    }

    @Override
    public void onDeviceListLoaded(List<DeviceState2> stateList) {
        if (!isViewInvalid()) {
            getView().updateDeviceList(stateList);
        }
    }
}
