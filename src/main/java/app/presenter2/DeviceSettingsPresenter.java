/*
 * Links an HdLevelCallback view to a HeadsetPickupRepository, which createModel builds with this
 * presenter as its argument. View-side calls forward to the repository unchanged, and mode status
 * comes back through onModeChanged, which posts it to the view's showSpMode with ThreadUtils.
 */
package app.presenter2;

import app.hd.callback.HdLevelCallback;
import app.mvp.base.BaseMvpPresenter;
import app.repository.HeadsetPickupRepository;
import app.repository.HeadsetPickupRepositoryImpl;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class DeviceSettingsPresenter extends BaseMvpPresenter<HdLevelCallback, HeadsetPickupRepository> implements BaseView, HeadsetPickupRepository.ModeListener {
    /**
     * Only posts the update to the view when isViewInvalid() returns false. Otherwise the status is
     * dropped.
     */
    @Override
    public void onModeChanged(int status) {
        if (!isViewInvalid()) {
            ThreadUtils.post(() -> deliverHdLevel(status));
        }
    }

    private void deliverHdLevel(int status) {
        // getView() is read when the posted task runs, not when the status arrived.
        getView().showSpMode(status);
    }

    /**
     * The flags for mac are returned exactly as getSpModes yields them, with no null handling
     * here.
     */
    public boolean[] queryFlags(String mac) {
        return getModel().getSpModes(mac);
    }

    public void applyValue(String mac, int value) {
        getModel().setSpMode(mac, value);
    }

    @Override
    public HeadsetPickupRepository createModel() {
        return new HeadsetPickupRepositoryImpl(this);
    }

    public void clearEntry(String mac) {
        getModel().removeListener(mac);
    }

    public void deleteEntry(String mac) {
        getModel().addListener(mac);
    }

    public void refreshEntry(String mac) {
        getModel().queryMode(mac);
    }

    public boolean updateWithFlag(boolean isOpen, String mac) {
        return getModel().setPickupEnabled(isOpen, mac);
    }
}
