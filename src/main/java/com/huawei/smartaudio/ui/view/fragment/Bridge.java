/*
 * Connects an embedded H5 page to native screens and account actions through a message channel.
 * Each message the page sends reaches onMessage, which maps it to a native action such as opening
 * settings, feedback or help, starting a login or sign-out, or calling the NPS service. The page
 * reads the cached avatar URL, display name and NPS flag through the string getters. The send and
 * set methods update that cache first and then send a short notification so the page knows to read
 * it again. The cache is emptied on logout and on destroy.
 */
package com.huawei.smartaudio.ui.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.didi.drouter.router.Request;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.phoneservice.feedback.utils.SdkFeedbackProblemManager;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.activity.ActivityStackApi;
import app.dialog.AppJumpUtils;
import app.view.BrowserChoiceCallback;
import app.deviceapi.CurrentDeviceAccess;
import devicemanager.config.ProductHelper;
import nps2.NpsServiceApi;
import torberio.TorbeRioCallback;
import torberio.TorbeRioSignInListener;
import storage.PreferenceStore;

import ohos.ace.adapter.capability.bridge.BridgeManager;
import ohos.ace.adapter.capability.bridge.BridgePlugin;
import ohos.ace.adapter.capability.bridge.IMessageListener;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import com.didi.drouter.api.DRouter;

public class Bridge extends BridgePlugin implements IMessageListener, CurrentDeviceAccess {
    /**
     * Also used as the key passed to unregisterLoginStateListener in destroy.
     */
    private static final String TAG = "SelfBridge";

    /**
     * 上下文
     */
    private final Context mContext;

    /**
     * 用户图片URL
     */
    private String userHeadUrl;

    /**
     * 用户别名
     */
    private String userName;

    /**
     * 是否展示Nps入口
     */
    private boolean showNps;
    /**
     * Kept between calls so showSignOutDialog can tell whether a sign-out dialog is already on
     * screen and avoid stacking a second one.
     */
    private NewCustomDialog mDialog;

    public Bridge(Context context, String name, BridgeManager manager) {
        super(context, name, manager);
        mContext = context;
        // 设置数据通道响应监听
        setMessageListener(this);
    }

    /**
     * Looks up the stored record for the current device's MAC and falls back to an empty string
     * when none exists, so the help route never receives a null device name.
     */
    private String getDeviceName() {
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(getCurrentDeviceMac());
        return deviceMessage == null ? "" : deviceMessage.getDeviceName();
    }

    private void gotoLocalHelp() {
        String offeringCode = ProductHelper.getOfferingCode(getCurrentDeviceProductId());
        // The route carries the current device's identity plus region, language and site codes;
        // channel and size are fixed values passed through unchanged.
        Request helpServer = DRouter.build("/help/activity/HotsQuestionsActivity")
                .putExtra("deviceName", getDeviceName())
                .putExtra("productId", getCurrentDeviceProductId())
                .putExtra("mac", getCurrentDeviceMac())
                .putExtra("channel", "10018")
                .putExtra("regionCode", ProductConfig2.getInstance().getRegion())
                .putExtra("languageCode", RegionUtils.getLanguageCode())
                .putExtra("offeringCode", offeringCode)
                .putExtra("size", 20)
                .putExtra("siteCode", RegionUtils.getSiteCode());

        // The show_search extra is only added for non-overseas regions that report search support;
        // otherwise the key is left out of the request.
        if (!RegionUtils.isOversea() && RegionUtils.isSearchSupported(mContext)) {
            helpServer.putExtra("show_search", true);
        }

        helpServer.start();
    }

