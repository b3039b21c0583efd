/*
 * Settings switch for the experience improvement program, whose state lives either in a stored
 * preference or in the privacy statement service found by route path. refresh reads the preference
 * on smart-audio products and the service's dialog state otherwise, then reports the result to the
 * callback. setEnabled asks the callback for a dialog when turning on with reporting; otherwise it
 * writes the new value and reports it.
 */
package settings.switches;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import app.privacy.PrivacyFeatureView;
import router.FentaViaHelper;
import storage.PreferenceStore;

/**
 * 体验改进计划
 *
 */
public class ExperienceProgramSwitch implements SwitchItem {
    private final SwitchCallback callback;
    private final PrivacyFeatureView privacyApi;

    public ExperienceProgramSwitch(@NonNull SwitchCallback callback) {
        this.callback = callback;
        privacyApi = FentaViaHelper.getService(PrivacyFeatureView.class,
            "/aamprivacystatement/service/AamPrivacyStatementApi");
    }

    @Override
    public String getDescription() {
        return ContextUtils.getContext().getString(R.string.analysis_improvement);
    }

    @Override
    public String getTitle() {
        return ContextUtils.getContext().getString(R.string.analysis_improvement);
    }

    @Override
    public void refresh() {
        // Example: on a smart-audio product with no stored value this is false; on other products
        // a missing service also yields false.
        final boolean isChecked = ProductConfig2.getInstance().isSmartAudio()
            ? PreferenceStore.getInstance().getBoolean("isJoinExperienceProgram", false)
            : privacyApi != null && privacyApi.isPrivacyDialogShowing();
        callback.onStateChanged(isChecked);
    }

    @Override
    public void setEnabled(boolean isEnabled, boolean isBiReport) {
        // On this path only the dialog is requested: nothing is stored and onStateChanged is not
        // called.
        if (isEnabled && isBiReport) {
            callback.showDialog();
            return;
        }
        // The value goes to the privacy service when it exists, and to the preference when the
        // service is missing or the product reads the preference.
        if (privacyApi != null) {
            privacyApi.setAgreementVisible(isEnabled);
        }
        if (privacyApi == null || ProductConfig2.getInstance().isSmartAudio()) {
            PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", isEnabled);
        }
        callback.onStateChanged(isEnabled);
    }
}
