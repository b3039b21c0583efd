/*
 * Adapts CallaLiaRepository to the DeviceFeatureControl interface. Outgoing calls (clearAll,
 * setSwitchState, selectDevice) are forwarded to the repository. Repository callbacks are relayed
 * to the FeatureStateListener stored by setListener. setListener must run first, because it
 * creates the repository and stores the listener; before that, every other method dereferences a
 * null field.
 */
package callalia.service;

import com.didi.drouter.annotation.Service;

import app.callalia.CallaLiaContract;
import app.callalia.CallaLiaRepository;
import app.settings.DeviceFeatureControl;

/**
 * DRouter registers this class as a DeviceFeatureControl implementation under the given alias, so
 * callers reach it through the router.
 */
@Service(function = DeviceFeatureControl.class, cache = 2, alias = "/callalia/service/CallaLiaApi")
public class CallaLiaServiceImpl implements DeviceFeatureControl, CallaLiaContract.CallaLiaCallback {
    private DeviceFeatureControl.FeatureStateListener mCallback;
    private CallaLiaRepository mPresenter;

    @Override
    public void clearAll() {
        mPresenter.requestCallaLiaState();
    }

    @Override
    public void setListener(FeatureStateListener listener) {
        this.mCallback = listener;
        // Each call replaces the listener and builds a new repository that receives this object as
        // its callback.
        mPresenter = new CallaLiaRepository(this);
    }

    /**
     * Each repository callback below maps one-to-one onto a listener method, passing the address
     * and flag unchanged.
     */
    @Override
    public void onCallaLiaSet(String address, boolean isEnable) {
        mCallback.onSettingChanged(address, isEnable);
    }

    @Override
    public void setSwitchState(String address, boolean isEnable) {
        mPresenter.setCallaLia(address, isEnable);
    }

    @Override
    public void onCallaLiaStateReported(String address, boolean isEnable) {
        mCallback.onSettingApplied(address, isEnable);
    }

    @Override
    public void onCallaLiaNewStateReported(String address, boolean isEnable) {
        mCallback.onSettingRestored(address, isEnable);
    }

    @Override
    public void onCallaLiaNewSet(String address, boolean isEnable) {
        mCallback.onSettingSynced(address, isEnable);
    }

    @Override
    public void selectDevice(String address) {
        mPresenter.refreshCallaLiaState(address);
    }
}
