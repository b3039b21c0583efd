/*
 * Settings switch for the privacy statement optimization service, backed by the privacy feature
 * service found by route path. refresh shows the service's feature-supported flag, and setEnabled
 * passes the value to the service's notify setting before reporting it.
 */
package settings.switches;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.privacy.PrivacyFeatureView;
import router.FentaViaHelper;

/**
 * 隐私声明
 *
 */
public class PrivacyStatementSwitch implements SwitchItem {
    private final SwitchCallback callback;
    private final PrivacyFeatureView privacyApi;

    public PrivacyStatementSwitch(@NonNull SwitchCallback callback) {
        this.callback = callback;
        privacyApi = FentaViaHelper.getService(PrivacyFeatureView.class,
            "/aamprivacystatement/service/AamPrivacyStatementApi");
    }

    @Override
    public String getDescription() {
        return ContextUtils.getContext().getString(R.string.privacy_statement_optimization_service);
    }

    @Override
    public String getTitle() {
        return ContextUtils.getContext().getString(R.string.privacy_statement_optimization_service);
    }

    @Override
    public void refresh() {
        // The displayed state is whether the feature is supported; a missing service shows off.
        final boolean isEnabled = privacyApi != null && privacyApi.isFeatureSupported();
        callback.onStateChanged(isEnabled);
    }

    @Override
    public void setEnabled(boolean isEnabled, boolean isBiReport) {
        // Without the service the call is ignored and the callback is not invoked.
        if (privacyApi == null) {
            return;
        }
        privacyApi.setNotifyEnabled(isEnabled);
        callback.onStateChanged(isEnabled);
    }
}
