/*
 * Asks the model for the device's main status and shows the returned index in the view.
 * queryDeviceState calls getBtMainStatus on the repository from createModel, which reports back
 * through onMainStatus; that result is posted to the UI thread before showIndex.
 */
package app.presenter;

import app.mvp.base.BaseView;

import app.bluetooth.repository.BtMainStatus;
import app.bluetooth.repository.BtMainStatusRepository;
import app.mvp.base.BaseMvpPresenter;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import app.minedex.IndexView;

/**
 * 设备状态查询
 *
 */
public class DeviceQuerySettingPresenter extends BaseMvpPresenter<IndexView, BtMainStatus>
        implements BaseView, BtMainStatus.BtMainStatusCallback {

    /**
     * Runs only from the runnable posted by onMainStatus, so it calls getView() without its own
     * validity check.
     */
    private void notifyResult(int index) {
        getView().showIndex(index);
    }

    /**
     * 查询设备状态
     */
    public void queryDeviceState() {
        getModel().getBtMainStatus();
    }

    @Override
    public void onMainStatus(int index) {
        if (isViewInvalid()) {
            return;
        }
        // The view update is posted to the UI thread and skipped when isViewInvalid() is true.
        ThreadUtils.runOnUiThread(() -> notifyResult(index));
    }

    @Override
    public BtMainStatus createModel() {
        // Passes this presenter as the callback, which is how onMainStatus gets called.
        return new BtMainStatusRepository(this);
    }
}
