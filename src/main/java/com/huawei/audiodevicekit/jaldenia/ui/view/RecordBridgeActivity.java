/*
 * Acts as a pass-through entry reached by router path. It sets the current device, then runs a
 * first-run chain of privacy consent, guide and account login before starting JaldeNiaActivity.
 * The consent and guide flags come from PreferenceStore; the consent dialog is shown over the
 * current foreground activity, and an unread guide starts RecordGuideActivity instead of
 * continuing. The login check runs on the TaskExecutor executor, and later UI steps are handed to
 * ThreadUtils.post. Every screen it starts is launched from ContextUtils.getContext() with
 * FLAG_ACTIVITY_NEW_TASK, because the activity requests finish() on creation.
 */
package com.huawei.audiodevicekit.jaldenia.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.jaldenia.HealthCarePrivacyDialog;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.BaseFeatureFakeActivity;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import torberio.TorbeRioSignInListener;

import app.activity.ActivityStackApi;

import java.util.concurrent.TimeUnit;

import storage.PreferenceStore;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import jaldenia.TaskExecutor;

import devices.manager.DeviceManager2;

import com.didi.drouter.api.DRouter;

import app.jaldenia.RecordDottingUtils;

/**
 * 智能录音功能的桥接中转Activity
 */
@Router(path = "/jaldenia/activity/RecordBridgeActivity")
public class RecordBridgeActivity extends BaseFeatureFakeActivity {
    private static final String TAG = "JaldeNia_RecordBridgeActivity";

    /**
     * Holds the "agreed_smart_record_privacy" and "has_read_record_guide" flags; only the privacy
     * flag is written in this class.
     */
    private final PreferenceStore preferences = PreferenceStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Since finish is requested at once, later steps start screens from
        // ContextUtils.getContext() instead of relying on this activity.
        finish();
    }

    @Override
    protected void initViews() {
        DeviceManager2.getInstance().setCurrentMac(getCurrentDeviceMac(), false);
    }

    @Override
    protected void initContent() {
        //首次隐私声明弹窗
        RecordDottingUtils.dottingOperation("63301001");
        boolean hasAgreedJaldeNiaPrivacy = preferences.getBoolean("agreed_smart_record_privacy");
        // Without stored consent the dialog is shown, and the flow resumes only through
        // onPrivacyAgreed.
        if (!hasAgreedJaldeNiaPrivacy) {
            showPrivacyDialog();
        } else {
            checkGuideThenLogin();
        }
    }

    private void checkGuideThenLogin() {
        // If the guide has not been read, the flow stops after opening it; login and the main
        // screen are not reached from this call.
        if (!hasReadRecordGuide()) {
            openRecordGuide();
            return;
        }
        // The login check runs on the TaskExecutor executor; what it opens or shows is then posted
        // through ThreadUtils.
        TaskExecutor.getInstance().getExecutor().execute(this::checkLoginAndOpen);
    }

    private void showPrivacyDialog() {
        Activity activity = Plugin.get(ActivityStackApi.class).currentActivity();
        // With no foreground activity the dialog cannot be shown, so the flow stops and no consent
        // is stored.
        if (activity == null) {
            LogUtils.w(TAG, "openExportReminderDialog fail: No foreground Activity");
            return;
        }
        LogUtils.i(TAG, "currentActivity = %s", activity.getComponentName());
        HealthCarePrivacyDialog.show(activity, this::onPrivacyAgreed, RecordBridgeActivity::onPrivacyRefused,
                RecordBridgeActivity::openPrivacyStatement);
    }

    //同意隐私声明后继续流程并记录同意状态
    private void onPrivacyAgreed() {
        // The flow continues first, and the consent flag is stored afterwards.
        checkGuideThenLogin();
        PreferenceStore.getInstance().putBoolean("agreed_smart_record_privacy", true);
    }

    private static void onPrivacyRefused() {
        // 无需处理
    }

    //打开隐私声明页面
    private static void openPrivacyStatement() {
        DRouter.build("/privacystatement/activity/PrivacyAgreementActivity").start();
    }

    private void openRecordGuide() {
        Context context = ContextUtils.getContext();
        Intent intent = new Intent(context, RecordGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startIntent(context, intent);
    }

    private boolean hasReadRecordGuide() {
        boolean read = preferences.getBoolean("has_read_record_guide");
        LogUtils.i(TAG, "hasReadRecordGuide: %s", read);
        return read;
    }

    private void checkLoginAndOpen() {
        // Login is attempted only when NetworkUtils.isNetworkAvailable(this) holds. Otherwise a toast is shown and
        // nothing opens.
        if (!isUserLoggedIn()) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Either success path of the login listener posts the main screen start; a failed
                // login only logs, so nothing opens.
                login(this::postOpenJaldeNia);
            } else {
                postNoNetworkToast();
            }
            return;
        }
        postOpenJaldeNia();
    }

    private boolean isUserLoggedIn() {
        boolean isLogin;
        // Smart-audio products count any stored login user row as logged in; other products need a
        // UserLogin row matched on IsLogin true whose isLogin() also returns true.
        if (ProductConfig2.getInstance().isSmartAudio()) {
            DbUserInfo dbUserInfo = DBDataHelper.getDbUserInfoManager().getLoginUserInfo();
            isLogin = dbUserInfo != null;
            LogUtils.i(TAG, " dbUserInfo[%s]", isLogin);
        } else {
            DataUserLogin userLogin = User.Data.UserLogin.dao().query(User.Entity.UserLogin.IsLogin.eq(true));
            isLogin = userLogin != null && userLogin.isLogin();
            LogUtils.i(TAG, "User.Data.UserLogin[%s]", userLogin);
        }
        return isLogin;
    }

    private void postOpenJaldeNia() {
        ThreadUtils.post(RecordBridgeActivity::openJaldeNiaActivity);
    }

    private static void openJaldeNiaActivity() {
        Context context = ContextUtils.getContext();
        Intent intent = new Intent(context, JaldeNiaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startIntent(context, intent);
    }

    private void postNoNetworkToast() {
        ThreadUtils.post(RecordBridgeActivity::scheduleNoNetworkToast);
    }

    private static void scheduleNoNetworkToast() {
        // Two hops before the toast: a post, then a delayed post of 100 in TimeUnit.MICROSECONDS.
        ThreadUtils.postDelayed(RecordBridgeActivity::showNoNetworkToast, 100L, TimeUnit.MICROSECONDS);
    }

    private static void showNoNetworkToast() {
        ToastUtils.showShortToastById(R.string.accessory_audio_ota_no_net);
    }

    /**
     * Single-method callback, so login resumes the flow only on success.
     */
    private interface LoginCallback {
        void onSuccess();
    }

    private void login(LoginCallback loginCallback) {
        // The login call is posted through ThreadUtils and uses ContextUtils.getContext(), not
        // this activity, which has already requested finish.
        ThreadUtils.post(() -> HwAccountApi.getInstance().login(ContextUtils.getContext(),
                new TorbeRioSignInListener() {
                    @Override
                    public void onUserInfo(MobileUserInfo mobileUserInfo) {
                        LogUtils.i(TAG, "H5 login success");
                        loginCallback.onSuccess();
                    }

                    @Override
                    public void onAuthSuccess(AuthHuaweiId authTorbeRio) {
                        LogUtils.i(TAG, "login success");
                        loginCallback.onSuccess();
                    }

                    @Override
                    public void onFailed(int i) {
                        // No callback runs on failure, so the flow ends here with only the error
                        // code logged.
                        LogUtils.e(TAG, "login fail: %d", i);
                    }
                }));
    }
}
