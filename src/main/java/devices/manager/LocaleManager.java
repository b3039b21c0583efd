/*
 * Keeps the stored country code current and restarts or exits the app when it no longer matches
 * the country recorded with the most recent agreement. There are three triggers.
 * checkCountryOnStart clears the cache and restarts. A system locale broadcast refreshes the code,
 * clears the cache and exits. An account sign-out or a "CN" account message refreshes the code,
 * resets a stored timestamp and restarts. Any other account message shows an overseas-account
 * dialog and signs the account out shortly after.
 */
package devices.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.TextUtils;

import app.activity.ActivityStackApi;
import app.AppInitializer;
import app.view.BrowserChoiceCallback;
import torberio.TorbeRioCallback;
import app.dialog.AppJumpUtils;
import storage.PreferenceStore;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.privacystatement.bean.AgreementSpBean;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smartaudio.utils.DataClearUtils;

import java.util.concurrent.TimeUnit;

public class LocaleManager {
    private static final String TAG = "LocaleManager";
    /**
     * Guards registerLocaleReceiver; it is never cleared here, so the receiver is registered at
     * most once per instance.
     */
    private LocaleChangeReceiver localeReceiver = null;

    public static LocaleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init() {
        LogUtils.i(TAG, "init-LocaleManager");
        // refreshCountryCode runs first so later region lookups see the system country.
        refreshCountryCode();
        registerLoginListener();
        registerLocaleReceiver(ContextUtils.getContext());
    }

