/*
 * Shows one switch row for the adaptive volume feature, tied to MbbAbilityCache for the current
 * device MAC. The constructor inflates the row. Only for the name "AdaptiveVolume" does it set the
 * texts, call sendSwitchState and route clicks to toggleFeatureSwitch; the listener is registered
 * in every case. A click writes the inverted state through setFeatureSwitch and reports a BI
 * event. The checked mark is set from listener callbacks on the main thread, until detaching
 * unregisters the listener.
 */
package com.huawei.audiodevicekit.laboratory.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.whitelist.MbbAbilityCache;

import app.feature.FeatureAbilityListener;

import app.deviceapi.CurrentDeviceAccess;

/**
 * 自适应音量开关视图
 *
 */
public class AdaptiveAudioView extends LinearLayout implements CurrentDeviceAccess {

    private static final String TAG = "AdaptiveAudioView";
    /**
     * Shared by the register and unregister calls, so they match only while both use this exact
     * key.
     */
    private static final String LISTENER_KEY = "AdaptiveAudioView";

    private MultiUsageTextView switchView;

    /**
     * Inflation comes first, because initFeature and the listener dereference switchView.
     */
    public AdaptiveAudioView(Context context, String featureName) {
        super(context);
        inflateSwitchView();
        initFeature(featureName);
    }

    /**
     * Inverts the checked state. Checked reports "01358003" under "oper_key" and sends 0;
     * unchecked reports "01358002" and sends 1. The row is redrawn only when the listener receives
     * the matching state.
     */
    private void toggleFeatureSwitch() {
        boolean hasState = switchView.getCheckedState();
        LogUtils.i(TAG, "ADAPTIVE_AUDIO_CAP_ABILITY setFeatureSwitch hasState:%s", hasState);
        String state = hasState ? "01358003" : "01358002";
        BiReportUtils.dotting("oper_key", state);
        MbbAbilityCache.getInstance().setFeatureSwitch(getCurrentDeviceMac(),
            FeatureMbbState.ADAPTIVE_AUDIO_CAP_ABILITY, hasState ? 0 : 1);
    }

    private void registerFeatureListener() {
        MbbAbilityCache.getInstance().registerAbilityStateListener(LISTENER_KEY, new FeatureAbilityListener() {
            private void updateCheckedState(FeatureState state) {
                // State 1 means on; every other value shows the row as off.
                switchView.setCheckedState(state.getState() == 1);
            }

            @Override
            public void onFeatureStateChanged(FeatureState state, String action) {
                // Ignores null events, events with no key, and events for any feature other than
                // ADAPTIVE_AUDIO_CAP_ABILITY.
                if (state == null) {
                    LogUtils.e(TAG, "featureKey is null");
                    return;
                }
                LogUtils.i(TAG, "onFeatureSwitchState featureKey:%s, state:%s", state, state.getState());
                FeatureMbbState featureKey = state.getFeatureKey();
                if (featureKey == null) {
                    return;
                }
                if (featureKey != FeatureMbbState.ADAPTIVE_AUDIO_CAP_ABILITY) {
                    return;
                }
                // Posted to the main thread because Android views may only be touched there and
                // the callback thread is not fixed here.
                ThreadUtils.runOnMainThread(() -> updateCheckedState(state));
            }

            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean featureAbilityBean) {

            }
        });
    }

    private void initSwitchView() {
        switchView.setPrimacyTextView(getContext().getString(R.string.adaptive_adjusting_volume));
        switchView.setSecondaryTextView(getContext().getString(R.string.adaptive_volume_tip_desc));
        MbbAbilityCache.getInstance().sendSwitchState(getCurrentDeviceMac(),
            FeatureMbbState.ADAPTIVE_AUDIO_CAP_ABILITY);
        switchView.setOnCheckedClickListener(this::toggleFeatureSwitch);
    }

    private void initFeature(String featureName) {
        // Any other name leaves the row without texts from here and without a click handler, while
        // state updates still reach it.
        if (TextUtils.equals(featureName, "AdaptiveVolume")) {
            initSwitchView();
        }

        registerFeatureListener();
    }

    private void inflateSwitchView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_switch_view, this);
        switchView = findViewById(R.id.mt_common_switch);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener was added once in the constructor, so a view re-attached after this gets no
        // further updates.
        super.onDetachedFromWindow();
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(LISTENER_KEY);
    }
}
