/*
 * Keeps the cards placed on a page in a tag-keyed map and relays activity events to each of them:
 * connection state, configuration changes, pause, resume and destroy. Cards get onPause before the
 * activity pauses and onResume after it resumes. On destroy, each card gets onInitView and the map
 * is emptied before the activity's own teardown.
 */
package com.huawei.audiocardpage.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.view.BaseActivityCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * When card jumps to the page, execute listener when activity visible
 *
 */
public abstract class BaseFeatureCompatActivity<P extends BaseView, U extends MvpView>
        extends MyBaseAppCompatActivity<P, U> {
    /**
     * keep card status
     */
    protected final Map<String, BaseActivityCallbacks> featureCards = new HashMap<>();

    /**
     * Subclasses call this with the device connection state, which reaches each card through
     * onWindowFocusChanged2.
     */
    protected void updateConnectionState(boolean connected) {
        for (BaseActivityCallbacks featureActivity : featureCards.values()) {
            featureActivity.onWindowFocusChanged2(connected);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (BaseActivityCallbacks featureActivity : featureCards.values()) {
            featureActivity.onConfigChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        for (BaseActivityCallbacks featureActivity : featureCards.values()) {
            featureActivity.onInitView();
        }
        featureCards.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        for (BaseActivityCallbacks featureActivity : featureCards.values()) {
            featureActivity.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseActivityCallbacks featureActivity : featureCards.values()) {
            featureActivity.onResume();
        }
    }

    /**
     * A null card or empty tag is logged and ignored, and a tag already present is overwritten.
     * The bundle is handed over through onSaveState before onResume, so a card added after the
     * activity has resumed still gets its resume call.
     */
    protected void addFeatureCard(String tag, BaseActivityCallbacks card, Bundle bundle) {
        if (card == null || TextUtils.isEmpty(tag)) {
            LogUtils.e("BaseFeatureCompatActivity", "featureCard is null or has exists:%s", String.valueOf(card));
            return;
        }
        featureCards.put(tag, card);
        card.onSaveState(bundle);
        card.onResume();
    }
}
