package app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.huawei.audiodevicekit.bigdata.utils.HiAnalyticManager;
import com.huawei.audiodevicekit.utils.NetworkStatusManager;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.datarouter.base.DataRouterManager;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.net.NetConfig;
import com.huawei.audiodevicekit.net.NetworkStateManager;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;

import app.activity.ActivityStackApi;
import app.bluetooth.profile.ProfileListener;
import app.grs.GrsUrlManager;
import app.idauth.IdAuthApi;
import app.nearby.NearbyApi;
import app.resource4.ImageLoader;
import app.privacy.PrivacyAgreementView;
import app.versioncheck.VersionCheckManager;
import app.whitelist.HeadsetWhitelist;
import app.whitelist.MbbAbilityCache;
import cloudresource.CloudResourceManager;
import devices.manager.DeviceManager2;
import devices.manager.LocaleManager;
import feedback.FeedbackService;
import resource.manager.AppResourceManager;
import router.FentaViaHelper;
import security.ExtraKeyConstants;
import security.KeyUtils;
import security.PrimaryKeyConstants;
import security.SecretKeyUtils;
import storage.VersionUtils;

/**
 * Starts and stops the process-wide parts of the app: MyApplication calls init and
 * initMainProcess in the main process, the splash page initIfAgreed once the statement has been
 * agreed to, and the home page registerService/release.
 */
public class AppInitializer {
    private static final String TAG = "AppInitializer";
    private static final String LOG_PREFIX = "SmartAudio";
    private static final String FENTAVIA_TAG = "MyApplication";

    private Application application;

    /**
     * Set while the add-device flow runs: true just before the add-device screen opens, false
     * again when the home page resumes.
     */
    private volatile boolean featureEnabled;

    private boolean agreedInitDone;

    private final ProfileListener profileListener =
        (event, profile) -> LogUtils.i(TAG, "profile event %s, profile %s", event, profile);

    public static AppInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Process-wide context, logging, router, database, URLs, certificates and the data router.
     */
    public void init(Application app) {
        application = app;
        ContextUtils.setContext(app);
        VersionUtils.setVersion(VersionUtils.getVersionName(app, app.getPackageName()));
        // This process is the smart-audio product: its country code, ids and secrets follow from it.
        ProductConfig2.getInstance().setProductType(ProductConfig2.ProductType.SMART_AUDIO);
        boolean isDebug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        LogUtils.init(LOG_PREFIX, String.valueOf(AppUtils.getVersionCode(app)), isDebug);
        LogUtils.i(TAG, "init2");
        FentaViaHelper.init(app, FENTAVIA_TAG);
        DBDataHelper.init(app.getApplicationContext());
        GrsUrlManager.getInstance().init(app.getPackageName(), app, RegionUtils.getCountryCode(app), false);
        NetConfig.initCerts(app);
        // The key parts that the security package holds and nothing else reads: the secondary key
        // is the raw fourth part, the extra key (cut at 7..38) the new one of the root key.
        SecretKeyUtils.initialize(PrimaryKeyConstants.getSecondaryKey(), ExtraKeyConstants.getExtraKey(), app);
        DataRouterManager.getInstance(app).onCreate(app);
        DataRouterManager.getInstance(app).onStart(app);
        HiAnalyticManager.setIsSupportBigData(true);
        HiAnalyticManager.init(AppUtils.getAppId(app));
        // The salt of the hashed storage keys, in every region (analytics, which makes it too, starts
        // only in China): without it every hashed key is "" and the features' values overwrite each other.
        KeyUtils.initSalt();
    }

    /**
     * Long-lived listeners of the UI process: region, network state and cloud resources.
     */
    public void initMainProcess() {
        LogUtils.i(TAG, "initMainProcess");
        LocaleManager.getInstance().init();
        HeadsetWhitelist.getInstance().refresh();
        NetworkStateManager.getInstance().init(getContext());
        NetworkStatusManager.getInstance().register(getContext());
        CloudResourceManager.getInstance().init();
        ImageLoader.getInstance().initMemoryCache();
        HwAccountApi.getInstance().init(getContext(), null);
    }