    private class LocaleChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rechecks the action even though the filter only admits ACTION_LOCALE_CHANGED, and
            // ignores a missing action.
            if (!TextUtils.isEmpty(intent.getAction())
                    && intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                LogUtils.i(TAG, "configuration has changed");
                onLocaleChanged();
            }
        }
    }

    public void checkCountryOnStart() {
        // No refresh happens first, so this compares against whatever region ProductConfig2 holds,
        // or RegionUtils' value when that is empty.
        if (isCountryChanged()) {
            LogUtils.i(TAG, "when start find privacy country code change.....");
            DataClearUtils.clearCache();
            AppInitializer.getInstance().restartApp();
        }
    }

    private void onLocaleChanged() {
        refreshCountryCode();
        if (isCountryChanged()) {
            // A locale change clears the cache and exits the app instead of restarting it.
            DataClearUtils.clearCache();
            AppInitializer.getInstance().exitApp();
        }
    }

    private void registerLocaleReceiver(Context context) {
        // A second registration attempt only logs an error.
        if (localeReceiver != null) {
            LogUtils.e(TAG, "localeChangeReceiver is not null");
            return;
        }
        localeReceiver = new LocaleChangeReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        context.registerReceiver(localeReceiver, filter);
    }

    private String getCurrentCountryCode() {
        // ProductConfig2's region wins; RegionUtils is only the fallback when it's empty.
        String countryCode = ProductConfig2.getInstance().getRegion();
        if (!StringUtils.isEmpty(countryCode)) {
            return countryCode;
        }
        return RegionUtils.getCountryCode(ContextUtils.getContext());
    }

    private boolean isCountryChanged() {
        AgreementSpBean agreementSpBean = ProtocolUploadApi.getInstance().getRecentAgreementBean();
        if (agreementSpBean == null) {
            LogUtils.i(TAG, "agreementSpBean is null");
            return false;
        }
        LogUtils.i(TAG, "agreementSpBean countryCode: %s", agreementSpBean.getCountryCode());
        // No agreement, or one without a country code, counts as unchanged. Example: agreement
        // recorded for DE with a current code of FR returns true.
        return !StringUtils.isEmpty(agreementSpBean.getCountryCode())
                && !agreementSpBean.getCountryCode().equals(getCurrentCountryCode());
    }

    private void registerLoginListener() {
        // Sign-out always runs the country check and a message may; sign-in and user info only
        // log.
        HwAccountApi.getInstance().registerLoginStateListener("login_and_logout_listener",
                new TorbeRioCallback() {

                    @Override
                    public void onSignInSuccess(AuthHuaweiId authTorbeRio) {
                        LogUtils.i(TAG, "has login");
                    }

                    @Override
                    public void onSignOut() {
                        LogUtils.i(TAG, "has logout");
                        onCountryChanged();
                    }

                    @Override
                    public void onMessage(String message) {
                        if (checkCountryChange(message)) {
                            onCountryChanged();
                        }
                    }

                    @Override
                    public void onUserInfo(MobileUserInfo userInfo) {
                        LogUtils.i(TAG, "has h5login");
                    }
                });
    }

    private boolean checkCountryChange(String message) {
        // Only the exact message "CN" leads to the country check; anything else, including null or
        // empty, shows the overseas-account dialog and signs the account out.
        if (!TextUtils.isEmpty(message) && TextUtils.equals(message, "CN")) {
            return true;
        }

        LocaleManager localeManager = this;
        ThreadUtils.runOnMainThread(() -> localeManager.showOverseaAccountDialog());

        final int waitTime = 300;
        // Sign-out runs 300 ms later whether or not the dialog appears or is confirmed.
        ThreadUtils.runDelayed(() -> {
            localeManager.signOutAndLogout();
        }, waitTime, TimeUnit.MILLISECONDS);

        return false;
    }

    private void showOverseaAccountDialog() {
        final Activity activity = Plugin.get(ActivityStackApi.class).currentActivity();
        // With no foreground activity no dialog is shown, but the scheduled sign-out still
        // happens.
        if (activity == null) {
            return;
        }

        LocaleManager localeManager = this;
        NewCustomDialog.TextBuilder builder = new NewCustomDialog.TextBuilder(activity);
        builder.setGravity(1).setMessage(activity.getString(R.string.oversea_account_notify)).addButton(
                activity.getString(R.string.button_ok),
                activity.getResources().getColor(com.huawei.uikit.hwbutton.R.color.emui_functional_blue),
                (dialog, which) -> localeManager.onDialogConfirm(activity, dialog, which)).create().show();
    }

    private void signOutAndLogout() {
        // logout is only called once signOut reports back through onSignOut.
        HwAccountApi.getInstance().signOut(ContextUtils.getContext(), new TorbeRioCallback() {
            @Override
            public void onSignInSuccess(AuthHuaweiId authTorbeRio) {
            }

            @Override
            public void onSignOut() {
                HwAccountApi.getInstance().logout();
            }

            @Override
            public void onUserInfo(MobileUserInfo mobileUserInfo) {
            }
        });
    }

    private void onDialogConfirm(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only an account signed in through HMS Core gets the offer to open system settings.
        if (HwAccountApi.getInstance().isLoginByHMSCore(activity)) {
            showSettingsDialog(activity);
        }
    }

    private void showSettingsDialog(final Context context) {
        // jumpOrToast gets a key plus two texts built around the settings title; only onConfirm
        // opens the system settings screen, and cancel does nothing.
        AppJumpUtils.jumpOrToast(context, "firstInSettings",
                String.format(context.getResources().getString(R.string.goto_other_app),
                        context.getResources().getString(R.string.device_settings_title)),
                String.format(context.getResources().getString(R.string.jumping_to),
                        context.getResources().getString(R.string.device_settings_title)),
                new BrowserChoiceCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        ActivityUtils.startIntent(context, intent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    private void onCountryChanged() {
        refreshCountryCode();
        if (isCountryChanged()) {
            LogUtils.i(TAG, "countryCode change after login or logout");
            // Resets the stored "getHiLinkTime" to 0 before restarting; unlike the locale path,
            // the cache isn't cleared here.
            PreferenceStore.getInstance().putLong("getHiLinkTime", 0L, true);
            AppInitializer.getInstance().restartApp();
        }
    }

    private void refreshCountryCode() {
        // Copies RegionUtils' country into ProductConfig2 and saves it, so getCurrentCountryCode
        // then returns it unless it is empty.
        String countryCode = RegionUtils.getCountryCode(ContextUtils.getContext());
        LogUtils.i(TAG, "refreshCountryCode : %s", countryCode);
        ProductConfig2.getInstance().setRegion(countryCode);
        RegionUtils.saveCountryCode(countryCode);
    }

    /**
     * The instance is built on the first getInstance call, and class initialization makes that
     * happen once.
     */
    private static class InstanceHolder {
        private static final LocaleManager INSTANCE = new LocaleManager();
    }
}
