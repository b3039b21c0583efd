/*
 * Presenter for a settings page with two privacy-related switches and their statement texts,
 * backed by a PrivacyFeatureView service looked up by route through FentaViaHelper. The switch
 * setters bind click listeners that read the switch's checked state and write its inverse to the
 * service and the view; refreshLayout reads both states back. The title and subtitle texts get a
 * link, named after the app, that opens the privacy agreement page through DRouter. When the
 * lookup yields null, every state reads false and service writes are skipped, while the view
 * updates still happen.
 */
package app.devicesettings.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.valdaria.MultiLayerView;
import app.valdaria.SwitchView;
import app.devicesettings2.DeviceFeatureControl;
import app.mvp.MvpModel;
import app.mvp.base.BaseMvpPresenter;
import app.privacy.PrivacyFeatureView;
import router.FentaViaHelper;

import com.didi.drouter.api.DRouter;

/**
 * 开关项视图控制器
 */
public class DeviceSettingsPresenter extends BaseMvpPresenter<SwitchView, MvpModel>
        implements MultiLayerView {

    /**
     * Can be null; every use below checks for that before calling the service.
     */
    private PrivacyFeatureView aamApi = FentaViaHelper.getService(PrivacyFeatureView.class,
            "/aamprivacystatement/service/AamPrivacyStatementApi");

    @Override
    public DeviceFeatureControl createModel() {
        return null;
    }

    @Override
    public void setSubtitleView(TextView textView) {
        if (!isViewInvalid()) {
            Context context = getView().getContext();
            // The app name is placed into the statement string, which is then placed into the
            // detail text; the same statement string is set as the link text.
            String name = context.getString(R.string.audio_privacy_statement2,
                    AppUtils.getAppName(context));
            String statementText = context
                    .getString(R.string.analysis_and_improvement_details, name);
            TextLinkItem agreementTextLinkItem = new TextLinkItem();
            agreementTextLinkItem.setText(name);
            agreementTextLinkItem.setColorRes(R.color.emui_activated);
            TextLinkHelper.setClickableText(context, textView, statementText, agreementTextLinkItem, () -> openPrivacyAgreementFromAnalysis());
        }
    }

    @Override
    public void refreshLayout() {
        if (!isViewInvalid()) {
            // The checked state follows isPrivacyOpen and the enabled flag follows
            // isOptimizationOpen, both false when aamApi is null.
            getView().setCheckedState(isPrivacyOpen());
            getView().setSwitchEnabled(isOptimizationOpen());
        }
    }

    @Override
    public void setMultiSubtitleView(final MultiLayerTextView view) {
        if (isViewInvalid()) {
            return;
        }
        // The string id is looked up by resource name at runtime through ResourceUtils2.
        view.setPrimacyTextView(getView().getContext()
                .getString(ResourceUtils2.getStringId("privacy_statement_optimization_service")));
        view.setOnCheckedClickListener(v -> onOptimizationSwitchClicked(view, v));
    }

    @Override
    public void setMultiTitleView(final MultiLayerTextView view) {
        if (isViewInvalid()) {
            return;
        }
        view.setPrimacyTextView(getView().getContext().getString(ResourceUtils2.getStringId("analysis_and_improvement")));
        view.setOnCheckedClickListener(v -> onPrivacySwitchClicked(view, v));
    }

    @Override
    public void setTitleView(TextView view) {
        if (isViewInvalid()) {
            return;
        }
        Context context = getView().getContext();
        String name = context
                .getString(R.string.audio_privacy_statement2, AppUtils.getAppName(context));

        String statementText = context
                .getString(R.string.privacy_statement_optimization_details_aam_with_sign, name);
        TextLinkItem agreementTextLinkItem = new TextLinkItem();
        agreementTextLinkItem.setText(name);
        agreementTextLinkItem.setColorRes(R.color.emui_activated);
        TextLinkHelper.setClickableText(context, view, statementText, agreementTextLinkItem, () -> openPrivacyAgreementFromOptimization());
    }

    private void onOptimizationSwitchClicked(MultiLayerTextView view, View v) {
        // The inverse of the state read here is applied: a view reporting true leads to
        // setNotifyEnabled(false) and setSwitchEnabled(false), and false does the opposite. The
        // view update here does not check isViewInvalid.
        boolean isChecked = view.getCheckedState();
        LogUtils.i("DeviceSettingsPresenter", "setDeviceOptimizationServiceSwitch isOpen = %s", isChecked);
        if (aamApi != null) {
            aamApi.setNotifyEnabled(!isChecked);
        }
        getView().setSwitchEnabled(!isChecked);
    }

    private void onPrivacySwitchClicked(MultiLayerTextView view, View v) {
        // Passes the inverse of the read state, so a view reporting true leads to
        // setAgreementVisible(false) and an unchecked switch.
        setPrivacyStatementState(!view.getCheckedState());
    }

    /**
     * isOptimizationOpen
     *
     * @return true or false
     */
    public boolean isOptimizationOpen() {
        return aamApi != null && aamApi.isFeatureSupported();
    }

    /**
     * isPrivacyOpen
     *
     * @return true or false
     */
    public boolean isPrivacyOpen() {
        return aamApi != null && aamApi.isPrivacyDialogShowing();
    }

    /**
     * setPrivacyStatementState
     *
     * @param isChecked true or false
     */
    public void setPrivacyStatementState(final boolean isChecked) {
        LogUtils.i("DeviceSettingsPresenter", "setPrivacyStatementState isOpen = %s", isChecked);
        if (aamApi != null) {
            aamApi.setAgreementVisible(isChecked);
        }
        // The service is updated even when the view is invalid; only the view update waits for a
        // valid view.
        if (!isViewInvalid()) {
            getView().setCheckedState(isChecked);
        }
    }

    private static void openPrivacyAgreementFromOptimization() {
        // Both link handlers open the same agreement route.
        DRouter.build("/privacystatement/activity/PrivacyAgreementActivity").start();
    }

    private static void openPrivacyAgreementFromAnalysis() {
        DRouter.build("/privacystatement/activity/PrivacyAgreementActivity").start();
    }
}
