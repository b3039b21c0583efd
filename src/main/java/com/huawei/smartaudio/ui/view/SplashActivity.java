/*
 * Routes each launch after checking the country. If the statement has been agreed to, it
 * initialises the app and opens AppHomeActivity; otherwise it opens AudioWelcomeActivity. It then
 * finishes itself.
 */
package com.huawei.smartaudio.ui.view;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;

import devices.manager.LocaleManager;

import app.AppInitializer;

/**
 * Opens the welcome page, or the home page once the statement has been agreed to.
 */
public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleManager.getInstance().checkCountryOnStart();
        Intent intent = new Intent(this, AudioWelcomeActivity.class);
        if (ProtocolUploadApi.getInstance().isAgreeHwStatement()) {
            AppInitializer.getInstance().initIfAgreed();
            intent = new Intent(this, AppHomeActivity.class);
        }
        // The launch intent's data URI is forwarded to whichever page is started.
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }
}