    /**
     * Both strings insert the device settings title into a format resource. jumpOrToast receives
     * the "firstInSettings" key along with them, and only its confirm callback opens the system
     * Settings screen; cancel does nothing.
     */
    private void gotoSettings() {
        String title = String.format(mContext.getResources().getString(R.string.goto_other_app),
                mContext.getResources().getString(R.string.device_settings_title));
        String jumpScript = String.format(mContext.getResources().getString(R.string.jumping_to),
                mContext.getResources().getString(R.string.device_settings_title));
        AppJumpUtils.jumpOrToast(mContext, "firstInSettings", title, jumpScript, new BrowserChoiceCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                ActivityUtils.startIntent(mContext, intent);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 是否支持自助服务
     *
     * @param isSelf 是否配置了自助服务
     * @return 是否支持
     */
    private boolean isSupportSelfService(boolean isSelf) {
        // All three conditions must hold. For example, if isSelf is true but the region is
        // overseas, the result is false and gotoHelpActivity falls back to the local help screen.
        return isSelf && !RegionUtils.isOversea() && RegionUtils.isSelfServiceSupported(mContext);
    }

    /**
     * Does nothing without a context.
     */
    private void showSignOutDialog() {
        if (mContext == null) {
            return;
        }
        // A new dialog is built only when there is none yet or the previous one is no longer
        // showing, so repeated taps while it is open are ignored.
        if (mDialog == null || !mDialog.isShowing()) {
            mDialog = new NewCustomDialog.TextBuilder(mContext)
                    .setMessage(mContext.getString(R.string.account_logout_notify))
                    .addButton(mContext.getString(R.string.button_cancle),
                            mContext.getResources().getColor(com.huawei.uikit.hwbutton.R.color.emui_functional_blue),
                            (dialog, which) -> dialog.dismiss())
                    .addButton(mContext.getString(R.string.button_ok),
                            mContext.getResources().getColor(com.huawei.uikit.hwbutton.R.color.emui_functional_blue),
                            (dialog, which) -> {
                                dialog.dismiss();
                                // If the account was logged in through HMS Core, the user is sent
                                // to the system Settings screen instead of being signed out inside
                                // the app.
                                if (HwAccountApi.getInstance().isLoginByHMSCore(mContext)) {
                                    gotoSettings();
                                } else {
                                    signOut();
                                }
                            }).create();
            mDialog.show();
        }
    }

    /**
     * Sign-out runs with the application context; only the onSignOut callback acts, clearing the
     * local login state through logout(), and the other callbacks are ignored.
     */
    private void signOut() {
        HwAccountApi.getInstance().signOut(ContextUtils.getContext(), new TorbeRioCallback() {
            @Override
            public void onUserInfo(MobileUserInfo userInfo) {
            }

            @Override
            public void onSignOut() {
                HwAccountApi.getInstance().logout();
            }

            @Override
            public void onSignInSuccess(AuthHuaweiId authTorbeRio) {
            }
        });
    }

    /**
     * Empties the cached profile and NPS flag so the getters return null or "false" afterwards,
     * then removes the login-state listener registered under TAG.
     */
    public void destroy() {
        userHeadUrl = null;
        userName = null;
        showNps = false;

        HwAccountApi.getInstance().unregisterLoginStateListener(TAG);
    }

    /**
     * H5获取是否展示NPS入口
     *
     * @return state
     */
    public String getNpsState() {
        // Returns the flag as the strings "true" or "false" instead of a boolean; getOverseaState
        // does the same.
        return showNps ? "true" : "false";
    }

    public String getOverseaState() {
        return RegionUtils.isOversea() ? "true" : "false";
    }

    /**
     * H5获取产品ID
     *
     * @return product id
     */
    public String getProductId() {
        return getCurrentDeviceProductId();
    }

    /**
     * H5获取用户头像
     *
     * @return user head image
     */
    public String getUserHeadImg() {
        // Null until initUserInfo or a login notification fills it, and again after logout or
        // destroy; getUserName behaves the same way.
        return userHeadUrl;
    }

    /**
     * H5获取用户名
     *
     * @return user name
     */
    public String getUserName() {
        return userName;
    }

    public void gotoAppSettingActivity() {
        // The activity is read on the calling thread, but the type check and the bottom-sheet call
        // run on the main thread; any activity other than AppHomeActivity is ignored.
        Activity activity = Plugin.get(ActivityStackApi.class).currentActivity();
        ThreadUtils.runOnMainThread(() -> {
            if (activity instanceof AppHomeActivity) {
                ((AppHomeActivity) activity).openBottomSheetActivity();
            }
        });
    }

    public void gotoFeedbackActivity() {
        SdkFeedbackProblemManager.getManager()
                                 .gotoFeedback(Plugin.get(ActivityStackApi.class)
                                                                          .currentActivity(),
                                         null, -1);
    }

    public void gotoHelpActivity() {
        // With no stored device at all, a toast is shown and neither help route starts.
        if (DBDataHelper.getDbDeviceMessageDaoManager().queryAllDeviceCount() == 0) {
            LogUtils.i(TAG, "No device connect");
            ToastUtils.showShortToastById(R.string.help_server_no_device);
            return;
        }
        // The stored "isSelf" preference, combined with the region checks in isSupportSelfService,
        // decides between the self-service help route for the current MAC and the local help
        // screen.
        if (isSupportSelfService(PreferenceStore.getInstance().getBoolean("isSelf"))) {
            DRouter.build("/helpandservice/activity/HelpActivity")
                    .putExtra("mac", getCurrentDeviceMac())
                    .start();
        } else {
            gotoLocalHelp();
        }
    }

    public void gotoNpsActivity() {
        NpsServiceApi.getInstance().pauseUpgrade();
    }

    /**
     * 已登录时弹出登出确认框，未登录时发起华为帐号登录
     */
    public void hwLogin() {
        // Login state is judged by whether a stored user record exists. If it does, the sign-out
        // dialog is built and shown on the main thread; if not, a login is started and its
        // callbacks take no action here.
        DbUserInfo userInfo = DBDataHelper.getDbUserInfoManager().getLoginUserInfo();
        LogUtils.i(TAG, "setOnclick, isLogin: %s", userInfo != null);
        if (userInfo != null) {
            ThreadUtils.runOnMainThread(() -> {
                showSignOutDialog();
            });
        } else {
            HwAccountApi.getInstance().login(mContext, new TorbeRioSignInListener() {
                @Override
                public void onUserInfo(MobileUserInfo userInfo) {
                }

                @Override
                public void onAuthSuccess(AuthHuaweiId authTorbeRio) {
                }

                @Override
                public void onFailed(int errorCode) {

                }
            });
        }
    }

    /**
     * Loads the current avatar URL and display name from the account API into the cache the page
     * reads.
     */
    public void initUserInfo() {
        userHeadUrl = HwAccountApi.getInstance().getAvatarUrl();
        userName = HwAccountApi.getInstance().getDisplayName();
    }

    @Override
    public Object onMessage(Object message) {
        // A null message triggers no action and gets its own reply string.
        if (message == null) {
            return "java onMessage null";
        }
        // Unrecognised messages fall through to default and still receive the success reply.
        switch (message.toString()) {
            case "setting":
                gotoAppSettingActivity();
                break;
            case "problem_feedback":
                gotoFeedbackActivity();
                break;
            case "help":
                gotoHelpActivity();
                break;
            case "user_account":
                // Account actions need a network connection; when offline only a toast is shown.
                if (NetworkUtils.isNetworkConnected(mContext)) {
                    hwLogin();
                } else {
                    ToastUtils.showShortToastText(mContext.getString(R.string.accessory_audio_ota_no_net));
                }
                break;
            case "nps":
                gotoNpsActivity();
                break;
            default:
                break;
        }
        return "java onMessage success";
    }

    @Override
    public void onMessageResponse(Object message) {

    }

    /**
     * 通知H5界面，登录成功
     *
     * @param mobileUserInfo 用户信息
     */
    public void sendH5UserLoginSuccess(MobileUserInfo mobileUserInfo) {
        // The cache is updated before the notification is sent, so a page that calls
        // getUserHeadImg or getUserName when it receives the message gets the new values; the
        // other two send methods follow the same order.
        userHeadUrl = mobileUserInfo.getHeadPictureURL();
        userName = mobileUserInfo.getDisplayName();
        sendMessage("user_login_success");
    }

    /**
     * 通知H5界面，登出
     */
    public void sendUserLoginOut() {
        // Clearing both fields makes the page's getters return null once it handles the logout
        // notification.
        userHeadUrl = null;
        userName = null;
        sendMessage("user_login_out");
    }

    /**
     * 通知H5界面，登录成功
     *
     * @param authTorbeRio 用户信息
     */
    public void sendUserLoginSuccess(AuthHuaweiId authTorbeRio) {
        userHeadUrl = authTorbeRio.getAvatarUriString();
        userName = authTorbeRio.getDisplayName();
        sendMessage("user_login_success");
    }

    /**
     * The flag is stored before sending nps_exist, so getNpsState already reflects the new value
     * when the page asks.
     */
    public void setShowNps(boolean showNps) {
        this.showNps = showNps;
        // 通知H5
        sendMessage("nps_exist");
    }
}