    /**
     * What may only run after the user agreed to the statement.
     */
    public void initIfAgreed() {
        LogUtils.i(TAG, "initIfAgreed");
        // Once a process: the splash page runs again on a restart, and the listeners that this
        // registers take fixed tags.
        if (agreedInitDone) {
            return;
        }
        agreedInitDone = true;
        IdAuthApi.getInstance().initIfAllowed();
        MbbAbilityCache.getInstance().init();
        // created now, so its connection listener checks versions when a headset connects
        VersionCheckManager.getInstance();
        AppResourceManager.getInstance().syncResources();
        // the feedback SDK, which the home Me page's feedback opens
        FentaViaHelper.getService(FeedbackService.class, "/helpandservice/activity/HelpAndServiceApi")
                .initSdkService(application);
    }

    /**
     * Asks for the Bluetooth profile proxies, once the home page has settled the Bluetooth
     * permission.
     */
    public void registerService() {
        LogUtils.i(TAG, "registerService");
        BluetoothManager.getInstance().init(getContext(), profileListener);
        // The nearby pop-up scans through the Bluetooth layer that init has just set up.
        NearbyApi.getInstance().init(getContext());
    }

    /**
     * Counterpart of registerService, when the home page is destroyed.
     */
    public void release() {
        LogUtils.i(TAG, "release");
        BluetoothManager.getInstance().removeProfileListener(profileListener);
        NearbyApi.getInstance().destroy();
        DeviceManager2.getInstance().destroy();
    }

    /**
     * Counterpart of init, when the application terminates.
     */
    public void destroy() {
        LogUtils.i(TAG, "destroy3");
        IdAuthApi.getInstance().destroyIfAllowed();
        CloudResourceManager.getInstance().destroy();
        if (application != null) {
            DataRouterManager.getInstance(application).onDestroy(application);
        }
    }

    public void setFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
        // While a device is being added, the nearby pop-up keeps quiet.
        NearbyApi.getInstance().setPaused(enabled);
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    /**
     * Starts the OTA silent upgrade when the activity stack is created, once the statement has
     * been agreed to.
     */
    public void startOtaSilentUpgrade() {
        if (!isPrivacyAgreed()) {
            LogUtils.w(TAG, "startOtaSilentUpgrade2 no consent to the privacy agreement");
            return;
        }
        OtaService otaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
        if (otaService != null) {
            LogUtils.i(TAG, "startOtaSilentUpgrade2");
            otaService.startOtaSilentUpgrade(getContext(), false, null, true);
        }
    }

    /**
     * Stops the OTA silent upgrade when the activity stack is destroyed.
     */
    public void stopOtaSilentUpgrade() {
        OtaService otaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
        if (otaService != null) {
            LogUtils.i(TAG, "stopOtaSilentUpgrade2");
            otaService.stopOtaSilentUpgrade(getContext(), false, null);
        }
    }

    /**
     * Finishes every activity; the process is killed only for AudioGenesis or SmartAudio builds.
     */
    public void exitApp() {
        LogUtils.i(TAG, "exitApp");
        Plugin.get(ActivityStackApi.class).finishAllActivity();
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            System.exit(0);
        }
    }

    /**
     * Finishes every activity and opens the launcher activity again in a new task.
     */
    public void restartApp() {
        LogUtils.i(TAG, "restartApp");
        Context context = getContext();
        Plugin.get(ActivityStackApi.class).finishAllActivity();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            LogUtils.e(TAG, "restartApp no launch intent");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private boolean isPrivacyAgreed() {
        PrivacyAgreementView privacyStatement = FentaViaHelper.getService(PrivacyAgreementView.class,
            "/privacystatement/service/PrivacyStatementHelper");
        return privacyStatement != null && privacyStatement.isAgreeStatement();
    }

    private Context getContext() {
        return application != null ? application : ContextUtils.getContext();
    }

    private static class InstanceHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();
    }
}
