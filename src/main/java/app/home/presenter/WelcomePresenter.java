/*
 * Builds the agreement and privacy text with tappable links for a welcome screen, and records
 * whether the user accepts or declines. initView picks its text by region. On the domestic path it
 * adds value-added service links and registers a listener whose onStop opens a dialog, and that
 * dialog's focus changes set joinExperienceProgram. loadData handles agreement: it stores the
 * agreement, the experience-program flag and a local-data reset, then asks the model for the
 * protocol version. Both model callbacks refresh the view's presets. stopScan handles refusal by
 * clearing stored account data when a country code is saved, then exits the app.
 */
package app.home.presenter;

import app.devices.contract.DeviceDetailView;
import app.devices.contract.PresetTextLinkView;

import android.content.Context;

import app.onboarding.ProtocolContract;
import app.onboarding.ProtocolPresenter;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyDialogHelper;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.smartaudio.utils.DataClearUtils;

import app.view.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import app.AppInitializer;

import app.mvp.base.BaseMvpPresenter;

import storage.PreferenceStore;

public class WelcomePresenter extends BaseMvpPresenter<PresetTextLinkView, ProtocolContract>
    implements DeviceDetailView, ProtocolContract.ProtocolCallback {

    private static final String TAG = "AudioWelcomePresenter";

    /**
     * Starts true and is changed only by the dialog's focus listener; loadData reads it only in
     * the domestic region.
     */
    private boolean joinExperienceProgram = true;

    @Override
    public ProtocolContract createModel() {
        return new ProtocolPresenter(this);
    }

    public void setUserServiceContent(Context context) {
        if (isViewInvalid()) {
            LogUtils.e(TAG, "setUserServiceContent isUiDestroy is true");
            return;
        }
        // The app name is formatted into the statement string, which is then formatted into the
        // notice. The same statement string is passed to getTextLinkBeans, so the links are built
        // from text that actually appears in the notice.
        String notice = context.getString(R.string.notice_user_content);
        String userService = String.format(
            Locale.ROOT, context.getString(R.string.audio_user_statement), context.getString(R.string.genesis_app_name));
        String text = String.format(Locale.ROOT, notice, userService);
        ArrayList<TextLinkItem> beans = PrivacyStatementHelper.getInstance().getTextLinkBeans(userService, "");
        getView().showTextLinks(text, beans);
    }

    @Override
    public void initView(Context context) {
        if (isViewInvalid()) {
            LogUtils.e(TAG, "setUserServiceContent isUiDestroy is true");
            return;
        }
        // The non-domestic path returns here, before the value-added links and the click listener
        // are added.
        if (!RegionUtils.isDomesticRegion()) {
            String notice = context.getString(R.string.audio_user_statement_tips_new);
            String userService = String.format(Locale.ROOT, context.getString(R.string.audio_user_statement),
                context.getString(R.string.genesis_app_name));
            String text = String.format(Locale.ROOT, notice, userService);
            ArrayList<TextLinkItem> beans = PrivacyStatementHelper.getInstance().getTextLinkBeans(userService, "");
            getView().showTextLinks(text, beans);
            return;
        }

        String notice = context.getString(R.string.audio_user_statement_tips);
        String userService = String.format(Locale.ROOT, context.getString(R.string.audio_user_statement),
            context.getString(R.string.genesis_app_name));
        String text = String.format(Locale.ROOT, notice, userService);
        ArrayList<TextLinkItem> beans = PrivacyStatementHelper.getInstance().getTextLinkBeans(userService, "");
        // Only the domestic path appends value-added service links after the user statement links.
        beans.addAll(PrivacyStatementHelper.getInstance()
            .getValueAddedTextLinkBeans("", context.getString(R.string.audio_value_added_services2)));
        getView().showTextLinks(text, beans);

        // The listener holds this context weakly and uses it for the dialog's strings when onStop
        // fires.
        PrivacyStatementHelper.getInstance().setAddedClickListener(
            createAddedClickListener(new WeakReference<>(this), new WeakReference<>(context)));
    }

    /**
     * Static, so the anonymous callback holds no strong reference to the presenter. If the
     * presenter or the context has been collected by the time onStop fires, nothing is shown.
     */
    private static LifecycleCallback createAddedClickListener(WeakReference<WelcomePresenter> presenterRef,
        WeakReference<Context> contextRef) {
        return new LifecycleCallback() {
            @Override
            public void onStop() {
                WelcomePresenter presenter = presenterRef.get();
                Context context = contextRef.get();
                if (presenter != null && context != null) {
                    presenter.showValueAddedServices(context);
                }
            }
        };
    }

    private void showValueAddedServices(Context context) {
        PrivacyDialogHelper privacyDialogHelper = new PrivacyDialogHelper();
        // The dialog is built on the view's context, while its strings come from the context
        // passed in.
        privacyDialogHelper.showValueAddedServicesDialog(getView().getContext(),
            context.getString(R.string.audio_value_added_services),
            context.getString(R.string.audio_value_added_services_sub_title));

        privacyDialogHelper.setAddedClickListener(new LifecycleCallback() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                // Every focus change overwrites the flag, so the last value reported before
                // loadData is the one stored.
                joinExperienceProgram = hasFocus;
            }
        });
    }

    @Override
    public void loadData(Context context) {
        LogUtils.d(TAG, "clickAgreeAgreement");
        // Acts on the user's agreement. The agreement is recorded first, then the
        // experience-program flag, then the local-data reset, and only after that are the view and
        // model touched.
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);

        if (RegionUtils.isDomesticRegion()) {
            PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", joinExperienceProgram);
        } else {
            // Outside the domestic region the flag is always stored as false, whatever the dialog
            // reported.
            PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", false);
        }

        ProtocolUploadApi.getInstance().resetLocalData(true, false, 0);

        getView().clearSelection();
        getModel().loadProtocolVersion();
    }

    @Override
    public void registerReceiver(Context context) {
        LogUtils.d(TAG, "clickNext");
        // setUserServiceContent returns early by itself if the view is gone. openEditor and
        // closeEditor are then called on the view in that order.
        setUserServiceContent(context);
        getView().openEditor(context);
        getView().closeEditor(context);
    }

    @Override
    public void unregisterReceiver(Context context) {
        if (isViewInvalid()) {
            LogUtils.e(TAG, "setUserServiceContent isUiDestroy is true");
            return;
        }
        // Uses the overseas tips and the newer app name. The links come from the privacy string
        // passed as the second argument, and updateTextLinks is used instead of showTextLinks.
        String notice = context.getString(R.string.audio_privacy_statement_tips_oversea);
        String privacyService = String.format(
            Locale.ROOT, context.getString(R.string.audio_privacy_statement), context.getString(R.string.genesis_app_name_new));
        String text = String.format(Locale.ROOT, notice, privacyService);

        ArrayList<TextLinkItem> beans = PrivacyStatementHelper.getInstance().getTextLinkBeans("", privacyService);
        getView().updateTextLinks(text, beans);
    }

    @Override
    public void onProtocolError(String errorTip) {
        // The error path and onProtocolVersion below do the same thing: they refresh presets if
        // the view is still attached.
        if (isViewInvalid()) {
            LogUtils.e(TAG, "onQueryProtocolSuccess isUiDestroy is true");
            return;
        }
        getView().refreshPresets();
    }

    @Override
    public void onProtocolVersion(String protocolVersion) {
        if (isViewInvalid()) {
            LogUtils.e(TAG, "onQueryProtocolSuccess isUiDestroy is true");
            return;
        }
        getView().refreshPresets();
    }

    @Override
    public void startScan(Context context) {
        if (isViewInvalid()) {
            LogUtils.e(TAG, "setPrivacyServiceContent isUiDestroy is true");
            return;
        }
        String permission = String.format(Locale.ROOT, context.getString(R.string.permission_description_total));
        String notice = context.getString(R.string.audio_privacy_statement_tips_new);
        String privacyService = String.format(
            Locale.ROOT, context.getString(R.string.audio_privacy_statement), context.getString(R.string.genesis_app_name_new));
        // The permission text is formatted with no arguments and joined straight onto the privacy
        // notice, with no separator.
        String text = permission + String.format(Locale.ROOT, notice, privacyService);

        ArrayList<TextLinkItem> beans = PrivacyStatementHelper.getInstance().getTextLinkBeans("", privacyService);
        getView().updateTextLinks(text, beans);
    }

    @Override
    public void stopScan(Context context) {
        LogUtils.i(TAG, "clickDisagree");
        // Handles refusal. A non-empty stored country code is taken as a signed-in account, so its
        // local data is cleared; the app exits in either case.
        if (!StringUtils.isEmpty(PreferenceStore.getInstance().getString("user_service_country_code", ""))) {
            LogUtils.i(TAG, "account is login");
            DataClearUtils.clearLocaleUserAccountData();
        }
        AppInitializer.getInstance().exitApp();
    }
}
