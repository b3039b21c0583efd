/*
 * Sends the user to the HMS password verification screen and reports the outcome to the check-user
 * callback held by HwAccountApi. onCreate styles the status bar, reuses the login bridge layout
 * and calls jumpToVerifyPassword. That method fetches the callback, then launches the verification
 * screen for a result, or falls back to cancelVerify when the screen cannot be opened.
 * onActivityResult reports success only when the returned intent carries a token, then finishes.
 */
package com.huawei.audiodevicekit.hwid.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.huawei.audiodevicekit.hwid.R;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.hms.utils.HMSPackageManager;

import display.DisplayUtils2;

import torberio.TorbeRioResultCallback;

import java.util.List;

/**
 * VerifyPasswordActivity
 *
 */
public class VerifyPasswordActivity extends Activity {
    private static final String TAG = "VerifyPasswordActivity";
    /**
     * Extra key read from the verification result; a non-null value under this key is what counts
     * as success.
     */
    private static final String TOKEN_HWID_APP_2_HMS = "allowTCISToken";
    private static final int REQUEST_ACCOUNT_VERIFY = 10005;
    private TorbeRioResultCallback verifyListener;
    private boolean darkMode;

    private void jumpToVerifyPassword() {
        verifyListener = HwAccountApi.getInstance().getOnCheckUserListener();

        Uri uri = Uri.parse("hwid://com.huawei.hwid/VerifyPwdAddTCSI");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the intent to the HMS package keeps another app that handles the same hwid URI
        // from receiving it.
        intent.setPackage(HMSPackageManager.getInstance(this).getHMSPackageName());
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        // No matching default activity means verification cannot run, so the callback gets
        // onError(0) instead of a launch.
        if (activities.isEmpty()) {
            cancelVerify();
            return;
        }

        try {
            startActivityForResult(intent, REQUEST_ACCOUNT_VERIFY);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "jumpToVerifyPassword ActivityNotFoundException");
            cancelVerify();
        }
    }

    private void setStatusBarTransparent() {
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

    /**
     * Reports error code 0 when a callback is registered, then closes the activity.
     */
    private void cancelVerify() {
        if (verifyListener != null) {
            verifyListener.onError(0);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted: with request code 10005 and a non-null token, onSuccess
        // fires; a missing intent or token ends the activity without calling the callback.
        String token = null;
        if (requestCode == REQUEST_ACCOUNT_VERIFY) {
            token = data == null ? null : data.getStringExtra(TOKEN_HWID_APP_2_HMS);
            if (token != null) {
                if (verifyListener != null) {
                    verifyListener.onSuccess();
                }
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = DisplayUtils2.isDarkMode(this);
        setStatusBarTransparent();
        setContentView(R.layout.activity_login_bridge);
        jumpToVerifyPassword();
    }
}
