/*
 * Backs a personal page with account display, help and feedback entry points, a club link and
 * theme navigation. createModel starts an async config load whose result later decides whether the
 * club entry is offered. onResume queues an account lookup on a one-thread executor, while onPause
 * subscribes to login and logout events that detachView removes. Account results travel through
 * onHwAccountLogin to the UI thread, and the view is checked again there before it is updated. The
 * feedback service is only fetched in onDestroy, so gotoFeedbackActivity does nothing before that
 * has run.
 */
package app.presenter3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import app.activity.SystemUtils;
import app.dialog.AppJumpUtils;
import app.devicecard.DeviceBindView;
import app.devicecard.FeedbackView;
import app.grs.GrsUrlManager;
import app.mvp.base.BaseMvpPresenter;
import app.view.BrowserChoiceCallback;

import alritor.AamSdkClient2;

import config.EndpointKey;
import config.PackageName;

import devicedetail.CurrentDeviceRoute;
import devicedetail.CurrentDeviceRouter;

import devicemanager.config.DeviceConfigLoader;
import devicemanager.config.ProductHelper;

import feedback.FeedbackService;

import torberio.TorbeRioSignInListener;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import upgrade.UpgradeController;

import themeapi.ThemeApi;

import com.didi.drouter.api.DRouter;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MyPresenter extends BaseMvpPresenter<DeviceBindView, CurrentDeviceRoute>
        implements FeedbackView, CurrentDeviceRoute.Navigator {
    /**
     * One core thread with an unbounded queue, so loadUserInfo calls run one at a time in
     * submission order and are not rejected while the executor runs. The core thread ends after the
     * keep-alive when idle.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS,
            new LinkedBlockingQueue());

    {
        // Runs as part of construction, so the timeout is in place before onResume can submit
        // work.
        executor.allowCoreThreadTimeOut(true);
    }
    /**
     * Stays null until onDestroy resolves it through the router.
     */
    private FeedbackService feedbackService;
    /**
     * Stays null until the load started in createModel calls back. isLoggedIn treats null as
     * allowing the club.
     */
    private ConfigBean config;
    private DeviceConfigLoader.ConfigCallback configCallback = new DeviceConfigLoader.ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigBean configBean) {
            String data = GsonUtils.objToJson(configBean);
            // A JSON round trip builds a separate ConfigBean from the serialized form instead of
            // keeping the callback's own instance.
            config = GsonUtils.jsonToObj(data, ConfigBean.class);
        }
    };

    /**
     * bindContext
     */
    @Override
    public void bindContext(Context context) {
        // Both success paths forward name and avatar only when isViewInvalid() is false and the payload
        // is not null. A failure is only logged.
        HwAccountApi.getInstance().login(context, new TorbeRioSignInListener() {
            @Override
            public void onUserInfo(MobileUserInfo info) {
                LogUtils.i("MyPresenter", "hwAccount H5 login success");
                // Runs for every H5 login result, before the isViewInvalid check.
                HwAccountApi.getInstance().signingAgreements();
                if (!isViewInvalid() && null != info) {
                    onHwAccountLogin(info.getDisplayName(),
                            info.getHeadPictureURL());
                }
            }

            @Override
            public void onAuthSuccess(AuthHuaweiId authTorbeRio) {
                LogUtils.i("MyPresenter", "hwAccount login success");
                if (!isViewInvalid() && null != authTorbeRio) {
                    onHwAccountLogin(authTorbeRio.getDisplayName(),
                            authTorbeRio.getAvatarUriString());
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.i("MyPresenter", "hwAccount login fail: %s", errorCode);
            }
        });
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        executor.execute(this::loadUserInfo);
    }

    private void loadUserInfo() {
        // The cached current user wins when it has a display name. Otherwise the stored login
        // record marked as logged in is used. If neither exists, nothing is sent to the view.
        UserInfo info = User.Config.Getter.CurrentUserInfo.get();
        if (info != null && !TextUtils.isEmpty(info.getDisplayName())) {
            LogUtils.i("MyPresenter", "getUserLoginInfo from CurrentUserInfo");
            onHwAccountLogin(info.getDisplayName(), info.getPhotoUriString());
            return;
        }
        DataUserLogin dataUserLogin = (DataUserLogin) User.Data.UserLogin.dao()
                .query(User.Entity.UserLogin.IsLogin.eq(true));
        if (dataUserLogin != null && dataUserLogin.getUser() != null) {
            LogUtils.i("MyPresenter", "getUserLoginInfo from UserLogin.dao");
            onHwAccountLogin(
                    dataUserLogin.getUser().getDisplayName(),
                    dataUserLogin.getUser().getPhotoUriString());
        }
    }

    private void onHwAccountLogin(String userName, String userPhotoUri) {
        // Only the lengths are logged, so the name "Ann" with no photo logs [3][0].
        LogUtils.i("MyPresenter", "onHwAccountLogin[%d][%d]", userName == null ? 0 : userName.length(),
                userPhotoUri == null ? 0 : userPhotoUri.length());
        // Callers run on the executor or on listener threads, so the view update is posted to the
        // UI thread.
        ThreadUtils.runOnUiThread(() -> updateUserInfo(userName, userPhotoUri));
    }
    /**
     * onPause
     */
    @Override
    public void onPause() {
        // Subscribes under the key "MyPresenter", and detachView unsubscribes under that same key.
        User.Event.Listener.Login.subscribe("MyPresenter", info -> onLoginSuccess(info));
        User.Event.Listener.Logout.subscribe("MyPresenter", v -> onLogout(v));
    }

    private void updateUserInfo(String userName, String userPhotoUri) {
        // Checked again on the UI thread, because the view can go away between posting and
        // running.
        if (isViewInvalid()) {
            return;
        }
        getView().onDeviceBound(userName, userPhotoUri);
    }

    private void onLoginSuccess(DataUserInfo userInfo) {
        LogUtils.i("MyPresenter", "Account login success. userName =: %s", isViewInvalid());
        if (isViewInvalid()) {
            return;
        }
        // The login event's name and photo go through the same UI-thread path as the other login
        // sources.
        onHwAccountLogin(userInfo.getDisplayName(), userInfo.getPhotoUriString());
    }

    private void onLogout(Void unused) {
        LogUtils.i("MyPresenter", "Account loginOut success!!! %s", isViewInvalid());
        if (isViewInvalid()) {
            return;
        }
        // The view is only checked before posting. showLogoutView does not check it again.
        ThreadUtils.runOnUiThread(() -> showLogoutView());
    }

    private void showLogoutView() {
        getView().onRefresh();
    }

    /**
     * gotoFeedbackActivity
     */
    @Override
    public void gotoFeedbackActivity(Activity activity) {
        // Without the service from onDestroy, the call is silently dropped.
        if (feedbackService == null) {
            return;
        }
        feedbackService.gotoFeedbackActivity(activity);
    }

    /**
     * onStart
     */
    @Override
    public void onStart() {
        // A report event is sent before the service lookup, so it is recorded even when no service
        // is routed.
        BiReportUtils.dotting("oper_key", "01319001");
        UpgradeController npsService = FentaViaHelper.getService(UpgradeController.class,
                "/nps/service/NpsServiceApi");
        if (npsService == null) {
            LogUtils.e("MyPresenter", "npsService is null");
            return;
        }
        npsService.pauseUpgrade();
    }

    /**
     * detachView
     */
    @Override
    public void detachView(DeviceBindView deviceBindView) {
        // Removes the event subscriptions made in onPause before the base class detaches the view.
        User.Event.Listener.Login.unsubscribe("MyPresenter");
        User.Event.Listener.Logout.unsubscribe("MyPresenter");
        super.detachView(deviceBindView);
    }

    /**
     * Initializes the help and service SDK
     */
    @Override
    public void onDestroy() {
        // Resolves the help and service entry and starts its SDK with the application context. The
        // service is kept for gotoFeedbackActivity.
        feedbackService = FentaViaHelper.getService(FeedbackService.class,
                "/helpandservice/activity/HelpAndServiceApi");
        if (feedbackService == null) {
            return;
        }
        feedbackService.initSdkService(ContextUtils.getContext().getApplicationContext());
    }

    /**
     * showTip
     */
    @Override
    public void showTip(String modelId) {
        boolean isShowFeature = getModel().canShowFeature(getView().getContext());
        boolean isSupportFeedback = getModel().isCapabilityAvailable();
        // If feedback is supported, or the app is the audio assistant and features cannot be
        // shown, search help opens. Otherwise, features that can be shown open the help screen for
        // the current mac. Failing that, the accessory manager opens search help and any other app
        // opens the FAQ page.
        if (!isSupportFeedback && !(ProductConfig.getInstance().isAudioAssistant() && !isShowFeature)) {
            if (isShowFeature) {
                DRouter.build("/helpandservice/activity/HelpActivity")
                        .putExtra("mac", getCurrentDeviceMac())
                        .start();
            } else {
                if (ProductConfig.getInstance().isAudioAccessoryManager()) {
                    getModel().openSearchHelp(modelId, getView().getContext());
                } else {
                    getModel().openFaqPage(modelId, getView().getContext());
                }
            }
        } else {
            getModel().openSearchHelp(modelId, getView().getContext());
        }
    }

    /**
     * Whether the club entry is available
     */
    @Override
    public boolean isLoggedIn() {
        if (RegionUtils.isOversea(ContextUtils.getContext())) {
            LogUtils.i("MyPresenter", "Oversea");
            return false;
        }
        // Only an explicit club flag of false in a loaded menu blocks the entry. An oversea region
        // blocks it first, and a missing config or menu allows it.
        if (config != null && config.getMenu() != null && !config.getMenu().isClub()) {
            LogUtils.i("MyPresenter", "menu isClub is false");
            return false;
        }
        return true;
    }

    /**
     * goClub
     */
    @Override
    public void attachActivity(Activity activity) {
        // The report event is sent even when the activity or URL checks below stop the method.
        BiReportUtils.dotting("oper_key", "12304014");
        if (activity == null) {
            LogUtils.e("MyPresenter", "goClub context is null");
            return;
        }
        String baseUrl =
                GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.CLUB_URL);
        if (StringUtils.isEmpty(baseUrl)) {
            LogUtils.e("MyPresenter", "goClub url is empty");
            return;
        }
        // The base URL comes from the GRS lookup and the forum path is added to it. An empty base
        // URL stops the method before any prompt is shown.
        String url = baseUrl + "/forum.php?mod=forumdisplay&fid=4398";
        // The browser is only opened from the confirm callback. Cancelling leaves the page
        // unchanged.
        AppJumpUtils.jumpToApp(activity, "firstInBrowser", new BrowserChoiceCallback() {
            @Override
            public void onConfirm() {
                openUrlInBrowser(url, activity);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void openUrlInBrowser(String html, Activity activity) {
        Uri uri = Uri.parse(html);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // On Huawei devices the browser is started for a result with request code 1. Elsewhere the
        // intent goes through ActivityUtils.
        if (SystemUtils.isHuaweiDevice()) {
            activity.startActivityForResult(intent, 1);
        } else {
            ActivityUtils.startIntent(activity, intent);
        }
    }

    @Override
    public boolean isSupported() {
        Context context = ContextUtils.getContext();
        // All four checks must pass: not oversea, the accessory manager package installed, a
        // Huawei device, and the EMUI SDK check. The first one that fails returns false, and its
        // reason is logged.
        if (RegionUtils.isOversea(context)) {
            LogUtils.i("MyPresenter", "Oversea");
            return false;
        }
        if (!AppUtils.isAppInstalled(context, "com.huawei.audioaccessorymanager")) {
            LogUtils.i("MyPresenter", "unInstalled %s", "com.huawei.audioaccessorymanager");
            return false;
        }
        if (!SystemUtils.isHuaweiDevice()) {
            LogUtils.i("MyPresenter", "is no HuaweiPhone");
            return false;
        }
        if (!SystemUtils.isEmuiSdkAtLeast25()) {
            LogUtils.i("MyPresenter", "less than EMUI11");
            return false;
        }
        return true;
    }

    /**
     * createModel
     */
    @Override
    public CurrentDeviceRoute createModel() {
        DeviceConfigLoader.getInstance().loadConfigAsync(getCurrentDeviceProductId(),
                configCallback);
        return new CurrentDeviceRouter(this);
    }

    /**
     * gotoTheme
     */
    @Override
    public void uploadFeedback(String mac, String modelId, String subModelId) {
        // The resolved service is only used as a routing test and is never called.
        ThemeApi service = FentaViaHelper.getService(ThemeApi.class, "/theme/service/ThemeApi");
        // The product id is derived from the model id and goes with every route below.
        String productId = ProductHelper.getProductId(modelId);
        LogUtils.i("MyPresenter", "productId:%s", productId);
        if (service != null) {
            LogUtils.i("MyPresenter", "gotoTheme by Fentavia");
            // When the theme service exists, the theme activity is opened directly with new-task
            // and single-top flags.
            DRouter.build("/theme/activity/ThemeActivity")
                    .putExtra("mac", mac)
                    .putExtra("modelId", modelId)
                    .putExtra("productId", productId)
                    .putExtra("subModelId", subModelId)
                    .putExtra("router_start_activity_flags",
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .start(getView().getContext());
        } else {
            // Without the service, a connected SDK client is asked to redirect to the theme
            // activity. The bundle names the target package and class, the launch flags and the
            // device ids.
            if (AamSdkClient2.getDefaultInstance().isConnected()) {
                LogUtils.i("MyPresenter", "gotoTheme by AAM Service");
                Bundle result = new Bundle();
                result.putString("setKey", "com.huawei.audioaccessorymanager");
                result.putString("setValue", "com.huawei.audiodevicekit.theme.ThemeActivity");
                result.putInt("setResult", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                result.putString("mac", mac);
                result.putString("productId", productId);
                result.putString("modelId", modelId);
                result.putString("subModelId", subModelId);
                boolean serviceResult = AamSdkClient2.getDefaultInstance().call(
                        (byte) 15, result).getBoolean("result");
                LogUtils.i("MyPresenter", "gotoTheme METHOD_ACTIVITY_REDIRECT result:%s", serviceResult);
                // A true reply ends the method. A false reply, or a client that is not connected,
                // falls through to the theme app activity.
                if (serviceResult) {
                    return;
                }
            }
            LogUtils.i("MyPresenter", "gotoTheme by FeatureThemeApp");
            DRouter.build("/themeapp/activity/ThemeAppActivity")
                    .putExtra("router_start_activity_flags",
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .start(getView().getContext());
        }
    }
}
