/*
 * Runs Huawei ID sign-in from a bare activity and closes itself once the outcome is known.
 * onCreate styles the status bar for the current dark-mode setting, sets the layout, then calls
 * startLogin. startLogin either starts the HMS Core sign-in and waits for onActivityResult, or
 * hands off to the H5 flow and finishes at once. The result handler checks the account's service
 * country code before reporting success through HwAccountApi and the listener taken from it.
 */
package com.huawei.audiodevicekit.hwid.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.hwid.R;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.callback.LoginImpl;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import display.DisplayUtils2;

import torberio.TorbeRioPresenter;
import torberio.TorbeRioSignInListener;

import task.Task;

/**
 * LoginBridgeActivity
 *
 */
public class LoginBridgeActivity extends Activity {
    private static final String TAG = "LoginBridgeActivity";
    /**
     * Request code that onActivityResult matches; any other code is only logged before the
     * activity finishes.
     */
    private static final int REQUEST_SIGN_IN_LOGIN = 1002;
    private TorbeRioPresenter loginHandler;
    private boolean darkMode;
    /**
     * Taken from the HwAccountApi singleton when login starts; it may be null, so onActivityResult
     * checks it before calling onAuthSuccess.
     */
    private TorbeRioSignInListener onSignListener;

    private void startLogin() {
        loginHandler = new LoginImpl(this);
        onSignListener = HwAccountApi.getInstance().getOnSignListener();
        // When HMS Core login is not available, the H5 path receives the listener directly and
        // this activity finishes straight away, so onActivityResult plays no part there.
        if (HwAccountApi.getInstance().isLoginByHMSCore(this)) {
            loginHandler.signIn();
        } else {
            loginHandler.signInH5(onSignListener);
            finish();
        }
    }

    private void setStatusBarTransparent() {
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect; in light mode SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark
        // status icons on the transparent bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (darkMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SIGN_IN_LOGIN:
                final Task<AuthHuaweiId> authTorbeRioTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
                if (authTorbeRioTask.isSuccessful()) {
                    final AuthHuaweiId huaweiAccount = authTorbeRioTask.getResult();
                    // An unsupported service country code skips afterLoginSuccess and
                    // onAuthSuccess: only the country change is reported before finishing.
                    if (!HwAccountApi.getInstance().isSupportUserCountryCode(huaweiAccount.getServiceCountryCode())) {
                        HwAccountApi.getInstance().onUserCountryCodeChange(huaweiAccount.getServiceCountryCode());
                        finish();
                        return;
                    }
                    HwAccountApi.getInstance().afterLoginSuccess(huaweiAccount);
                    if (onSignListener != null) {
                        onSignListener.onAuthSuccess(huaweiAccount);
                    }
                    HwAccountApi.getInstance().onUserCountryCodeChange(huaweiAccount.getServiceCountryCode());
                    finish();
                } else {
                    // On failure the listener is not called; only an ApiException status code is
                    // logged.
                    final Exception exception = authTorbeRioTask.getException();
                    if (exception instanceof ApiException) {
                        final String status = String.valueOf(((ApiException) exception).getStatusCode());
                        LogUtils.e(TAG, "signIn failed: %s", status);
                    }
                }
                break;
            default:
                LogUtils.e(TAG, "parseLoginResult failed");
                break;
        }
        // Closes the activity for failed and unknown results, which have no finish call of their
        // own.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = DisplayUtils2.isDarkMode(this);
        setStatusBarTransparent();
        setContentView(R.layout.activity_login_bridge);
        startLogin();
    }
}
