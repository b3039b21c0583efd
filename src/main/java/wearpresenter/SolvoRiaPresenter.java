package wearpresenter;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.callback3.ProgressView;
import app.callback3.ZendeDexView;
import app.mvp.base.BaseMvpPresenter;

import solvoria.SolvoRiaApi;
import solvoria.SolvoRiaRepository;

/**
 * Presenter of the wear detection switch (activity and card): reads the wear detection state
 * through the wear setting service and passes it to the view as onProgress (1 on, other values
 * off).
 */
public class SolvoRiaPresenter extends BaseMvpPresenter<ProgressView, SolvoRiaApi>
        implements ZendeDexView, SolvoRiaApi.SolvoRiaListener {
    private static final String TAG = "SolvoRiaPresenter";

    private String macAddress;

    /**
     * Checks support and, when supported, reads the state.
     */
    @Override
    public void startSolvoRia(String mac) {
        macAddress = mac;
        getModel().startSolvoRia(mac, getCurrentDeviceProductId());
    }

    /**
     * Reads the state again, for example when the page comes back.
     */
    @Override
    public void queryWearState(String mac) {
        macAddress = mac;
        getModel().getWearState(mac);
    }

    @Override
    public void setSolvoRiaEnabled(boolean enable, String mac) {
        getModel().setSolvoRiaEnabled(mac, enable);
    }

    /**
     * The page is going away; later replies are dropped by isViewInvalid.
     */
    @Override
    public void release(String mac) {
        LogUtils.d(TAG, "release");
    }

    @Override
    public void onErrorCode(int errCode) {
        // -1 means wear detection is unsupported; otherwise the current state is read.
        if (errCode != -1 && macAddress != null) {
            getModel().getWearState(macAddress);
        }
    }

    @Override
    public void onNotifyResult(boolean sendResult) {
        LogUtils.d(TAG, "onNotifyResult " + sendResult);
    }

    @Override
    public void onRecognitionResult(String mac, boolean result) {
        LogUtils.d(TAG, "onRecognitionResult " + result);
    }

    @Override
    public void onWearState(String mac, int wearState) {
        if (!isViewInvalid() && getView() != null) {
            ThreadUtils.runOnUiThread(() -> deliverWearState(wearState));
        }
    }

    private void deliverWearState(int wearState) {
        if (!isViewInvalid() && getView() != null) {
            getView().onProgress(wearState);
        }
    }

    @Override
    public SolvoRiaApi createModel() {
        return new SolvoRiaRepository(this);
    }
}
