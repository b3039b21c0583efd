/*
 * Runs the recording guide flow: it checks account login, then asks whether the current device has
 * finished ID authorization, and hides or shows the guide dialog. bindAccount starts this on the
 * task executor because the authorization check blocks its thread on a latch until the status
 * callback arrives. A missing login first opens the account login on the main thread, and the flow
 * resumes on the executor after success. The presenter also loads the guide list from a bundled
 * JSON asset, turns in-box changes for the current device into guide visibility, saves two touch
 * settings and marks the guide as read.
 */
package jaldenia.presenter;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.jaldenia.bean.RecordGuideInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import app.jaldenia.RecordDottingUtils;

import torberio.TorbeRioSignInListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.idauth.IdAuthManager;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import jaldenia.TaskExecutor;
import jaldenia.RecordCmdApi;

import galrator.RecordControlView;
import galrator.RecordGuideView;

import app.mvp.base.BaseMvpPresenter;

import app.callback7.ResultCallback;

import storage.AssetsUtils;
import storage.PreferenceStore;

import devices.manager.DeviceManager2;

import touch.settings.contract.TouchContract;
import touch.settings.contract.TouchContractImpl;

public class RecordGuidePresenter extends BaseMvpPresenter<RecordGuideView, TouchContract>
    implements RecordControlView {
    private static final String TAG = "JaldeNia_RecordGuidePresenter";

    private static final String RECORD_GUIDE_CONFIG_FILE_NAME = "record_guide_config.json";

    private static final String SP_NAME_HAS_READ_RECORD_GUIDE = "has_read_record_guide";

    private final PreferenceStore sharedPrefs;
    private final IdAuthManager authManager;
    /**
     * Background executor for the login and authorization steps, which can block while waiting.
     */
    private final ThreadPoolExecutor executor;
    private final RecordCmdApi recordManager;

    // Listeners
    private ResultCallback<Boolean> authListener;

    /**
     * RecordGuidePresenter 的构造函数。
     */
    public RecordGuidePresenter() {
        this.sharedPrefs = PreferenceStore.getInstance();
        this.authManager = IdAuthManager.getInstance();
        this.executor = TaskExecutor.getInstance().getExecutor();
        this.recordManager = RecordCmdApi.getInstance();
    }

    private boolean isAuthFinished(){
        // Stays false unless the status callback sets it.
        AtomicBoolean result = new AtomicBoolean(false);
        CountDownLatch latch = new CountDownLatch(1);
        authManager.queryStatus(
            DeviceManager2.getInstance().getCurrentMac(),
            state -> setAuthResult(result, latch, state));
        try {
            // Waits with no timeout, so the thread is held until queryStatus calls back. An
            // interrupt ends the wait early and returns whatever the result holds, which is false
            // if the callback has not run.
            latch.await();
        } catch (InterruptedException exception) {
            LogUtils.e(TAG, "isAuthFinish latch await fail: %s", exception.getMessage());
        }
        return result.get();
    }

    private void checkAuthInBackground() {
        executor.execute(this::showGuide);
    }

    private boolean isUserLoggedIn() {
        // Two login sources: under one product configuration a stored login user record; otherwise
        // a login row queried with IsLogin true whose isLogin must also be true.
        if (ProductConfig.getInstance().isSmartAudio()) {
            DbUserInfo currentUser = DBDataHelper.getDbUserInfoManager().getLoginUserInfo();
            LogUtils.i(TAG, " dbUserInfo[%s]", currentUser != null);
            return currentUser != null;
        }
        final DataUserLogin login =
            (DataUserLogin) User.Data.UserLogin.dao().query(User.Entity.UserLogin.IsLogin.eq(true));
        LogUtils.i(TAG, "User.Data.UserLogin[%s]", login);
        return login != null && login.isLogin();
    }

    private void login(LoginCallback callback) {
        Runnable task = () -> {
            // The login call is posted to the main thread. Either success callback continues the
            // flow, while onFailed only logs, so after a failed login no guide decision is made.
            HwAccountApi.getInstance().login(ContextUtils.getContext(),
                new TorbeRioSignInListener() {
                    @Override
                    public void onUserInfo(MobileUserInfo mobileUserInfo) {
                        LogUtils.i(TAG, "H5 login success");
                        callback.onSuccess();
                    }

                    @Override
                    public void onAuthSuccess(AuthHuaweiId authTorbeRio) {
                        LogUtils.i(TAG, "login success");
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int error) {
                        LogUtils.e(TAG, "login fail: %d", error);
                    }
                });
        };
        ThreadUtils.runOnMainThread(task);
    }

    private void checkLoginStatus() {
        if (!isUserLoggedIn()) {
            // After a successful login, the authorization check moves back to the executor instead
            // of running on the login callback's thread.
            login(this::checkAuthInBackground);
            return;
        }
        // Reached on the executor thread from bindAccount, so the blocking authorization check can
        // run directly.
        showGuide();
    }

    private void showGuide() {
        if (isAuthFinished()) {
            postAuthorizedGuide();
        } else {
            postUnauthorizedGuide();
        }
    }

    private static void setAuthResult(AtomicBoolean result, CountDownLatch latch, Integer state) {
        LogUtils.i(TAG, "getIdAuthStatus = %d", state);
        // Any state except -1 gives true; for example, 0 gives true and -1 gives false. countDown
        // then releases the waiting isAuthFinished call.
        result.set(state != -1);
        latch.countDown();
    }

    private void showAuthorizedGuide() {
        if (isViewInvalid()) {
            return;
        }
        getView().hideGuideDialog();
    }

    private void showUnauthorizedGuide() {
        if (isViewInvalid()) {
            return;
        }
        getView().showGuideDialog();
    }

    private void notifyAuthStatus(boolean isAuthorized) {
        if (isViewInvalid()) {
            return;
        }
        getView().setGuideVisible(isAuthorized);
    }

    private void loadGuideConfig() {
        // Reads the asset with the view's context on the caller's thread.
        String configStr =
            AssetsUtils.readAssetLines(getView().getContext(), RECORD_GUIDE_CONFIG_FILE_NAME);
        LogUtils.i(TAG, "queryRecordGuideInfo Str length: %d", configStr.length());
        try {
            List<RecordGuideInfo> configs =
                GsonUtils.arrayToList(configStr, RecordGuideInfo.class);
            // Nothing is shown if the view became invalid, or if the parsed list is null or empty.
            if (isViewInvalid()) {
                return;
            }
            if (configs == null || configs.isEmpty()) {
                return;
            }
            getView().showGuideList(configs);
        } catch (JsonSyntaxException jsonSyntaxException) {
            // Malformed JSON is logged without its message and leaves the view unchanged.
            LogUtils.e(TAG, "queryRecordGuideInfo fail: JsonSyntaxException");
        }
    }

    private void postAuthorizedGuide() {
        ThreadUtils.runOnMainThread(this::showAuthorizedGuide);
    }

    private void postUnauthorizedGuide() {
        ThreadUtils.runOnMainThread(this::showUnauthorizedGuide);
    }

    private void dispatchAuthStatus(boolean isAuthorized) {
        ThreadUtils.runOnMainThread(() -> notifyAuthStatus(isAuthorized));
    }

    @Override
    public void queryDeviceState() {
        recordManager.checkHeadsetInBox(DeviceManager2.getInstance().getCurrentMac());
    }

    @Override
    public void bindAccount() {
        // Moved off the caller's thread because the flow can block on the authorization latch.
        executor.execute(this::checkLoginStatus);
    }

    @Override
    public void loadGuideList() {
        loadGuideConfig();
    }

    @Override
    public void unregisterListener() {
        // Removes the listener added in registerListener. This needs the same instance kept in
        // authListener.
        recordManager.removeInBoxListener(authListener);
    }

    @Override
    public TouchContract createModel() {
        return new TouchContractImpl();
    }

    private void onAuthChanged(String address, Boolean isAuthorized) {
        // Updates for another device address are dropped; the Boolean becomes the guide visibility
        // on the main thread.
        if (
            !TextUtils.equals(DeviceManager2.getInstance().getCurrentMac(), address)) {
            return;
        }
        dispatchAuthStatus(isAuthorized);
    }

    @Override
    public void registerListener() {
        // Kept in a field so unregisterListener can remove this exact listener later.
        authListener = this::onAuthChanged;
        recordManager.addInBoxListener(authListener);
    }

    @Override
    public void saveRecordSettings(boolean hasTwoButtons, boolean hasCaseButton) {
        // Both switches are sent to the current device, then each value is reported under its own
        // event id.
        recordManager.setTouchTapTwice(DeviceManager2.getInstance().getCurrentMac(), hasTwoButtons);
        recordManager.setChargingCaseButton(DeviceManager2.getInstance().getCurrentMac(), hasCaseButton);
        RecordDottingUtils.reportSwitchState("63301009", hasTwoButtons);
        RecordDottingUtils.reportSwitchState("63301010", hasCaseButton);
    }

    @Override
    public void completeGuide() {
        // Stored as true under the has-read key; nothing in this presenter sets it back.
        sharedPrefs.putBoolean(SP_NAME_HAS_READ_RECORD_GUIDE, true);
    }

    /**
     * Lets login accept checkAuthInBackground as a method reference for its success action.
     */
    @FunctionalInterface
    private interface LoginCallback {
        /**
         * 登录成功的回调函数。
         */
        void onSuccess();
    }
}
