package devices.manager;

import app.privacy.PrivacyAgreementView;
import router.FentaViaHelper;

import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Keeps whether the privacy statement is agreed for the current device and tells the one listener
 * (the home screen) when the state is evaluated.
 */
public final class PrivacyStateManager {
    private static final String TAG = "PrivacyStateManager";

    private static final String PRIVACY_STATEMENT_PATH = "/privacystatement/service/PrivacyStatementHelper";

    private volatile StateListener listener;

    private PrivacyStateManager() {
    }

    public static PrivacyStateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setListener(StateListener stateListener) {
        this.listener = stateListener;
    }

    /**
     * Re-evaluates the agreement state for the given device and passes it to the listener.
     *
     * @param name the current device's identifier
     * @param product the current device's product id
     * @param isSwitching whether the current device is being switched
     */
    public void updateState(String name, String product, boolean isSwitching) {
        PrivacyAgreementView privacyStatement = FentaViaHelper.getService(PrivacyAgreementView.class,
            PRIVACY_STATEMENT_PATH);
        boolean isAgreeStatement = privacyStatement != null && privacyStatement.isAgreeStatement();
        LogUtils.i(TAG, "updateState product = " + product + ", agree = " + isAgreeStatement + ", switching = "
            + isSwitching);
        StateListener stateListener = listener;
        if (stateListener != null) {
            stateListener.onStateChanged(isAgreeStatement);
        }
    }

    /**
     * Told the agreement state of the current device.
     */
    public interface StateListener {
        void onStateChanged(boolean isAgreeStatement);
    }

    private static class InstanceHolder {
        private static final PrivacyStateManager INSTANCE = new PrivacyStateManager();
    }
}
